/*
 * Extends ResponseCallback with the files being uploaded, kept as an array so one file and many
 * files share one field. Both overrides pass straight to ResponseCallback, so replies are routed
 * exactly as for other requests.
 */
package app.net;

import com.zenriren.bean.ResponseEntity;
import com.squareup.okhttp.Request;

import java.io.File;
import java.lang.reflect.Type;

public class FileUploadCallback<T> extends ResponseCallback<T>{

    private File[] files;

    public FileUploadCallback(ResponseListener<ResponseEntity<T>> listener, File[] files) {
        super(listener);
        this.files = files;
    }


    public FileUploadCallback(Type type, ResponseListener<ResponseEntity<T>> listener, File file) {
        super(type, listener);
        // A single file is wrapped in a one-element array.
        this.files = new File[]{file};
    }

    public FileUploadCallback(Type type, ResponseListener<ResponseEntity<T>> listener, File[] files) {
        super(type, listener);
        this.files = files;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        super.onFailure(request, e);
    }

    @Override
    public void onSuccess(ResponseEntity<T> response) {
        super.onSuccess(response);
    }
}
