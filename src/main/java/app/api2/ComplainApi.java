/*
 * Posts a serialized ComplainEntity as the body of the complaint request declared by
 * app.api.ComplainApi and passes the untyped reply to the caller's listener.
 */
package app.api2;

import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.ComplainEntity;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

/**
 * Implementation of {@link app.api.ComplainApi}.
 */
public class ComplainApi implements app.api.ComplainApi {

    /**
     * The entity is serialized with its own TypeToken; the reply's data is typed only as Object.
     */
    @Override
    public void submitComplaint(ComplainEntity complainEntity, ResponseCallback.ResponseListener<ResponseEntity<Object>> callback) {
        OkHttpManager.postTyped(
                "http://server.example/api/complain/create",
                new ResponseCallback<Object>(
                        new TypeToken<ResponseEntity<Object>>() {}.getType(), callback),
                complainEntity,
                new TypeToken<ComplainEntity>() {}.getType());
    }
}
