/*
 * Implements the network side of rejection handling with two request styles. List, save and update
 * send a whole parameter or entity object through OkHttpManager.postTyped, together with its Gson
 * type. Delete and detail send a single id in a form map through postForm. Each call hands the
 * listener and a TypeToken-captured response type to a new ResponseCallback, so results arrive
 * only through the listener.
 */
package app.api2;

import app.api.RejectionApi;
import app.net.ResponseCallback;
import app.net2.OkHttpManager;
import com.aw.citycommunity.entity.RejectionEntity;
import com.aw.citycommunity.entity.param.RejectListParam;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;

import java.util.HashMap;
import java.util.Map;

public class RejectionClient implements RejectionApi {

    @Override
    public void listRejections(RejectListParam param, ResponseCallback.ResponseListener<ResponseEntity<PageEntity<RejectionEntity>>> listener) {
        // The list call expects a paged wrapper, PageEntity of RejectionEntity. It passes the
        // filter object with its own TypeToken, so the request type travels with the object.
        OkHttpManager.postTyped(
                "http://server.example/api/jobSeeker/index",
                new ResponseCallback(new TypeToken<ResponseEntity<PageEntity<RejectionEntity>>>() {
                }.getType(), listener),
                param,
                new TypeToken<RejectListParam>() {
                }.getType());
    }

    @Override
    public void deleteRejection(String rejectionId, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        Map<String, Object> params = new HashMap<>();
        // The rejection id is sent under the jobSeekerId key, the same key the detail call uses.
        params.put("jobSeekerId", rejectionId);
        OkHttpManager.postForm(
                "http://server.example/api/jobSeeker/delete",
                new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
                }.getType(), listener),
                params);
    }

    @Override
    public void getRejectionDetail(String rejectionId, ResponseCallback.ResponseListener<ResponseEntity<RejectionEntity>> listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("jobSeekerId", rejectionId);
        OkHttpManager.postForm(
                "http://server.example/api/jobSeeker/show",
                new ResponseCallback(new TypeToken<ResponseEntity<RejectionEntity>>() {
                }.getType(), listener),
                params);
    }

    @Override
    public void saveRejection(RejectionEntity rejection, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        // Save and update send the same RejectionEntity type to different endpoints, create and
        // update, and both expect a String payload.
        OkHttpManager.postTyped(
                "http://server.example/api/jobSeeker/create",
                new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
                }.getType(), listener),
                rejection,
                new TypeToken<RejectionEntity>() {
                }.getType());
    }

    @Override
    public void updateRejection(RejectionEntity rejection, ResponseCallback.ResponseListener<ResponseEntity<String>> listener) {
        OkHttpManager.postTyped(
                "http://server.example/api/jobSeeker/update",
                new ResponseCallback(new TypeToken<ResponseEntity<String>>() {
                }.getType(), listener),
                rejection,
                new TypeToken<RejectionEntity>() {
                }.getType());
    }
}
