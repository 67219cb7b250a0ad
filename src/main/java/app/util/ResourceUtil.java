/*
 * Gives static access to the application's Resources, cached on first use from BaseApplication,
 * plus helpers for strings, colors and assets. The methods without the 2 suffix just call the
 * suffixed ones.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenriren.app.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceUtil {
	private static Resources resources;

	public static Resources getResources2(){
		if (resources==null){
			// The BaseApplication instance must exist at the first call; later calls reuse the
			// cached Resources.
			resources = BaseApplication.getInstance().getApplicationContext().getResources();
		}
		return resources;
	}
	
	public static String getString2(int resId){
		return getResources2().getString(resId);
	}
	
	public static int getColor2(int resId){
		return getResources2().getColor(resId);
	}

	public static Resources getResources(){
		return getResources2();
	}

	public static String getString(int resId){
		return getString2(resId);
	}

	public static int getColor(int resId){
		return getColor2(resId);
	}
	
	public static InputStream openAsset(String fileName) throws IOException {
		return getResources2().getAssets().open(fileName);
	}
	
	public static String readAssetAsString(String fileName) {
		String json = null;
		try (InputStream is = openAsset(fileName)) {
			ByteArrayOutputStream sb = new ByteArrayOutputStream();
			byte[] buff = new byte[4096];
			int length;
			while ((length = is.read(buff)) != -1) {
				sb.write(buff, 0, length);
			}
			// All bytes are collected before decoding, so a UTF-8 character split across two
			// 4096-byte reads stays whole; any IOException leaves the result null.
			json = sb.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return json;
	}
	
	public static Bitmap readAssetBitmap(String filename){
		Bitmap bm = null;
		try {
			InputStream is = openAsset(filename);
			// decodeStream returns null for data it cannot decode, and an IOException also leaves
			// bm null.
			bm = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e){
			e.printStackTrace();
		}
		return bm;
	}
	
}
