/*
 * Builds and submits a plant purchase request held in one PlantletEntity, which is either new or
 * passed in through ENTITY_EXTRA_KEY. onCreate prepares the entity and binds it to the layout.
 * applyTransitionAnim creates the presenter and keeps the payment code in step with the radio
 * group. onClick either publishes the entity or opens the contact picker, whose choice comes back
 * through onActivityResult into the same entity; the activity closes once the presenter reports a
 * result.
 */
package com.aw.citycommunity.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.google.gson.reflect.TypeToken;
import com.zenriren.bean.ResponseEntity;

import callback.PlantletCallback;

import app.databinding.PublishSeekPlantletBinding;

import app.presenter.PlantletApi;

import app.presenter2.PlantletPresenterImpl;

import app.util.ActivityNavigator;

public class PublishSeekPlantletActivity extends TitleActivity {

    public static final String ENTITY_EXTRA_KEY = "my_seek_plantlet_entity";
    /**
     * Request code for the contact picker; onActivityResult only accepts results carrying this
     * same value.
     */
    private final int contactRequestCode = 357;
    private PublishSeekPlantletBinding binding;
    private PlantletEntity plantlet;
    private PlantletApi publishPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_publish_seek_plantlet, "发布苗木花卉求购");
        UserEntity user = ChatApplication.getInstance().getUser();
        // No extra means a new request: it gets payment "1" and the saved default contact, while
        // an edited one keeps its own values.
        if (getIntent().getSerializableExtra(ENTITY_EXTRA_KEY) == null) {
            plantlet = new PlantletEntity();
            plantlet.setPayment("1");
            plantlet.setUserId(user.getUserId());
            // The "def_contact" preference may be absent; fillContact then leaves the contact
            // fields empty.
            fillContact((OftenContactEntity) PreferenceHelper.getInstance(getContext()).
                    getObject("def_contact", new TypeToken<OftenContactEntity>() {
                    }.getType()));

        } else {
            plantlet = (PlantletEntity) getIntent().getSerializableExtra(ENTITY_EXTRA_KEY);
            // The stored user id is replaced with the current user's, so an edited request is
            // published under whoever is signed in.
            plantlet.setUserId(user.getUserId());
        }

        binding = DataBindingUtil.bind(getContentView());
        binding.setPlantlet(plantlet);
        // Only payment "1" checks goods_to_pay; "2", null or any other value checks pay_days.
        binding.payGroup.check("1".equals(plantlet.getPayment()) ? R.id.goods_to_pay : R.id.pay_days);
        applyTransitionAnim();
    }

    private void applyTransitionAnim() {

		/*set request handler*/
        publishPresenter = new PlantletPresenterImpl(this, callback);
        // Maps the checked button back to the payment code: goods_to_pay gives "1", pay_days gives
        // "2", and any other id leaves it unchanged.
        binding.payGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int viewId) {
                switch (viewId) {
                    case R.id.goods_to_pay:
                        plantlet.setPayment("1");
                        break;
                    case R.id.pay_days:
                        plantlet.setPayment("2");
                        break;
                }
            }
        });
    }


    public void onClick(View clickView) {

        switch (clickView.getId()) {
            case R.id.publish_btn:
                publishPresenter.savePlantlet(plantlet);
                break;
            case R.id.select_contact_img:
                ActivityNavigator.startForResult(PublishSeekPlantletActivity.this, OftenContactActivity.class, contactRequestCode);
                break;
        }
    }

    /**
     * The response body is not inspected; any status result closes the screen.
     */
    PlantletCallback callback = new PlantletCallback() {
        @Override
        public void onPlantletStatusResult(ResponseEntity<String> result) {
            finish();
        }
    };

    /**
     * Copies telephone, name (into link) and sex from the contact; a null contact changes nothing.
     */
    private void fillContact(OftenContactEntity contact) {
        if (contact != null) {
            plantlet.setTelephone(contact.getTelephone());
            plantlet.setLink(contact.getName());
            plantlet.setSex(contact.getSex());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results with no Intent are ignored, keeping the current contact.
        if (requestCode == contactRequestCode && resultCode == RESULT_OK && (data != null)) {
            fillContact((OftenContactEntity) data.getSerializableExtra("contact_entity"));
        }
    }
}
