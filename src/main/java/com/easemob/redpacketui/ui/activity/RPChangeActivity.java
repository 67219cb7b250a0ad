/*
 * Hosts the balance screen and its identity-verification path. The intent supplies a RedPacketInfo
 * and a TokenData for ChangeFragment, or a from-type marker that opens VerifyIdentityFragment
 * instead. Fragments drive the shared title bar through setTitle, setRightImageVisible and
 * applyTheme, and drive the progress bar through showProgress and hideProgress. onBackPressed
 * unwinds up to two pushed fragments and restores the balance look of the title bar when returning
 * to the root. It refreshes ChangeFragment only when static flags on both fragment classes are
 * set.
 */
package com.easemob.redpacketui.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.easemob.redpacketsdk.bean.RedPacketInfo;
import com.easemob.redpacketsdk.bean.TokenData;
import com.aw.citycommunity.R;
import com.easemob.redpacketui.base.BaseActivity;
import com.easemob.redpacketui.netstatus.NetworkStatus;
import com.easemob.redpacketui.ui.fragment.ChangeFragment;
import com.easemob.redpacketui.ui.fragment.VerifyIdentityFragment;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

public class RPChangeActivity extends RPBaseActivity {

    private RPTitleBar titleBar;
    private TokenData tokenData;
    private RedPacketInfo redPacketInfo;
    /**
     * Only switched between VISIBLE and GONE, by showProgress and hideProgress.
     */
    private ProgressBar progressBar;
    @Override
    protected void readIntentExtras(Bundle savedInstanceState) {
        // Either may be null if the caller left it out; both are only passed on to ChangeFragment.
        redPacketInfo = getIntent().getParcelableExtra("red_packet_info");
        tokenData = getIntent().getParcelableExtra("token_data");
    }

    @Override
    protected void onNetworkChanged(NetworkStatus.NetType netType) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_change;
    }

    @Override
    protected void initViews(Bundle savedInstance) {
        progressBar = (ProgressBar)findViewById(R.id.progressBar1);
        titleBar = (RPTitleBar) findViewById(R.id.change_title_bar);
        titleBar.setSubTitle(getString(R.string.subtitle_content));
        // The right image starts hidden and appears only through setRightImageVisible.
        titleBar.setRightImageLayoutVisibility(View.GONE);

        titleBar.setLeftLayoutClickListener(new ChangeLeftClickListener(this));
        titleBar.setRightImageLayoutClickListener(new ChangeRightClickListener(this));

        // hasExtra is checked first so that equals is not called when the extra is absent.
        if(getIntent().hasExtra("extra_from_type") && getIntent().getStringExtra("extra_from_type").equals("from_send_packet")){
            setTitle(context.getString(R.string.verify_identity));
            // false selects the black-on-white theme for the verification entry; the other branch
            // does not call applyTheme here.
            applyTheme(false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.change_fragment_container, VerifyIdentityFragment.newInstance(0, ""), "tag_verify_identity")
                    .commit();
        }else{
            // Root fragments are added without the back stack, so a back-stack count of 0 means
            // the root is showing and back finishes the activity.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.change_fragment_container, ChangeFragment.newInstance(redPacketInfo, tokenData), "tag_change")
                    .commit();
        }
    }

    /**
     * 标题栏
     */
    public void setTitle(String title){
        // Null or empty titles are ignored and the current one stays.
        if(!TextUtils.isEmpty(title))
            titleBar.setTitle(title);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    public void setRightImageVisible(boolean isVisible){
        if(isVisible){
            titleBar.setRightImageLayoutVisibility(View.VISIBLE);
        }else{
            titleBar.setRightImageLayoutVisibility(View.GONE);
        }
    }

    @Override
    protected void onReload() {

    }

    /**
     * 应用主题
     */
    public void applyTheme(boolean isShow) {
        if(isShow){
            titleBar.setLeftImageResource(R.drawable.rp_back_arrow_yellow);
            titleBar.setTitleColor(ContextCompat.getColor(context, R.color.title_color));
            titleBar.setSubTitleColor(ContextCompat.getColor(context, R.color.title_transparent_color));
            titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.top_red_color));
        }else{
            titleBar.setLeftImageResource(R.drawable.rp_back_arrow_black);
            titleBar.setTitleColor(ContextCompat.getColor(context, R.color.text_all_black));
            titleBar.setSubTitleColor(ContextCompat.getColor(context, R.color.text_transparent_black));
            titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.background_white));
        }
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
     * A bar left INVISIBLE is changed by neither method, because each acts only on one exact
     * state.
     */
    public void hideProgress(){
        if(progressBar.getVisibility() == View.VISIBLE){
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showProgress(){
        if(progressBar.getVisibility() == View.GONE){
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed(){
        dismissKeyboard();
        // A count of 1 returns to the root balance screen and a count of 2 returns to the first
        // pushed screen; a count above 2 changes nothing.
        if(getSupportFragmentManager().getBackStackEntryCount()>0){
            if(getSupportFragmentManager().getBackStackEntryCount()==1){
                setRightImageVisible(false);
                applyTheme(true);
                setTitle(getString(R.string.title_small_change));
                getSupportFragmentManager().popBackStack();
                // ChangeFragment.needRefresh is cleared whenever it is set, even if
                // VerifyIdentityFragment.needRefresh is false, so a refresh needs both flags set
                // at this moment. popBackStack runs asynchronously, but the root is not on the
                // back stack, so the tag lookup still finds it.
                if(ChangeFragment.needRefresh){
                    ChangeFragment.needRefresh = false;
                    if(VerifyIdentityFragment.needRefresh){
                        VerifyIdentityFragment.needRefresh = false;
                        ChangeFragment changeFragment = (ChangeFragment)getSupportFragmentManager().findFragmentByTag("tag_change");
                        if(changeFragment != null){
                            changeFragment.refresh();
                        }
                    }
                }
            }else if(getSupportFragmentManager().getBackStackEntryCount() == 2){
                // Only the title is reset here; the theme and the right image are left as they
                // are.
                setTitle(getString(R.string.title_change_withdraw));
                getSupportFragmentManager().popBackStack();
            }
        }else{
            finish();
        }
    }
}
