/*
 * Builds a rent-or-buy request form. onCreate either uses an entity passed in the intent extra or
 * creates a new one. A new entity gets the current user's id, the intent's "type" and the saved
 * default contact. The entity is then bound to the layout, and the presenter, unit label, title
 * and dialogs are wired. The radio group, the building-type dialog and the contact picker all
 * write into that one bound entity. The publish button hands the entity to the presenter, and the
 * screen closes when the presenter reports the save result.
 */
package com.aw.citycommunity.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.RentPurchaseEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import api.listener.HouseCallback;


import app.databinding.RentPurchaseBinding;

import app.presenter.HouseApi;

import app.presenter2.HousePresenterImpl;

import app.util.ActivityNavigator;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

public class RentPurchasePublishActivity extends TitleActivity {
    /**
     * Intent extra key for an existing entity; when it is present the form edits that entity as
     * passed, without adding a user id, type or default contact.
     */
    public static final String EXTRA_PURCHASE_HOUSE_ENTITY = "my_purchase_house_entity";

    private RentPurchaseBinding binding;
    private RentPurchaseEntity rentPurchaseEntity;

    private GoodsCountDialog buildingTypeDialog;
    private HouseApi presenter;

    /**
     * Request code for the contact picker; onActivityResult applies a returned contact only when
     * the code matches this value.
     */
    private final int requestCode = 0x165;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_rent_purchase_publish);

        // A missing extra means a new request: the entity gets the logged-in user's id and the
        // type from the intent, so the later "1" versus other check depends on the caller
        // supplying that type.
        if(getIntent().getSerializableExtra(EXTRA_PURCHASE_HOUSE_ENTITY) == null){
            UserEntity user = ChatApplication.getInstance().getUser();
            rentPurchaseEntity = new RentPurchaseEntity();
            rentPurchaseEntity.setUserId(user.getUserId());
            rentPurchaseEntity.setType(getIntent().getStringExtra("type"));

            //初始化常用联系人
            OftenContactEntity defContact = (OftenContactEntity) PreferenceHelper.getInstance(getContext()).getObject("def_contact", new TypeToken<OftenContactEntity>(){}.getType());
            // The default contact stored under "def_contact" may be absent, in which case
            // applyContact leaves phone and link unset.
            applyContact(defContact);
        }else{
            rentPurchaseEntity = (RentPurchaseEntity) getIntent().getSerializableExtra(EXTRA_PURCHASE_HOUSE_ENTITY);
        }

        // Binding happens after the entity is fully prepared, so the form shows any prefilled
        // phone and link; the radio button is then checked from the type, and any value other than
        // "1" selects purchase.
        binding = DataBindingUtil.bind(getContentView());
        binding.setEntity(rentPurchaseEntity);
        binding.identityGroup.check("1".equals(rentPurchaseEntity.getType()) ? R.id.rent : R.id.purchase);

        applyTransitionAnim();
    }

    private void applyTransitionAnim() {
        // The presenter is created here with publishListener as its callback, so onClick relies on
        // onCreate having run first.
        presenter = new HousePresenterImpl(this, publishListener);

        // Type "1" is rent, priced per month; every other type is shown as purchase, priced per
        // square metre. The label and title are set once here and are not changed when the radio
        // selection changes later.
        if("1".equals(rentPurchaseEntity.getType())){
            binding.unitTv.setText("元/月");
            setTitle("发布求租房");
        }else{
            binding.unitTv.setText("元/平米");
            setTitle("发布求购房");
        }


        // The dialog lists R.array.building_type; its clicks go to buildingTypeListener, which
        // maps the chosen row onto the entity.
        buildingTypeDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.building_type));
        buildingTypeDialog.setTitle("类型");
        buildingTypeDialog.setItemClickListener(buildingTypeListener);

        binding.identityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a radio button rewrites the entity type: rent becomes "1" and purchase
                // "2", the same codes onCreate and the title logic read.
                switch (checkedId) {
                    case R.id.rent: // 租房
                        rentPurchaseEntity.setType("1");
                        break;
                    case R.id.purchase: // 购房
                        rentPurchaseEntity.setType("2");
                        break;
                    case R.id.select_contact_img:
                        ActivityNavigator.startActivityForResult(RentPurchasePublishActivity.this, OftenContactActivity.class, requestCode);
                        break;
                }
            }
        });


    }

    /**
     * Click handler dispatched by view id; publish sends the current entity as it stands, with no
     * field checks in this class.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.publish_btn:
                presenter.saveRentPurchase(rentPurchaseEntity);
                break;

            case R.id.building_type_view:
                buildingTypeDialog.show();
                break;

            case R.id.select_contact_img:
                ActivityNavigator.startActivityForResult(this, OftenContactActivity.class, requestCode);
                break;
        }
    }

    /**
     * Copies the contact's telephone into the entity phone and its name into link; a null contact,
     * such as an empty preference, changes nothing.
     */
    private void applyContact(OftenContactEntity defContact) {
        if(defContact != null){
            this.rentPurchaseEntity.setPhone(defContact.getTelephone());
            this.rentPurchaseEntity.setLink(defContact.getName());
        }
    }

    GoodsCountItemListener buildingTypeListener = new GoodsCountItemListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            buildingTypeDialog.dismiss();
            // The position indexes HouseApi.OPTIONS_55, so that array must follow the same
            // order as R.array.building_type shown in the dialog.
            rentPurchaseEntity.setBuildingType(HouseApi.OPTIONS_55[position]);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this screen's own request that carries data is used; a
        // cancelled pick leaves the current contact fields untouched.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            applyContact((OftenContactEntity) data.getSerializableExtra("contact_entity"));
        }
    }

    HouseCallback publishListener = new api.callback.HouseCallback() {

        @Override
        public void onRentHouseActionResult(ResponseEntity<String> response) {
            // The screen closes as soon as the save result arrives. Other callbacks fall back to
            // api.callback.HouseCallback.
            finish();
        }

    };
}
