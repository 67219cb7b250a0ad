/*
 * Turns text into a QR code bitmap and saves bitmaps to external storage. createQrCode encodes the
 * text with ZXing's QRCodeWriter. toBitmap first cuts away the encoder's white margin through
 * trimBorder, then paints each module black or white into an RGB_565 bitmap. saveBitmap writes a
 * bitmap to a timestamped file, adds it to MediaStore and sends a media-scan broadcast. Apart from
 * a log tag, the class holds no state.
 */
package com.aw.citycommunity.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.QRCodeWriter;
import io.IoUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 二维码工具类
 */
public final class QrCodeUtil {

    /**
     * Log tag used only when createQrCode catches an encoding failure.
     */
    private final static String qrTag = "QRCodeUtil";

    /**
     * Trims first, so the bitmap takes the trimmed matrix's size rather than the size passed to
     * createQrCode.
     */
    private static Bitmap toBitmap(BitMatrix matrix) {
        matrix = trimBorder(matrix);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // Fills a row-major array, which is the layout setPixels expects with a stride of width.
        // The pixel at column x, row y sits at y * width + x; for example, x=1, y=2 in a 3-wide
        // image lands at index 7.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // 这里虽然可以将 Color.WHITE,Color.BLACK 换为自定义比 int 类型
                // 但是如果后期 pixel 与 Color.WHITE判断时，需要转完 int 类型才能判断，所以索性就用int了
                int color = Color.WHITE;
                if (matrix.get(x, y)) {
                    color = Color.BLACK;
                }
                pixels[y * width + x] = color;
            }
        }
        // RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for pure
        // black and white.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns null after logging the message when ZXing throws WriterException, so callers must
     * check for null. width and height are the size requested from the encoder. The returned
     * bitmap can be smaller, because toBitmap trims the margin away.
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        Bitmap bitmap = null;
        try {
            QRCodeWriter qrCodeEncoder = new QRCodeWriter();
            BitMatrix matrix = qrCodeEncoder.encode(content, BarcodeFormat.QR_CODE, width, height);
            bitmap = toBitmap(matrix);
        } catch (WriterException e) {
            Log.e(qrTag, e.getMessage());
        }
        return bitmap;
    }

    /**
     * Crops to the enclosing rectangle of set bits, which ZXing returns as left, top, width and
     * height. The copy starts at left and top and is one column and one row larger than the
     * reported width and height.
     */
    private static BitMatrix trimBorder(BitMatrix matrix) {
        int[] r = matrix.getEnclosingRectangle();
        int resWidth = r[2] + 1;
        int resHeight = r[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        // note: here need to do clear before doing set(), otherwise the image will be domineering black!
        resMatrix.clear();
        for (int x = 0; x < resWidth; x++) {
            for (int y = 0; y < resHeight; y++) {
                // Offsets each source bit by the rectangle's left and top, so the rectangle's
                // top-left corner lands at (0, 0).
                if (matrix.get(x + r[0], y + r[1]))
                    resMatrix.set(x, y);
            }
        }
        return resMatrix;
    }

    /**
     * 第二个参数就是我们最终生成的二维码图
     *
     * @param context Context
     * @param mBitmap Bitmap
     * @return false when the file could not be written
     */
    public static boolean saveBitmap(Context context, Bitmap mBitmap) {

        // Saves into a folder named cpj at the external storage root and creates it when absent.
        // The mkdir result is not checked, so a failure to create the folder surfaces as
        // FileNotFoundException below.
        File saveDir = new File(Environment.getExternalStorageDirectory(), "cpj");
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
        // Builds the name from the current time in milliseconds times 1000; for example, 5 ms
        // gives "5000.jpg". Two saves in the same millisecond get the same name, and the later one
        // overwrites the earlier.
        String fileName = System.currentTimeMillis() * 1000L + ".jpg";
        File filePic = new File(saveDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(filePic);
            // The data is PNG-encoded. PNG is lossless, so the quality argument 100 does not
            // change the output.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Any failure while opening or writing the file returns false before MediaStore or the
            // broadcast is reached.
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }


        //保存图片后发送广播通知更新数据库
        try {
            // Adds the saved file to MediaStore's images, titled with the file name. A
            // FileNotFoundException here is only printed, and the method still returns true.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    filePic.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Broadcasts a media-scan request for IoUtil.rootPath as a file URI. That path comes from
        // IoUtil, not from saveDir.
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + IoUtil.rootPath)));
        // true means the file was written; it does not confirm that the MediaStore insert
        // succeeded.
        return true;
    }

}
