/*
 * Lets the user choose who boards a driver's carpool, either a row from the user's own carpool
 * list or a frequent contact with a seat count, and sends that choice through the presenter.
 * onViewCreated binds the views and listeners, then starts the list request. The presenter answers
 * through carpoolCallback, which fills and shows the list, or through onError, which hides the
 * list and sets loadFailed. The contact radio and the list selection clear each other, and submit
 * reads whichever one is active. setCarpool must be called before OK is pressed, because submit
 * reads the driver's IDs from that entity.
 */
package com.aw.citycommunity.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CarpoolEntity;
import com.aw.citycommunity.entity.MyCarpoolUserInfo;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.param.CarUserEntity;
import com.aw.citycommunity.ui.activity.OftenContactActivity;
import com.aw.citycommunity.util.AppConfig;

import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.SpaceItemDecoration;

import app.adapter.MyCarpoolAdapter;
import app.presenter2.CarpoolPresenterImpl;
import api.listener.CarpoolCallback;
import app.presenter.CarpoolApi;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

import java.util.List;

/**
 * 上车人选择对话框
 */
public class CarpoolPassengerDialog extends BaseStatusDialog<CarpoolPassengerDialog> {

    private RadioButton contactCheckBox;    // 常用联系人选中状态
    private TextView nameText;              // 常用联系人姓名
    private RecyclerView recyclerView;      // 列表（拼车乘客列表）
    private View emptyView;                 // 空视图
    /**
     * Supplies the seat count only on the contact path; a list row carries its own count.
     */
    private AddSubView addAndSubView;
    /**
     * Set by onError and cleared when the list loads. While it is true, submit takes the contact
     * path even though the radio is hidden.
     */
    private boolean loadFailed;             // 是否错误视图显示

    private Activity activity;
    private MyCarpoolAdapter adapter;
    private CarpoolApi presenter;
    private CarpoolCallback selectCallback;
    /**
     * Created once in the constructor and reused, so every submit overwrites all seven of its
     * fields before sending.
     */
    private CarUserEntity carUserEntity;
    private CarpoolEntity carpoolEntity;
    /**
     * Filled only by setContact; submit refuses the contact path while it is null.
     */
    private OftenContactEntity contactEntity;

    public CarpoolPassengerDialog(Activity activity) {
        // Delegates with touchable set to true.
        this(activity, true);
        this.activity = activity;
    }

    public CarpoolPassengerDialog(Activity activity, boolean touchable) {
        super(activity, touchable);
        this.activity = activity;
        carUserEntity = new CarUserEntity();
    }

    @Override
    public View createView() {
        return getLayoutInflater().inflate(R.layout.dialog_my_search_car, null, false);
    }

    public void setCallback(CarpoolCallback callback) {
        this.selectCallback = callback;
    }

    public void setCarpool(CarpoolEntity carpoolEntity) {
        this.carpoolEntity = carpoolEntity;
    }

    /**
     * Writes to views found in onViewCreated, so it must run after that. Checking the radio fires
     * its listener, which clears the list selection.
     */
    public void setContact(OftenContactEntity entity) {
        contactEntity = entity;
        nameText.setText(entity.getName());
        contactCheckBox.setChecked(true);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        presenter = new CarpoolPresenterImpl(this, carpoolCallback);
        // The adapter starts empty; onCarpoolUsersLoaded fills it.
        adapter = new MyCarpoolAdapter(getContext(), null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil2.dpToPx(getContext(), 1)));
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.empty_view);
        nameText = (TextView) view.findViewById(R.id.contact_name_tv);
        contactCheckBox = (RadioButton) view.findViewById(R.id.contact_cb);
        addAndSubView = (AddSubView) view.findViewById(R.id.add_and_sub_view);
        // Tapping a list row unchecks the contact radio, so the two sources never stay selected
        // together.
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCheckBox.setChecked(false);
            }
        });
        contactCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // -1 means no row is selected, which submit reads on the list path as nothing
                    // chosen.
                    adapter.setCheckedPosition(-1);
                }
            }
        });
        view.findViewById(R.id.select_contact_root).setOnClickListener(clickListener);
        view.findViewById(R.id.ok_btn).setOnClickListener(clickListener);
        view.findViewById(R.id.cancel_btn).setOnClickListener(clickListener);
        // The request starts only after every view is bound, because both callbacks write to those
        // views.
        loadCarUsers();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_btn:
                    submit();
                    break;
                case R.id.cancel_btn:
                    dismiss();
                    break;
                case R.id.select_contact_root:
                    // Opens the contact picker for a result. This dialog has no result handler, so
                    // the picked contact can only arrive through setContact.
                    ActivityNavigator.navigateForResult(activity, OftenContactActivity.class, 357);
                    break;
            }
        }
    };

    // 提交上车人
    private void submit() {
        String count, passengerUserId, passengerLinkId, passengerCarpooling;
        // Takes the contact path when the radio is checked or the list failed to load. For
        // example, after an error the radio is hidden, yet a contact given to setContact is still
        // used.
        if (contactCheckBox.isChecked() || loadFailed) {
            // 选中了常用联系人，或者列表请求失败
            if (contactEntity == null) {
                ToastUtil.showToast("请选择联系人");
                return;
            }
            count = String.valueOf(addAndSubView.getCurrentValue());
            passengerUserId = contactEntity.getUserId();
            passengerLinkId = contactEntity.getLinkId();
            passengerCarpooling = null;
        } else {
            // 选中了拼车列表中的某一行
            if (adapter.getItemCount() <= 0 || adapter.getCheckedPosition() < 0) {
                ToastUtil.showToast("请选择联系人");
                return;
            }
            // The count comes from the row itself, not from addAndSubView.
            count = adapter.getCheckedItem().getCount();           // 上车人数量
            passengerUserId = adapter.getCheckedItem().getUserId();             // 上车人的会员id
            passengerLinkId = adapter.getCheckedItem().getLinkId();              // 上车人的联系人ID
            passengerCarpooling = adapter.getCheckedItem().getCarpoolingId();
        }
        carUserEntity.setDriverUserId(carpoolEntity.getUserId());           // 司机的会员ID
        carUserEntity.setDriverLinkId(carpoolEntity.getLinkId());           // 司机的联系人ID
        carUserEntity.setDriverCarpooling(carpoolEntity.getCarpoolingId()); // 司机的拼车信息ID
        carUserEntity.setPassengerUserId(passengerUserId);                  // 上车人的会员id
        carUserEntity.setPassengerLinkId(passengerLinkId);                  // 上车人的联系人ID
        carUserEntity.setPassengerCarpooling(passengerCarpooling);                   // 上车人的拼车ID
        carUserEntity.setCount(count);                                      // 上车人的数量
        // 上车人的数量大于司机剩余座位
        int nullCount = AppConfig.parseIntSafe(carpoolEntity.getNullCount());           // 司机剩余座位数
        // Blocks the request when more people would board than the driver has free seats. For
        // example, a count of "3" against a nullCount of "2" shows the toast and sends nothing.
        if (AppConfig.parseIntSafe(count) > nullCount) {
            ToastUtil.showToast("剩余空座不足");
        } else {
            presenter.removeCarUser(carUserEntity);
        }
    }

    // 请求拼车上车人列表
    private void loadCarUsers() {
        // Asks for the signed-in user's list, using the user ID from the application singleton.
        presenter.listCarUsers(ChatApplication.getInstance().getUser().getUserId(), "1", false);
    }

    CarpoolCallback carpoolCallback = new api.callback.CarpoolCallback() {
        // 拼车上车人列表请求回调
        @Override
        public void onCarpoolUsersLoaded(ResponseEntity<List<MyCarpoolUserInfo>> entity) {
            super.onCarpoolUsersLoaded(entity);
            // More than two rows pins the list at 180dp. Two or fewer keep the height set in the
            // layout.
            if (entity.getResult().size() > 2) {
                // 超过两条时限定列表高度
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil2.dpToPx(CarpoolPassengerDialog.this.getContext(), 180));
                recyclerView.setLayoutParams(params);
            }
            // Undoes the error layout left by an earlier onError, for example after a retry.
            CarpoolPassengerDialog.this.loadFailed = false;
            contactCheckBox.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter.setItems(entity.getResult());
        }

        // 提交回调
        @Override
        public void onCarpoolJoinResult(ResponseEntity<Object> entity) {
            if (selectCallback != null) {
                selectCallback.onCarpoolJoinResult(entity);
            }
            CarpoolPassengerDialog.this.dismiss();
        }
    };

    @Override
    public void bindData() {
    }

    @Override
    public void onError(String msg) {
        super.showErrorView();
        // Hides the list and shows the empty view. From then on submit only accepts a contact.
        this.loadFailed = true;
        contactCheckBox.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void bindRetry() {
        // The retry action simply requests the list again.
        super.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCarUsers();
            }
        });
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.loading_view);
    }

}
