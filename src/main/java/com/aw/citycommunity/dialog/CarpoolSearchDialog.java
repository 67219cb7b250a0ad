/*
 * Shows a dialog that lists carpool entries loaded for the logged-in user, so one can be picked
 * and linked to the passenger carpool set through setCarpool. onViewCreated wires the list and
 * buttons, creates the presenter with requestCallback and starts loadData. Loaded rows arrive in
 * requestCallback, while empty and failed loads come back through onEmpty and onLoadFailed. submit
 * merges the checked row (driver side) with the passenger carpool into carUser, checks seats and
 * sends it through the presenter. Results the presenter reports to onCarpoolLeaveResult are passed
 * to the outer callback, and then the dialog closes.
 */
package com.aw.citycommunity.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.param.CarUserEntity;
import com.aw.citycommunity.ui.activity.PublishSearchPersonActivity;
import com.aw.citycommunity.util.AppConfig;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;

import app.adapter.MyCarpoolAdapter;
import app.presenter.CarpoolApi;
import app.presenter2.CarpoolPresenterImpl;
import api.listener.CarpoolCallback;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.List;

public class CarpoolSearchDialog extends BaseStatusDialog<CarpoolPassengerDialog> {
    private View emptyView;
    private RecyclerView listView;
    private MyCarpoolAdapter adapter;
    private Activity activity;
    private CarpoolApi presenter;
    /**
     * Created once in the constructor and reused; submit overwrites every field it sends, so a
     * second submit never carries values from the first.
     */
    private CarUserEntity carUser;
    /**
     * Passenger side of the pairing; setCarpool must be called before the user can press OK,
     * because submit reads its user, link, carpooling id and count with no null check.
     */
    private CarpoolEntity carpool;
    /**
     * Optional outer listener set through setCallback; it only receives onCarpoolLeaveResult, and
     * null means the result is dropped.
     */
    private CarpoolCallback callback;

    private OftenContactEntity contact;

    /**
     * Shared by the OK, cancel and publish views and dispatched on view id; the publish link opens
     * PublishSearchPersonActivity and then closes this dialog.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ok_btn:
                    submit();
                    break;
                case R.id.cancel_btn:
                    dismiss();
                    break;
                case R.id.publish_search_person_tv:
                    ActivityNavigator.start(getContext(), PublishSearchPersonActivity.class);
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Passed to the presenter in onViewCreated; each override calls the superclass first so its
     * base handling still runs.
     */
    CarpoolCallback requestCallback = new api.callback.CarpoolCallback() {
        @Override
        public void onCarpoolUsersLoaded(ResponseEntity<List<MyCarpoolUserInfo>> entity) {
            super.onCarpoolUsersLoaded(entity);
            // With more than two rows the list is fixed at 180 dp tall, and further rows scroll
            // inside it; for example, 3 rows give 180 dp. With two or fewer rows it keeps the
            // layout's height.
            if(entity.getResult().size() > 2){
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx(getContext(), 180.0F));
                listView.setLayoutParams(params);
            }
            // Turns the list back on and hides the empty view, undoing what onEmpty did on an
            // earlier empty load.
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setItems(entity.getResult());
        }

        @Override
        public void onCarpoolLeaveResult(ResponseEntity<Object> entity) {
            super.onCarpoolLeaveResult(entity);

            // The outer callback hears the result before dismiss, while the dialog still exists.
            if (callback != null) {
                callback.onCarpoolLeaveResult(entity);
            }
            dismiss();
        }
    };

    public void setCallback(CarpoolCallback callback) {
        this.callback = callback;
    }

    public CarpoolSearchDialog(Activity context) {
        this(context, true);
        activity = context;
    }

    public CarpoolSearchDialog(Activity context, boolean cancel) {
        super(context, cancel);
        activity = context;
        // carUser is built here, so both constructors have it ready before any submit.
        carUser = new CarUserEntity();
    }

    public void setCarpool(CarpoolEntity carpool) {
        this.carpool = carpool;

    }

    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);
        // The presenter only exists after this point, so loadData, retry and submit depend on the
        // view having been created.
        presenter = new CarpoolPresenterImpl(this, requestCallback);
        emptyView=  v.findViewById(R.id.empty_view);
        // Starts with no items; the list is filled later by onCarpoolUsersLoaded.
        adapter = new MyCarpoolAdapter(getContext(), null);
        listView = (RecyclerView) v.findViewById(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dpToPx(getContext(), 1.0F)));
        listView.setAdapter(adapter);
        TextView publishTextView = (TextView) v.findViewById(R.id.publish_search_person_tv);
        // setFlags replaces all paint flags with the underline flag alone, rather than adding to
        // them.
        publishTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        publishTextView.setOnClickListener(clickListener);
        v.findViewById(R.id.ok_btn).setOnClickListener(clickListener);
        v.findViewById(R.id.cancel_btn).setOnClickListener(clickListener);
        loadData();
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.dialog_my_search_person, null, false );
    }

    @Override
    public void beforeShow() {

    }

    @Override
    public void onEmpty(String msg) {
        // Leaves the loading/status state first, then swaps the list for the empty view.
        super.showContent();
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        // The error view's retry reruns the same list request.
        super.showErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Queries by the logged-in user's id; the "2" and false arguments go to the presenter
        // unchanged.
        presenter.listCarUsers(ChatApplication.getInstance().getUser().getUserId(), "2",false);
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.loading_view);
    }

    private void submit(){
        // A row must be checked; a negative checked position means no choice was made.
        if(adapter.getItemCount() > 0 && adapter.getCheckedPosition()>=0) {
            String number=adapter.getCheckedItem().getNullCount();
            String driverUserId=adapter.getCheckedItem().getUserId();
            String driverLinkId=adapter.getCheckedItem().getLinkId();
            String driverCarpooling=adapter.getCheckedItem().getCarpoolingId();
            carUser.setDriverUserId(driverUserId);
            carUser.setDriverLinkId(driverLinkId);
            carUser.setDriverCarpooling(driverCarpooling);
            carUser.setPassengerUserId(carpool.getUserId());
            carUser.setPassengerLinkId(carpool.getLinkId());
            carUser.setPassengerCarpooling(carpool.getCarpoolingId());
            carUser.setCount(carpool.getCount());

            // Compares the seats the passenger wants with the driver row's free seats; for
            // example, a request of 3 against 2 free seats shows the "not enough free seats"
            // toast, while 2 against 2 is sent.
            if (AppConfig.parseIntSafe(carpool.getCount())> AppConfig.parseIntSafe(number)) {
                ToastUtil.showToast("剩余空座不足");
            } else {
                presenter.addCarUser(carUser);
            }
        }else
            ToastUtil.showToast("请选择车找人信息");
    }
}
