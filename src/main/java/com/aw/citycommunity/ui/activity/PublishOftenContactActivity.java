/*
 * Adds or edits a frequently used contact. onCreate takes a contact from the intent extra or
 * builds one for the current user, binds it to the form, and mirrors its identity and push values
 * onto the radio group and the switch. The toolbar save item then calls save or update depending
 * on whether the contact has a link id, and either presenter result closes the screen. The
 * identity listener is attached only after the initial radio state is set.
 */
package com.aw.citycommunity.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.callback.OftenContactCallback;


import app.databinding.PublishOftenContactBinding;

import app.presenter.ContactApi;

import app.presenter2.OftenContactPresenterImpl;

import java.io.Serializable;

public class PublishOftenContactActivity extends TitleActivity {

    /**
     * Intent key for an existing OftenContactEntity; when the extra is absent, the screen builds a
     * new contact.
     */
    public static final String EXTRA_ENTITY = "entity";

    private OftenContactEntity contactEntity;

    private PublishOftenContactBinding binding;
    private ContactApi publishPresenter;


    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        attachContentLayout(R.layout.activity_publish_often_contact, "新增常用联系人");
        Serializable entity = getIntent().getSerializableExtra(EXTRA_ENTITY);
        if (entity == null) {
            UserEntity userEntity = ChatApplication.getInstance().getUser();
            // A new contact is seeded from the logged-in user's id and sex.
            contactEntity = new OftenContactEntity(
                    userEntity.getUserId(), userEntity.getSex(), "2");
        } else {
            contactEntity = (OftenContactEntity) entity;
        }
        binding = DataBindingUtil.bind(getContentView());
        binding.setContact(contactEntity);

        //身份设置默认值
        boolean isPersonal = "1".equals(contactEntity.getSex());
        // Sex "1" selects personal; anything else, null included, selects mediation. The listener
        // is attached later in setupIdentityListener, so this programmatic check does not write
        // back into the entity.
        binding.identityGroup.check(isPersonal?R.id.identity_personal:R.id.identity_mediation);

        // Patientia "1" starts the switch on; any other value, null included, starts it off.
        if ("1".equals(contactEntity.getPatientia())) {
            binding.pushSwitch.turnOn();
        }else {
            binding.pushSwitch.turnOff();
        }

        applyTransitionAnim();

        setupIdentityListener();
    }


    private void applyTransitionAnim() {

        inflateToolbarMenu(R.menu.save_text);
        setMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // With no link id the contact goes to saveContact, otherwise to updateContact.
                // publishPresenter is assigned in setupIdentityListener before onCreate returns,
                // so it is set before any menu click can arrive.
                if (StringUtil.isEmpty(contactEntity.getLinkId())) {
                    publishPresenter.saveContact(contactEntity);
                } else {
                    publishPresenter.updateContact(contactEntity);
                }
                return true;
            }
        });
    }

    private void setupIdentityListener() {
        publishPresenter = new OftenContactPresenterImpl(this, saveListener);
        binding.identityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.identity_personal:
                        contactEntity.setSex("1");
                        break;
                    case R.id.identity_mediation:
                        contactEntity.setSex("2");
                        break;
                }
            }
        });
    }


    public void onClick(View paramView) {
        switch (paramView.getId()) {
            default:
                break;
            case R.id.push_switch_btn://推送开关
                // The switch and patientia are flipped together so the stored value keeps matching
                // what the user sees: on gives "1", off gives "2".
                if (binding.pushSwitch.isSwitchOn()) {
                    binding.pushSwitch.turnOff();
                    contactEntity.setPatientia("2");
                } else {
                    binding.pushSwitch.turnOn();
                    contactEntity.setPatientia("1");
                }
                break;
        }
    }


    /**
     * 处理网络请求结果
     */
    OftenContactCallback saveListener = new OftenContactCallback() {
        // Both result hooks keep the base handling through super and then close the screen.
        @Override
        public void onContactActionResult(ResponseEntity<Object> result) {
            super.onContactActionResult(result);
            finish();
        }

        @Override
        public void onContactSaved(ResponseEntity<Object> result) {
            super.onContactSaved(result);
            finish();
        }
    };
}
