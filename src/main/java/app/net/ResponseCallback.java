/*
 * Adapts OkHttpManager.ResultCallback to a three-way ResponseListener. Failures reported to
 * onFailure are passed on as listener.onError, and parsed replies are sorted by their code before
 * reaching the listener.
 */
package app.net;

import app.net2.OkHttpManager;

import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.squareup.okhttp.Request;

import java.lang.reflect.Type;

public class ResponseCallback<T> extends OkHttpManager.ResultCallback<ResponseEntity<T>> {

    private ResponseListener<ResponseEntity<T>> listener;

    public ResponseCallback(ResponseListener<ResponseEntity<T>> listener) {
        this.listener = listener;
    }

    public ResponseCallback(Type type, ResponseListener<ResponseEntity<T>> listener) {
        super(type);
        this.listener = listener;
    }

    @Override
    public void onFailure(Request request, Exception e) {
        if (null != listener) listener.onError(request, e);
    }

    @Override
    public void onSuccess(ResponseEntity<T> response) {
        // With no listener, every outcome is dropped. A null reply or an empty code goes to
        // onError with null arguments. Any other code that is not exactly "0", such as "1" or " 0"
        // with a space, goes to onFailure with the reply.
        if(null != listener){
            if(null == response) {
                listener.onError(null, null);
            }else if(StringUtil.isEmpty((CharSequence) response.getCode())){
                listener.onError(null, null);
            }else{
                // 返回码为 "0" 时表示成功
                if(!response.getCode().equals("0")) {
                    listener.onFailure(response);
                }else{
                    listener.onSuccess(response);
                }
            }
        }
    }
    /**
     * T here is the whole ResponseEntity, so onFailure hands over the reply that carried the
     * non-success code.
     */
    public interface ResponseListener<T> {
        void onSuccess(T response);

        void onFailure(T response);

        void onError(Request request, Exception e);

    }
}
