/*
 * Pulls the friend remark list from the server through FriendApi and, when the reply carries a
 * list, hands it to RemarkCache. Errors and failure replies are dropped, so the cache keeps
 * whatever it held before.
 */
package app.db;

import android.content.Context;

import com.aw.citycommunity.chat.entity.RemarkEntity;
import com.squareup.okhttp.Request;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

import app.api2.FriendApi;
import app.net.ResponseCallback;

/**
 * Fetches the user's friend remarks (FRIEND_REMARK_LIST) and stores them in RemarkCache, where
 * the conversation list and the friend screens read them.
 */
public class RemarkSyncer {

    private final Context context;

    public RemarkSyncer(Context context) {
        // The application context outlives the caller, so the callback can still build a
        // RemarkCache after an Activity that started the sync is gone.
        this.context = context.getApplicationContext();
    }

    public void sync() {
        new FriendApi().listRemarks(new ResponseCallback.ResponseListener<ResponseEntity<List<RemarkEntity>>>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onFailure(ResponseEntity<List<RemarkEntity>> response) {
            }

            @Override
            public void onSuccess(ResponseEntity<List<RemarkEntity>> response) {
                // A reply with no result saves nothing.
                if (response.getResult() != null) {
                    new RemarkCache(context).saveRemarks(response.getResult());
                }
            }
        });
    }
}
