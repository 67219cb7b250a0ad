/*
 * Lazily created singleton around one OkHttpClient that sends GET, JSON POST, url-encoded form
 * POST and multipart upload requests, and also downloads files and loads images. Static methods
 * forward to the shared instance: the synchronous ones return the raw Response or body string on
 * the calling thread, while the asynchronous ones enqueue the call and report through
 * ResultCallback. enqueueCall reads each body as a string, returns it unchanged when the
 * callback's type is String and otherwise parses it with the shared Gson, and notifySuccess and
 * notifyFailure post every outcome to the main thread through handler. Cookies, timeouts and
 * interceptors live on the single client, so they apply to every request.
 */
package app.net2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import app.util.GsonUtil;
import app.util.Logger;
import app.util2.DateDeserializer;
import app.image.BitmapUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OkHttpManager {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile OkHttpManager instance = null;

    private OkHttpClient client;

    /**
     * Bound to the main looper; every callback and ImageView update goes through it.
     */
    private Handler handler;

    /**
     * Date fields in responses go through DateDeserializer; this Gson is used only by enqueueCall
     * to parse responses, while request bodies are built with GsonUtil.
     */
    private Gson gson;

    private Map<String, String> headers = new HashMap<String, String>();

    private OkHttpManager() {
        client = new OkHttpClient();
        // Cookies are kept in memory and accepted only from the server that set them, so a session
        // cookie from one response is sent on later calls to that server.
        client.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        // 5 s to connect, 10 s per write and 30 s per read; a timeout surfaces as an IOException,
        // thrown by the sync methods or passed to onFailure.
        client.setConnectTimeout(5, TimeUnit.SECONDS);
        client.setWriteTimeout(10, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
        handler = new Handler(Looper.getMainLooper());
        gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

    }

    public static OkHttpManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner one stops two threads
        // that both saw null from building two clients.
        if(instance == null) {
            synchronized (OkHttpManager.class) {
                if(instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    private Response executeRequest(String url) throws IOException {
        // 构造请求信息
        Request request = new Request.Builder()
                .url(url)
                .build();
        // Blocks the calling thread, so on Android it must not run on the main thread; the caller
        // receives the open Response and its body.
        Response response = client.newCall(request).execute();
        return response;
    }

    private String fetchString(String url) throws IOException {
        Response response = executeRequest(url);
        // Returns the body for any status code, including errors; string() reads the whole body
        // and closes it.
        return response.body().string();
    }

    private void enqueueGet(String url, final ResultCallback callback) {
        Logger.logInfo("url：" + url, new Object[0]);
        // 构造请求信息
        Request request = new Request.Builder()
                .url(url)
                .build();
        enqueueCall(callback, request);
    }

    private void enqueueGetWithApiKey(String url, String apiKey, final ResultCallback callback) {
        // 构造请求信息
        Request request = new Request.Builder()
                .url(url).header("apikey", apiKey).build();
        enqueueCall(callback, request);
    }

    private Response executeFormRequest(String url, Map<String, Object> paramMap) throws IOException {
        Request request = buildFormRequest(url, paramMap);
        Response response = client.newCall(request).execute();
        return response;
    }

    private String fetchFormString(String url, Map<String, Object> paramMap) throws IOException {
        Response response = executeFormRequest(url, paramMap);
        return response.body().string();
    }

    private void postFormAsync(String url, final ResultCallback callback, Map<String, Object> paramMap) {
        Request request = buildFormRequest(url, paramMap);
        enqueueCall(callback, request);
    }

    private void postJsonAsync(String url, final ResultCallback callback, String json) {
        Request request = buildJsonRequest(url, json);
        enqueueCall(callback, request);
    }

    private Response executeUploadRequest(String url, File[] files, String[] fileKeys) throws IOException {
        Request request = buildUploadRequest(url, files, fileKeys);
        Response response = client.newCall(request).execute();
        return response;
    }

    private Response executeSingleUploadRequest(String url, File file, String fileKey) throws IOException {
        Request request = buildUploadRequest(url, new File[]{file}, new String[]{fileKey});
        Response response = client.newCall(request).execute();
        return response;
    }

    private void uploadAsync(String url, final ResultCallback callback, File[] files, String[] fileKeys) throws IOException {
        Request request = buildUploadRequest(url, files, fileKeys);
        enqueueCall(callback, request);
    }

    private void uploadSingleAsync(String url, final ResultCallback callback, File file, String fileKey) throws IOException {
        Request request = buildUploadRequest(url, new File[]{file}, new String[]{fileKey});
        enqueueCall(callback, request);
    }

    private void downloadAsync(final String url, final String destDir, final ResultCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Logger.logInfo(request.toString() + "返回的数据", new Object[0]);
                notifyFailure(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response);
                    }
                    // The name is whatever follows the last slash, so a URL ending in
                    // /files/a.png?x=1 saves as a.png?x=1; an existing file with that name is
                    // overwritten.
                    File file = new File(destDir, fileNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    // Copies in 2048-byte chunks so the whole file never sits in memory.
                    while (true) {
                        int len = is.read(buf);
                        if (len == -1) {
                            break;
                        }
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    //回调执行成功
                    notifySuccess(file.getAbsolutePath(), callback);
                } catch (IOException e) {
                    notifyFailure(response.request(), e, callback);
                } finally {
                    // Close errors are ignored so they cannot replace an outcome already reported.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }

                }
            }
        });
    }

    private String fileNameFromUrl(String url) {
        // For a URL ending in /x/y.jpg this gives y.jpg; a URL ending in a slash gives an empty
        // name, and one with no slash is returned whole.
        int idx = url.lastIndexOf("/");
        if (idx >= 0) {
            url = url.substring(idx + 1, url.length());
        }
        return url;
    }

    private void loadImageAsync(final ImageView imageView, final String url, final int placeholderId) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                showPlaceholder(imageView, placeholderId);
            }

            @Override
            public void onResponse(final Response response) {
                InputStream in = null;

                try {
                    in = new ByteArrayInputStream(response.body().bytes());
                    int sampleSize = BitmapUtil.calculateInSampleSize(BitmapUtil.getImageSize(in), BitmapUtil.getImageViewSize(imageView));

                    try {
                        // With no mark set, reset rewinds the buffer to position 0; if it throws,
                        // the image is requested again synchronously on this callback thread.
                        in.reset();
                    } catch (IOException e) {
                        in = executeRequest(url).body().byteStream();
                    }

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // 设置成了true,不占用内存，只获取bitmap宽高
                    options.inJustDecodeBounds = false;
                    // e.g. a sample size of 4 decodes a 2000x1600 image to about 500x400, using a
                    // sixteenth of the pixel memory.
                    options.inSampleSize = sampleSize;
                    final Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);

                    // Views may only be touched on the main thread, so the decoded bitmap is
                    // handed over through handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while reading, sizing or decoding shows the placeholder
                    // instead.
                    showPlaceholder(imageView, placeholderId);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showPlaceholder(final ImageView imageView, final int placeholderId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                imageView.setImageResource(placeholderId);
            }
        });
    }

    public static Response execute(String url) throws IOException {
        return getInstance().executeRequest(url);
    }

    public static Response executeWithApiKey(String url, String apiKey) throws IOException {
        return getInstance().executeRequest(url);
    }

    public static String executeForString(String url) throws IOException {
        return getInstance().fetchString(url);
    }

    public static void getAsync(String url, ResultCallback callback) {
        getInstance().enqueueGet(url, callback);
    }

    public static void getAsyncWithApiKey(String url, String apiKey, ResultCallback callback) {
        getInstance().enqueueGetWithApiKey(url, apiKey, callback);
    }

    public static Response executeForm(String url, Map<String, Object> paramsMap) throws IOException {
        return getInstance().executeFormRequest(url, paramsMap);
    }

    public static String executeFormForString(String url, Map<String, Object> paramsMap) throws IOException {
        return getInstance().fetchFormString(url, paramsMap);
    }

    public static void postForm(String url, final ResultCallback callback, Map<String, Object> paramsMap) {
        OkHttpManager.getInstance().postFormAsync(url, callback, paramsMap);
    }

    public static void postForm(final String url, final ResultCallback callback) {
        OkHttpManager.getInstance().postFormAsync(url, callback, null);
    }

    public static void postJson(String url, final ResultCallback callback, String json) {
        OkHttpManager.getInstance().postJsonAsync(url, callback, json);
    }

    public static Response executeUpload(String url, File[] files, String[] fileKeys) throws IOException {
        return getInstance().executeUploadRequest(url, files, fileKeys);
    }

    public static Response executeSingleUpload(String url, File file, String fileKey) throws IOException {
        return getInstance().executeSingleUploadRequest(url, file, fileKey);
    }

    public static void upload(final String url, final ResultCallback callback, File[] files, String[] fileKeys) throws IOException {
        getInstance().uploadAsync(url, callback, files, fileKeys);
    }

    public static void uploadSingle(final String url, final ResultCallback callback, File file, String fileKey) throws IOException {
        getInstance().uploadSingleAsync(url, callback, file, fileKey);
    }

    public static void postParams(String url, final ResultCallback callback, OkHttpManager.FormParam... params) {
        getInstance().postParamsAsync(url, callback, params);
    }

    private void postParamsAsync(String url, final ResultCallback callback, OkHttpManager.FormParam... params) {
        Request request = buildParamsRequest(url, params);
        enqueueCall(callback, request);
    }


    public static void loadImage(final ImageView imageView, final String url, final int placeholderId) throws IOException {
        getInstance().loadImageAsync(imageView, url, placeholderId);
    }

    public static void loadImage(final ImageView imageView, final String url) {
        getInstance().loadImageAsync(imageView, url, -1);
    }

    public static void download(final String url, final String destDir, final ResultCallback callback) {
        getInstance().downloadAsync(url, destDir, callback);
    }

    private Request buildUploadRequest(String url, File[] files, String[] fileKeys) {
        MultipartBuilder requestBody = new MultipartBuilder().type(MultipartBuilder.FORM);
        // files and fileKeys pair up by index; a fileKeys array shorter than files throws
        // ArrayIndexOutOfBoundsException.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String fileName = file.getName();
                RequestBody fileBody = RequestBody.create(MediaType.parse(guessContentType(fileName)), file);

                // Each part names its form field from fileKeys[i] and keeps the file's own name,
                // e.g. name="avatar"; filename="me.png".
                requestBody.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + fileKeys[i] + "\"; filename=\"" + fileName + "\""),
                        fileBody);
            }
        }
        RequestBody body = requestBody.build();

        Request request = new Request.Builder().url(url).post(body).build();
        return request;
    }

    private String guessContentType(String fileName){
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // e.g. photo.jpg usually maps to image/jpeg; unknown extensions fall back to
        // application/octet-stream.
        String type = fileNameMap.getContentTypeFor(fileName);
        if(type ==null){
            type ="application/octet-stream";
        }
        return type;
    }

    /**
     * Shared by every asynchronous request except download and image loading. The status code is
     * not checked, so a non-2xx body still reaches onSuccess when it parses, and always does for
     * String callbacks.
     */
    private void enqueueCall(final ResultCallback callback, Request request) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                notifyFailure(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String result = response.body().string();
                    Logger.logInfo("返回字符串" + result, new Object[0]);
                    // Compared by identity with String.class, so a ResultCallback<String> gets the
                    // raw text and no JSON parsing is tried.
                    if (callback.type == String.class) {
                        notifySuccess(result, callback);
                    } else {
                        // callback.type holds the captured type argument, e.g. List<User> for new
                        // ResultCallback<List<User>>() {...}, so Gson builds the full generic
                        // object.
                        Object object = gson.fromJson(result, callback.type);
                        notifySuccess(object, callback);
                    }
                } catch (IOException e) {
                    Logger.logInfo("网络请求发生了IO异常", new Object[0]);
                    notifyFailure(response.request(), e, callback);
                } catch (JsonParseException e) {
                    Logger.logInfo("网络请求发生了Json解析异常", new Object[0]);
                    notifyFailure(response.request(), e, callback);
                }
            }
        });
    }

    private void notifyFailure(final Request request, final Exception e, final ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is allowed at this point; the outcome is simply dropped.
                if (callback != null) {
                    callback.onFailure(request, e);
                }
            }
        });
    }

    private void notifySuccess(final Object object, final ResultCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(object);
                }
            }
        });
    }

    private Request buildFormRequest(String url, Map<String, Object> paramMap) {
        // The map is serialized with GsonUtil and posted as an application/json body, not as form
        // fields; postParams is the url-encoded form path.
        String json = GsonUtil.toJson(paramMap);
        return buildJsonRequest(url, json);
    }

    private <T> Request buildTypedRequest(String url, T bean, Type type) {
        // type lets Gson serialize a generic bean with its full type, e.g. a List<Item> that would
        // otherwise lose its element type.
        String json = GsonUtil.toJson(bean, type);
        return buildJsonRequest(url, json);
    }

    private Request buildJsonRequest(String url, String json) {
        Logger.logInfo(url + json, new Object[0]);
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        return request;
    }

    private Request buildParamsRequest(String url, OkHttpManager.FormParam... params) {
        // A null varargs array is treated as no parameters, which posts an empty form.
        if (params == null) {
            params = new OkHttpManager.FormParam[0];
        }

        StringBuffer buffer = new StringBuffer();

        int len = params.length;
        for (int i = 0; i < len; i++) {
            OkHttpManager.FormParam param = params[i];
            // Pairs whose value is null or empty are left out of both the log text and the body,
            // e.g. (a,1), (b,""), (c,2) logs a=1&c=2.
            if (param.value == null || "".equals(param.value)) {
                continue;
            }
            buffer.append(param.name + "=" + param.value + "&");
        }

        String str = buffer.toString();
        if ("".equals(str)) {
            Logger.logInfo(url + str, new Object[0]);
        } else {
            // Drops the trailing & from the log text only; the second loop builds the real body,
            // which FormEncodingBuilder url-encodes.
            Logger.logInfo(url + str.substring(0, str.length() - 1), new Object[0]);
        }

        FormEncodingBuilder builder = new FormEncodingBuilder();

        int len1 = params.length;
        for (int i = 0; i < len1; i++) {
            OkHttpManager.FormParam param = params[i];
            if (param.value == null || "".equals(param.value)) {
                continue;
            }
            builder.add(param.name, param.value);
        }
        RequestBody body = builder.build();

        return new Request.Builder().url(url).post(body).build();
    }

    private <T> void postTypedAsync(String url, final ResultCallback callback, T bean, Type type) {
        Request request = buildTypedRequest(url, bean, type);
        enqueueCall(callback, request);
    }

    public static <T> void postTyped(String url, final ResultCallback callback, T bean, Type type) {
        OkHttpManager.getInstance().postTypedAsync(url, callback, bean, type);
    }

    public void addInterceptor(Interceptor paramInterceptor) {
        // Interceptors added here see every later request from every caller, since the client is
        // shared.
        client.interceptors().add(paramInterceptor);
    }

    public void removeInterceptor(Interceptor paramInterceptor) {
        client.interceptors().remove(paramInterceptor);
    }

    /**
     * Name and value pair for postParams; the fields are package-private, so only this package
     * reads them.
     */
    public static class FormParam {
        public FormParam(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public FormParam() {
        }

        String name;
        String value;
    }

    /**
     * Subclass it with a concrete type argument, usually as an anonymous class; the no-arg
     * constructor reads that argument so enqueueCall knows what to parse into.
     */
    public static abstract class ResultCallback<T> {
        Type type;

        public ResultCallback() {
            type = resolveType(getClass());
        }

        /**
         * Lets the caller give the target type directly instead of relying on the subclass's
         * declared type argument.
         */
        public ResultCallback(Type type) {
            this.type = type;
        }

        static Type resolveType(Class<?> paramClass) {
            Type superType = paramClass.getGenericSuperclass();
            // A raw subclass such as new ResultCallback() {...} has a plain Class as its
            // superclass and fails here.
            if (superType instanceof Class)
                throw new RuntimeException("Missing type parameter.");
            ParameterizedType localParameterizedType = (ParameterizedType) superType;
            // Takes the first type argument and converts it to Gson's own Type implementations for
            // use by fromJson.
            return $Gson$Types.canonicalize(localParameterizedType.getActualTypeArguments()[0]);
        }

        public abstract void onFailure(Request request, Exception e);

        public abstract void onSuccess(T response);
    }

    private static final String TAG = "OkHtpClientManager";

    private static final String HEADER_SET_COOKIE = "Set-Cookie";

    private static final String SESSION_COOKIE_NAME = "JSESSIONID";

    /**
     * Content type for every body built by buildJsonRequest.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

}
