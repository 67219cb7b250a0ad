/*
 * Uploads local images in two asynchronous stages. The given paths are first compressed by
 * ImageCompressor, and only its onSuccess for the whole array triggers the private upload step.
 * That step picks an endpoint by the integer type and posts the compressed files through
 * OkHttpManager.upload with a FileUploadCallback. Compression and upload failures are both
 * reported through listener.onError.
 */
package app.api2;

import android.content.Context;

import com.aw.citycommunity.entity.ImageEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.api.ImageApi;
import compress.CompressListener;
import compress.ImageCompressor;
import app.net2.OkHttpManager;
import app.util.Logger;
import app.net.FileUploadCallback;
import app.net.ResponseCallback.ResponseListener;

public class ImageUploadApi implements ImageApi{
    public static final int TYPE_TIEBA = 1;

    public static final int TYPE_USER = 2;

    public static final int TYPE_HOTEL_COMMENT = 3;

    @Override
    public void uploadImages(Context context, List<String> paths, final int type, final ResponseListener<ResponseEntity<List<ImageEntity>>> listener) {
        // files and names are parallel arrays filled by index. Names run img0, img1 and so on, and
        // name i labels file i in the upload.
        final int size = paths.size();
        final File[] files = new File[size];
        final String[] names = new String[size];

        for (int i = 0; i < size; i++) {
            files[i] = new File(paths.get(i));
            names[i] = "img" + i;
        }

        ImageCompressor.with(context).load(files)
                .setQuality(3)
                .setFileName(System.currentTimeMillis() + "")
                .setListener(new CompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File future) {

                    }

                    @Override
                    public void onSuccess(File[] futures) {
                        // The loop runs to the original path count, so futures must hold at least
                        // that many files. The size uses integer division, so 2560 bytes logs as
                        // 2k.
                        for (int i = 0; i < size; i++) {
                            Logger.logInfo("file new : " + futures[i].getAbsolutePath() + "   size  = " + (futures[i].length() / 1024) + "k");
                        }
                        uploadImages(futures, type, names, listener);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A Throwable that is not an Exception, such as an Error, is wrapped so
                        // the listener always receives an Exception. The first argument is null.
                        listener.onError(null, e instanceof Exception ? (Exception) e : new Exception(e));
                    }
                }).compress();
    }

    private void uploadImages(File[] files, int type, String[] names, ResponseListener<ResponseEntity<List<ImageEntity>>> listener) {
        try {
            Logger.logInfo("走了图片上传的网络请求");
            String url="";
            // Values 1, 2 and 3 match TYPE_TIEBA, TYPE_USER and TYPE_HOTEL_COMMENT. Any other type
            // leaves url empty, and the upload still runs with that empty url.
            if(type==1){
                url= "http://app.example/file/image/upload/tieba";
            }else if(type==2){
                url= "http://app.example/file/image/upload/user";
            }else if(type==3){
                url= "http://app.example/file/image/upload/hotelComment";
            }
            OkHttpManager.upload(
                    url,
                    new FileUploadCallback(new TypeToken<ResponseEntity<List<ImageEntity>>>() {
                    }.getType(), listener, files), files, names);
        } catch (IOException e) {
            // IOException is checked, so a call in the try must declare it. The exception is
            // printed, then passed to the listener with a null first argument.
            e.printStackTrace();
            listener.onError(null, e);
        }
    }
}
