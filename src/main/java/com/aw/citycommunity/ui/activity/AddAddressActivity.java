/*
 * Adds or edits a delivery address in a form bound to an AddressEntity. onCreate takes the entity
 * from the "address" extra when editing or creates a new one when adding, forces province, city
 * and region to fixed values, and binds it to the layout. The toolbar menu validates the input,
 * prepends a fixed nine-character area prefix to the detail text, and calls saveAddress or
 * updateAddress depending on whether the entity has an id. The callback then sets RESULT_OK and
 * finishes; an added address is also passed back in the "address" extra.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.AddressEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.JsonUtils;
import com.aw.citycommunity.widget.ClearEditText;
import com.zenriren.bean.ResponseEntity;
import com.kyleduo.switchbutton.SwitchButton;

import listener.MenuItemClickListener;

import pickerlistener.AreaPickerListener;
import picker.AreaPicker;
import area.AreaData;
import asset.AssetUtil;

import app.util.Logger;
import app.util.ToastUtil;
import app.presenter.AddressApi;
import app.presenter2.AddressPresenterImpl;
import app.databinding.AddAddressBinding;
import api.callback.AddressCallback;

public class AddAddressActivity extends TitleActivity implements View.OnClickListener,
        AreaPickerListener {

    /**
     * Data binding for the form layout; setAddress links it to the entity whose receiver name and
     * telephone checkInput reads.
     */
    AddAddressBinding presenter;
    /** 收货人 */
    private ClearEditText receiverNameEdit;
    /** 联系电话 */
    private ClearEditText phoneEdit;
    /** 地区选择 */
    private TextView addressText;
    /** 详细地址 */
    private EditText detailEdit;
    /** 默认地址选择 */
    private SwitchButton defaultSwitch;
    /**
     * Created in initAreaPicker with this activity as listener; loadAreaData fills it, so
     * initAreaPicker must run first.
     */
    private AreaPicker areaPicker = null;

    /**
     * Built in applyTransitionAnim with callback, which already exists because field initialisers
     * run before onCreate.
     */
    private AddressApi addressRepository;
    private AddressEntity address;
    /**
     * Detail text with the fixed area prefix prepended; it is written into the entity as its
     * address name before saving.
     */
    private String detailAddress;



    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        attachContentLayout(R.layout.activity_add_address);
        presenter = DataBindingUtil.bind(getContentView());
        if (getIntent().hasExtra("address")) {
            address = getIntent().getParcelableExtra("address");
            // 去掉固定的省市前缀
            address.setAddressName(address.getAddressName().substring(9,address.getAddressName().length()));
        } else {
            address = new AddressEntity();
        }
        // Both add and edit overwrite the area ids and names with fixed values, so any earlier
        // area in the entity is replaced before the form shows.
        address.setProvinceId("1");
        address.setCityId("1");
        address.setRegionId("1");
        address.setProvince("河北省");
        address.setCity("保定市");
        address.setRegion("定州市");
        // An empty address id means a new address; the menu handler uses the same test to choose
        // between save and update.
        if (TextUtils.isEmpty(address.getAddressId())) {
            setTitle(getResources().getString(R.string.add_address));
        } else {
            setTitle(getResources().getString(R.string.edit_address));
        }
        presenter.setAddress(address);
        inflateToolbarMenu(R.menu.address_add);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemSelected(MenuItem item) {
                // Only the save item acts, but the handler returns true for every item, so each
                // click counts as handled.
                if (item.getItemId() == R.id.address_add) {
                    if (checkInput()){
                        detailAddress = detailEdit.getText().toString().trim();
                        // The prefix makes the saved name the full address; onCreate strips it
                        // again when the entry comes back for editing.
                        detailAddress = "河北省保定市定州市"+detailAddress;
                        address.setAddressName(detailAddress);
                        address.setUserId(ChatApplication.getInstance().getUser().getUserId());
                        // 1 marks the default address and 2 a normal one, the same values
                        // AddressActivity's onSetDefault checks.
                        address.setIsdefault(defaultSwitch.isChecked()?1:2);
                        if (TextUtils.isEmpty(address.getAddressId())) {
                            // New addresses get status 1 before saving; updates keep whatever
                            // status the entity already carries.
                            address.setStatus(1);
                            addressRepository.saveAddress(address);
                        } else {
                            addressRepository.updateAddress(address);
                        }
                    }

                }
                return true;
            }
        });


        applyTransitionAnim();

    }

    /**
     * Creates the repository and looks up the form views, so it must run after
     * attachContentLayout. initAreaPicker runs before loadAreaData, and the fixed area text set
     * afterwards replaces what loadAreaData put in the label.
     */
    private void applyTransitionAnim() {
        // 创建地址仓库
        addressRepository = new AddressPresenterImpl(this,callback);

        // 收货人
        receiverNameEdit =(ClearEditText) findViewById(R.id.cet_shr);

        // 联系电话
        phoneEdit = (ClearEditText)findViewById(R.id.cet_lxdh);
        // 详细地址
        detailEdit = (EditText)findViewById(R.id.et_detail);
        // 所在地区
        LinearLayout areaLayout = (LinearLayout)findViewById( R.id.rl_szdq);
        addressText =(TextView) findViewById(R.id.tv_address);
        initAreaPicker();
        loadAreaData();
        addressText.setText("河北省保定市定州市");
        // 默认地址
        defaultSwitch = (SwitchButton)findViewById( R.id.sb_ios);

    }


    @Override
    protected View getVaryTargetView() {
        return findViewById(R.id.add_address_root_view);
    }

    private void initAreaPicker() {
        areaPicker = new AreaPicker(this);
        areaPicker.setListener(this);
    }

    /**
     * 加载地区数据
     */
    private void loadAreaData() {
        // Shows the current address name first; applyTransitionAnim replaces it with the fixed
        // area text right after this method returns.
        addressText.setText(address.getAddressName());
        // address.json is read from the app assets and parsed into AreaData for the picker.
        AreaData areaData = JsonUtils.fromJson(AssetUtil.readAsset(this, "address.json"), AreaData.class);
        Logger.logInfo(areaData.toString());
        if (areaData != null) {
            areaPicker.setProvinces(areaData.getProvinces());
            // Preselects the stored province, city and region ids, which onCreate has set to "1"
            // each.
            if(address!=null&&address.getProvinceId()!=null){
                if (address != null && areaData.getProvinces() != null) {
                    areaPicker.setSelected(address.getProvinceId(),address.getCityId(),address.getRegionId());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_szdq:
                areaPicker.show(addressText);
                break;
            default:
                break;
        }

    }

    /**
     * Picker callback: builds the label from the province, city and region names joined by spaces,
     * using empty text for a null city or region, and stores the ids and label in the entity. For
     * example, province A with no city and region C gives "A  C" with two spaces.
     */
    @Override
    public void onAreaSelected(AreaData.Province province, AreaData.Province.City city,
                               AreaData.Province.Region region) {

        String text = province.name + " " + (city == null ? "" : city.name) + " " +
                (region == null ? "" : region.name);
        addressText.setText(text);

        // 地址数据和详细地址
        address.setProvinceId(province.id);
        address.setCityId(city == null ? "" : city.id);
        address.setRegionId(region == null ? "" : region.id);
        address.setRegion(text);
        // When no detail address exists yet, focus moves to the detail field after a 250 ms delay
        // and the keyboard is shown for it.
        if (TextUtils.isEmpty(address.getAddressName())) {
            detailEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    detailEdit.requestFocus();
                    showKeyboard(detailEdit);
                }
            },250);
        }
    }

    /**
     * Checks the receiver name, then the phone, then the detail text, and stops at the first empty
     * one with a toast, focus and keyboard; it returns true only when all three are filled. Name
     * and phone come from the entity, the detail text from detailEdit.
     */
    private Boolean checkInput() {
        Boolean b = false;
        if (TextUtils.isEmpty(address.getReceiveName())) {
            ToastUtil.showToast("请填写收货人");
            receiverNameEdit.requestFocus();
            showKeyboard(receiverNameEdit);
        } else if (TextUtils.isEmpty(address.getTelephone())) {
            ToastUtil.showToast("请填写联系电话");
            phoneEdit.requestFocus();
            showKeyboard(phoneEdit);
        } else if (TextUtils.isEmpty(detailEdit.getText().toString().trim())) {
            ToastUtil.showToast("请填写详细地址");
            detailEdit.requestFocus();
            showKeyboard(detailEdit);
        } else{
            b = true;
        }
        return b;
    }

    /**
     * Asks the input method to show the soft keyboard for the given field with the SHOW_FORCED
     * flag.
     */
    public void showKeyboard(final EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }


    /**
     * Repository results: an add returns the entity in the "address" extra, an update returns only
     * RESULT_OK; both show the server message and finish.
     */
    api.listener.AddressCallback callback = new AddressCallback() {
        @Override
        public void onAddressAdded(ResponseEntity<String> responseEntity) {
            ToastUtil.showToast(responseEntity.getMessage());
            Intent intent = new Intent();
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onAddressUpdated(ResponseEntity<String> responseEntity) {
            ToastUtil.showToast(responseEntity.getMessage());
            setResult(RESULT_OK);
            finish();
        }
    };

}
