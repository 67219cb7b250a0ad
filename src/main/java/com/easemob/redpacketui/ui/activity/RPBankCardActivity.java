/*
 * Hosts the bank-card binding flow. It reads a bindFrom code and a charge amount from the intent,
 * shows BindBankCardFragment, and uses that code to pick both the title and the give-up prompt.
 * Fragments report progress through setStep, which decides whether the title bar's left layout
 * shows and how onBackPressed behaves. At step 0, back either pops a fragment or asks for
 * confirmation through a HintDialog whose confirm callback finishes the activity. At step 2, back
 * is handed to the pay-password fragment.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aw.citycommunity.R;
import com.easemob.redpacketui.base.BaseActivity;
import com.easemob.redpacketui.netstatus.NetworkStatus;
import com.easemob.redpacketui.ui.fragment.BindBankCardFragment;
import com.easemob.redpacketui.ui.fragment.HintDialog;
import com.easemob.redpacketui.ui.fragment.SetPayPasswordFragment;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

public class RPBankCardActivity extends RPBaseActivity implements HintDialog.HintDialogListener{

    private RPTitleBar titleBar;
    private String chargeAmount;

    /**
     * Flow step set by setStep; onBackPressed acts only on 0 and 2, so in any other step,
     * including 1, back only hides the keyboard.
     */
    private int step = 0;
    /**
     * Entry code, defaulting to 1 when the intent lacks it; values outside 1 to 5 give an empty
     * title and an empty give-up message.
     */
    private int bindFrom = 1;

    /**
     * Uses titleBar, so it must not run before initViews; step 1 hides the left layout and every
     * other value shows it.
     */
    public void setStep(int step){
        this.step = step;
        if(step == 1){
            titleBar.setLeftLayoutVisibility(View.GONE);
        }else{
            titleBar.setLeftLayoutVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        bindFrom = getIntent().getIntExtra("bind_from_tag", 1);
        chargeAmount = getIntent().getStringExtra("extra_charge_amount");
    }

    @Override
    protected void onNetworkChanged(NetworkStatus.NetType netType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_bind_bankcard;
    }

    @Override
    protected void initViews(Bundle savedInstance) {
        titleBar = (RPTitleBar) findViewById(R.id.bc_title_bar);
        titleBar.setSubTitle(getString(R.string.subtitle_content));
        setTitle(getTitleForStep());


        titleBar.setLeftLayoutClickListener(new BankCardLeftClickListener(this));

        // The first fragment is not put on the back stack, so while it alone is shown the
        // back-stack count is 0 and back opens the exit dialog.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.bc_fragment_container, BindBankCardFragment.newInstance(bindFrom, chargeAmount), "bind_bank_card")
                .commit();
    }

    /**
     * 标题栏
     */
    public void setTitle(String title){
        // Null or empty titles are ignored, so an unmatched bindFrom keeps whatever title the bar
        // already has.
        if(!TextUtils.isEmpty(title))
            titleBar.setTitle(title);
    }

    @Override
    protected View getTargetView() {
        return findViewById(R.id.bc_target_layout);
    }

    @Override
    protected void onReload() {

    }

    @Override
    protected boolean isNetworkRequired() {
        return false;
    }

    @Override
    protected boolean isLoadingEnabled() {
        return false;
    }

    @Override
    protected BaseActivity.ActivityOptions getBarOptions() {
        return null;
    }

    /**
     * Codes 1, 2 and 5 share the add-bank-card text, 3 and 4 each have their own, and any other
     * code yields an empty string.
     */
    public String getGiveUpMessage(){
        String giveUpMsg = "";
        if(bindFrom == 1){
            giveUpMsg = getString(R.string.give_up_add_bankcard);
        }else if(bindFrom == 3){
            giveUpMsg = getString(R.string.give_up_set_pay_pwd);
        }else if(bindFrom == 2){
            giveUpMsg = getString(R.string.give_up_add_bankcard);
        }else if(bindFrom == 4){
            giveUpMsg = getString(R.string.give_up_recover_pwd);
        }else if(bindFrom == 5){
            giveUpMsg = getString(R.string.give_up_add_bankcard);
        }
        return giveUpMsg;
    }

    /**
     * The result depends only on bindFrom, not on step, with the same grouping of codes as
     * getGiveUpMessage.
     */
    public String getTitleForStep(){
        String title = "";
        if(bindFrom == 1){
            title = getString(R.string.title_add_bankcard);
        }else if(bindFrom == 3){
            title = getString(R.string.title_set_pay_pwd);
        }else if(bindFrom == 2){
            title = getString(R.string.title_add_bankcard);
        }else if(bindFrom == 4){
            title = getString(R.string.str_forget_pay_pwd);
        }else if(bindFrom == 5){
            title = getString(R.string.title_add_bankcard);
        }
        return title;
    }

    /**
     * 监听是否退出绑定银行卡
     */
    @Override
    public void onConfirmExit() {
        finish();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onBackPressed(){
        dismissKeyboard();
        if(step == 0){
            if(getSupportFragmentManager().getBackStackEntryCount() > 0){
                // The title is set back to the bindFrom title before the pop, so a title set by
                // the pushed fragment is replaced.
                setTitle(getTitleForStep());
                getSupportFragmentManager().popBackStack();
            }else{
                // Reached only when nothing is on the back stack; registering this activity as
                // listener makes a confirm call onConfirmExit, which finishes it.
                HintDialog dialog = HintDialog.newInstance(getGiveUpMessage(), 102);
                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), "HintMessageDialog");
            }
        }else if(step == 2){
            // If no fragment carries this tag, back does nothing at step 2.
            SetPayPasswordFragment payFragment = (SetPayPasswordFragment)getSupportFragmentManager().findFragmentByTag("set_pay_password");
            if(payFragment != null){
                payFragment.back();
            }
        }
    }
}
