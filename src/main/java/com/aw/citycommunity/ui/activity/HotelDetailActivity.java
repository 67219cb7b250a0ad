/*
 * Shows one hotel's details: bound header, image preview, service tags and a list of room
 * standards. Tapping a standard opens its detail page, and its second action opens order
 * submission. Both carry an order built from the chosen standard and the stay dates. The stay
 * dates come from the launching intent, or default to one night from now, and the date dialog can
 * change them. Details are reloaded through HotelPresenter on every resume, and the callback fills
 * the binding and the collect icon. The collect menu item sends one of two user-presenter calls,
 * chosen by the hotel's current collect value.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.dialog.HotelDateDialog;
import com.aw.citycommunity.entity.HotelDetailEntity;
import com.aw.citycommunity.entity.HotelImageEntity;
import com.aw.citycommunity.entity.HotelStandardEntity;
import com.aw.citycommunity.entity.MyOrderEntity;
import com.aw.citycommunity.entity.param.HotelListParam;
import com.aw.citycommunity.ui.activity.base.RefreshActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.wxapi.ShareDialog;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.MaxGridView;
import com.zenriren.view.MaxRecyclerView;
import com.zenriren.view.SpaceItemDecoration;
import com.umeng.socialize.UMShareAPI;

import app.adapter.HotelServiceTextAdapter;
import app.adapter.HotelStandardAdapter;

import api.callback.HotelCallback;
import api.callback.UserCenterCallback;

import app.databinding.ActivityHotelDetailBinding;

import app.util2.DateUtil;

import app.presenter2.HotelPresenter;
import app.presenter2.UserPresenterImpl;


import listener.MenuItemClickListener;

import app.util.ActivityNavigator;

import app.presenter.HotelApi;
import app.presenter.UserApi;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 宾馆详情
 */
public class HotelDetailActivity extends RefreshActivity implements View.OnClickListener {

    /**
     * Key for the hotel id extra. It is also "ID", the key the detail-info and image screens read
     * from the extras this screen passes them.
     */
    public static final String HOTEL_ID_EXTRA = "ID";

    /**
     * userId is refreshed only when logged in on resume. It stays null if the user has never
     * logged in during this activity's life.
     */
    private String hotelId, userId;

    /**
     * Stay dates and night count shared by the header binding, the date dialog and every order
     * built from a standard.
     */
    private HotelListParam searchParam;
    private HotelApi detailLoader;
    private UserApi collectPresenter;

    private ActivityHotelDetailBinding binding;

    /**
     * Null until the first detail response. Click paths that need it check for null first.
     */
    private HotelDetailEntity hotelDetail;

    private TextView imageCountView;
    private MaxGridView tagGrid;
    private MaxRecyclerView standardList;
    private HotelStandardAdapter standardAdapter;

    private HotelDateDialog dateDialog;

    /**
     * Taken as the first item of the inflated menu. It holds the collect icon, which
     * updateCollectIcon refreshes.
     */
    private MenuItem collectItem;

    api.listener.HotelCallback detailCallback = new HotelCallback() {
        @Override
        public void onHotelDetailLoaded(ResponseEntity<HotelDetailEntity> entity) {
            hotelDetail = entity.getResult();
            binding.setHotel(hotelDetail.getHotel());
            binding.setHotelDetail(hotelDetail);

            // The title and collect icon are refreshed on each load, and every resume triggers a
            // load.
            setTitle(hotelDetail.getHotel().getHotelName());
            updateCollectIcon();

            List<HotelImageEntity> hotelImgList = entity.getResult().getHotelImgList();
            // With no images the whole image area is hidden, so the gallery click target is gone
            // too.
            if (hotelImgList == null || hotelImgList.isEmpty()) {
                findViewById(R.id.image_root).setVisibility(View.GONE);
            } else {
                imageCountView.setText(String.valueOf(hotelImgList.size()));
                binding.hotelImage.setImageUrl(hotelImgList.get(0).getImgPath());
            }

            standardAdapter.setItems(hotelDetail.getHotelStandardList());

            // Tags come as one comma-separated string, split into labels for the grid. When there
            // are no tags the grid keeps any adapter set before.
            if (!StringUtil.isEmpty(hotelDetail.getHotel().getTag())) {
                tagGrid.setAdapter(new HotelServiceTextAdapter(getContext(),
                        Arrays.asList(BizUtils.splitString(hotelDetail.getHotel().getTag(), ","))));
            }
        }
    };

    api.listener.UserCenterCallback collectCallback = new UserCenterCallback() {

        @Override
        public void onNicknameUpdated(ResponseEntity<String> entity) {
            // The collect value is taken from the response; the other callback below sets it to
            // "2". Both then redraw the menu icon.
            hotelDetail.setCollect(entity.getResult());
            updateCollectIcon();
        }

        @Override
        public void onAvatarUpdated(ResponseEntity<String> entity) {
            hotelDetail.setCollect("2");
            updateCollectIcon();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_hotel_detail);

        hotelId = getIntent().getStringExtra(HOTEL_ID_EXTRA);
        searchParam = getSearchParam();
        // The binding must exist before refreshDateText and applyTransitionAnim, which both read
        // views from it.
        binding = DataBindingUtil.bind(getContentView());
        binding.setHotelListParam(searchParam);

        refreshDateText();
        applyTransitionAnim();
        // This runs last, after the presenters exist, because the menu listener can call
        // collectPresenter at once.
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userId is read here, before setRefreshing, so a login made on another screen is included
        // in the next detail request.
        if (ChatApplication.getInstance().isLoggedIn()) {
            userId = ChatApplication.getInstance().getUser().getUserId();
        }
        // setRefreshing ignores its flag and always reloads the hotel, so the detail is fetched
        // again on each resume.
        setRefreshing(false);
    }

    private void applyTransitionAnim() {
        detailLoader = new HotelPresenter(this, detailCallback);
        collectPresenter = new UserPresenterImpl(this, collectCallback);
        dateDialog = new HotelDateDialog(getContext());

        findViewById(R.id.image_root).setOnClickListener(this);
        imageCountView = (TextView) findViewById(R.id.image_size_tv);
        tagGrid = binding.hotelServiceGrid;
        standardList = binding.hotelStandardRecycler;

        tagGrid.setNumColumns(4);
        standardList.setLayoutManager(new LinearLayoutManager(getContext()));
        standardList.addItemDecoration(new SpaceItemDecoration((int)
                getResources().getDimension(R.dimen.list_view_item_sapce)));

        standardAdapter = new HotelStandardAdapter(getContext(), null);
        standardList.setAdapter(standardAdapter);

        standardAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The login check comes first, because buildStandardBundle reads the current
                // user's id, phone and nickname.
                if (BizUtils.isLoggedIn(HotelDetailActivity.this)) {
                    ActivityNavigator.start(getContext(), StandardDetailActivity.class, buildStandardBundle(position));
                }
            }
        });

        standardAdapter.setItemClickListener2(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BizUtils.isLoggedIn(HotelDetailActivity.this)) {
                    ActivityNavigator.start(getContext(), SubmitOrderActivity.class, buildStandardBundle(position));
                }
            }
        });

        dateDialog.setListener(new HotelDateDialog.OnDateSelectedListener() {
            @Override
            public void onSelected(Date checkIn, Date checkOut, long nights) {
                // After the dialog closes, its chosen dates are copied into searchParam. Later
                // orders use the new dates, and the weekday labels are refreshed.
                dateDialog.dismiss();
                updateDates();
            }
        });
    }

    private void updateDates() {
        searchParam.setIntoDate(dateDialog.getCheckInDate());
        searchParam.setLeaveDate(dateDialog.getCheckOutDate());
        // Example: nights of 3 becomes dayCount "3", which buildOrder copies into the order's used
        // days.
        searchParam.setDayCount(String.valueOf(dateDialog.getNights()));
        refreshDateText();
    }

    /**
     * Only the weekday labels are set here. The other date fields on screen come from searchParam
     * through the binding.
     */
    private void refreshDateText() {
        binding.intoWeekText.setText(DateUtil.getWeekdayOf(searchParam.getIntoDate()));
        binding.leaveWeekText.setText(DateUtil.getWeekdayOf(searchParam.getLeaveDate()));
    }

    private void initToolbar() {
        inflateToolbarMenu(R.menu.share_and_collection);
        collectItem = getToolbar().getMenu().getItem(0);

        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.share:
                        new ShareDialog(getContext(), HotelDetailActivity.this).show();
                        break;
                    case R.id.collection:
                        // Collect is ignored until the first detail response has arrived, because
                        // toggleCollect reads hotelDetail.
                        if (hotelDetail != null) {
                            toggleCollect();
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void toggleCollect() {
        if (ChatApplication.getInstance().isLoggedIn()) {
            // When collect equals "2", updateUserContact is called with the hotel id, code "3" and
            // the user id. Any other value calls getUser with the collect value.
            if ("2".equals(hotelDetail.getCollect())) {
                collectPresenter.updateUserContact(hotelDetail.getHotel().getHotelId(), "3", ChatApplication.getInstance().getUser().getUserId());
            } else {
                collectPresenter.getUser(hotelDetail.getCollect());
            }
        } else {
            BizUtils.requireLogin(this);
        }
    }

    /**
     * Both extras use the same standard item at this position: its id under "ID", and a prefilled
     * order under "entity".
     */
    private Bundle buildStandardBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ID", standardAdapter.getItem(position).getHotelStandardId());
        bundle.putSerializable("entity", buildOrder(standardAdapter.getItem(position)));
        return bundle;
    }

    /**
     * When the intent has no "entity", the stay defaults to one night. Example: launched at 20:00
     * on some day, check-in is that moment and check-out is 20:00 the next day, with dayCount "1".
     */
    private HotelListParam getSearchParam() {
        HotelListParam param = (HotelListParam) getIntent().getSerializableExtra("entity");
        if (param == null) {
            param = new HotelListParam();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            param.setIntoDate(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
            param.setLeaveDate(calendar.getTime());
            param.setDayCount("1");
        }
        return param;
    }

    /**
     * Requires a logged-in user and a loaded hotelDetail. The click listeners check login, and the
     * standards list gets items only after the detail loads. Every order is made for one unit, so
     * the count is fixed at "1".
     */
    private MyOrderEntity buildOrder(HotelStandardEntity standard) {
        MyOrderEntity myOrderEntity = new MyOrderEntity();
        myOrderEntity.setUnitPrice(standard.getPrice());
        myOrderEntity.setBusinessId(hotelDetail.getHotel().getHotelId());
        myOrderEntity.setTelephone(ChatApplication.getInstance().getUser().getTelephone());
        myOrderEntity.setUserName(ChatApplication.getInstance().getUser().getNickName());
        myOrderEntity.setType("1");
        myOrderEntity.setUserId(ChatApplication.getInstance().getUser().getUserId());
        myOrderEntity.setHotelName(hotelDetail.getHotel().getHotelName());
        myOrderEntity.setHotelStandardName(standard.getHotelStandardName());
        myOrderEntity.setImgPath(hotelDetail.getHotel().getImgPath());

        myOrderEntity.setHotelStartTime(searchParam.getIntoDate());
        myOrderEntity.setHotelEndTime(searchParam.getLeaveDate());
        myOrderEntity.setHotelUsedDays(searchParam.getDayCount());
        myOrderEntity.setUnit("间");
        myOrderEntity.setGoodsCount(String.valueOf(1));

        // The first gallery image is used as the order picture when one exists. Otherwise the
        // image path is left unset, and only the hotel's own imgPath is filled.
        if (hotelDetail.getHotelImgList() != null && !hotelDetail.getHotelImgList().isEmpty()) {
            myOrderEntity.setImagePath(hotelDetail.getHotelImgList().get(0).getImgPath());
        }

        return myOrderEntity;
    }

    @Override
    protected void setRefreshing(boolean refresh) {
        detailLoader.updateHotel(hotelId, userId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_date_view:
                dateDialog.showAt(Gravity.BOTTOM, 0, 0);
                break;
            case R.id.detail_view:
                ActivityNavigator.start(getContext(), HotelDetailInfoActivity.class, getIntent().getExtras());
                break;
            case R.id.comment_root:
                // Comments need the hotel id from the loaded detail, so the tap does nothing until
                // the detail has loaded.
                if (hotelDetail != null) {
                    Bundle args = new Bundle();
                    args.putString(HotelCommentActivity.HOTEL_ID_EXTRA, hotelDetail.getHotel().getHotelId());
                    ActivityNavigator.start(getContext(), HotelCommentActivity.class, args);
                }
                break;
            case R.id.image_root:
                openImageGallery();
                break;
        }
    }

    private void openImageGallery() {
        if (hotelDetail != null) {
            // The gallery gets this screen's own extras, so it reads the same "ID" hotel id.
            ActivityNavigator.start(getContext(), HotelImageActivity.class, getIntent().getExtras());
        }
    }

    private void updateCollectIcon() {
        // The icon resource is picked by BizUtils from the current collect value.
        collectItem.setIcon(BizUtils.getHotelCollectIconRes(hotelDetail.getCollect()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the share SDK so that share flows opened from ShareDialog can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
