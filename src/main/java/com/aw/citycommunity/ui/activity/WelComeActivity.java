/*
 * Works as the entry screen. It goes full-screen, asks for runtime permissions, and reads saved
 * login data from the "USER_INFO" preferences. On first launch it shows a three-page guide; on
 * later launches it plays a GIF once and, after the GIF's total frame time, moves to
 * IndexActivity. When auto-login is on, it also sends a login request through the presenter, and
 * the callback saves credentials again. Every route to IndexActivity goes through jumpHandler. The
 * navigated flag lets the GIF timer, the back key or the guide button open IndexActivity only
 * once.
 */
package com.aw.citycommunity.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.service.WelComeService;
import com.aw.citycommunity.ui.activity.base.BaseAppCompatActivity;
import com.aw.citycommunity.util.PreferenceHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.SpinView;

import api.listener.LoginCallback;

import api.callback.UserCallback;

import app.presenter.OrderApi;

import app.presenter2.LoginPresenter;

import app.util.ActivityNavigator;

import app.image.BitmapUtil;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.util.ArrayList;

public class WelComeActivity extends BaseAppCompatActivity {
    /**
     * Delay before the jump, in milliseconds. It starts at 0 and is filled by adding up the GIF
     * frame delays once the GIF has loaded.
     */
    private int splashDelay = 0;
    /**
     * Preference key that records that the first-launch guide has been shown.
     */
    public static final String HAS_LOCK_KEY = "haslock2.0";
    private ImageView welcomeBgImage;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String telephone;
    private String password;
    private boolean autoLogin;
    private String latitude;
    private String longitude;
    private OrderApi loginHelper;
    private Bitmap splashBitmap;
    private SoundPool soundPool;
    private SpinView spinView;
    private int[] welcomeImages = {R.mipmap.welcome_guide_1, R.mipmap.welcome_guide_2, R.mipmap.welcome_guide_3};
    /**
     * Set only inside jumpHandler, so the first of the GIF timer, back key or guide button wins,
     * and later triggers do nothing.
     */
    private volatile boolean navigated = false;

    private String openId;

    private String thirdPartyName;

    private String thirdPartyIcon;

    private String thirdPartyUid;

    private String permissionLog;

    private final int PERMISSION_REQUEST_CODE = 0x7f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this call comes
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏虚拟按键
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_wel_come);
        // Permissions are requested before initData, but nothing here waits for the answer;
        // loading and login continue right away.
        requestPermissions2();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        loginHelper = new LoginPresenter(this, loginCallback);
        prefs = getSharedPreferences("USER_INFO", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The four values read here are the inputs to autoLoginIfNeeded and to the login callback,
        // and they are written back under the same keys.
        autoLogin = prefs.getBoolean("auto_login", false);
        telephone = prefs.getString("user_info_telephone", "");
        password = prefs.getString("user_info_password", "");
        openId = prefs.getString("user_info_openid", "");
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);
        ViewPager welcomePager = (ViewPager) findViewById(R.id.welcome_view_pager);
        welcomeBgImage = (ImageView) findViewById(R.id.welcome_bg_img);
        spinView = (SpinView) findViewById(R.id.welcome_spin_view);
        // The flag is committed as soon as the guide is chosen, so the guide appears only on the
        // very first launch, even if the user leaves before the last page.
        if (!preferenceHelper.getBoolean(HAS_LOCK_KEY, false)) {
            preferenceHelper.putBooleanAndCommit(HAS_LOCK_KEY, true, true);
            welcomePager.setAdapter(new WelcomePagerAdapter());
        } else {
            //show welcome gif
            showWelcomeGif();
        }
        if (autoLogin) {
            //尝试自动登录
            autoLoginIfNeeded();
        }
        // 设置虚拟按键隐藏
        View decorView = getWindow().getDecorView();
        // Replaces the single hide-navigation flag set in onCreate with the full immersive set, so
        // navigation and status bars stay hidden.
        decorView
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    public void showContent() {
    }

    @Override
    public void hideAll() {

    }

    private void showWelcomeGif() {
        welcomeBgImage.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(Integer.valueOf(R.mipmap.welcome_gif))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<Integer, GlideDrawable>() {
                    // Returning false leaves failure handling to Glide, and startDelayedJump is
                    // never called on this path, so without the GIF only the back key leaves the
                    // screen.
                    @Override
                    public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Assumes the loaded resource is an animated GIF; the frame loop below
                        // needs its decoder.
                        GifDrawable gifDrawable = (GifDrawable) resource;
                        GifDecoder gifDecoder = gifDrawable.getDecoder();
                        // 累加 gif 每一帧的时长作为跳转延时
                        for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                            splashDelay = splashDelay + gifDecoder.getDelay(i);
                        }
                        startDelayedJump();
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(welcomeBgImage,1));

        // WelComeService is started only on this path, not when the first-launch guide is shown.
        startService(new Intent(WelComeActivity.this, WelComeService.class));
    }

    private void startDelayedJump() {
        // The sleep runs on a worker thread so the UI thread is never blocked. The navigation
        // itself is posted to jumpHandler so that startActivity and finish run on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(splashDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                jumpHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * Created while the activity is built on the UI thread, so its messages are handled on that
     * thread's looper.
     */
    private Handler jumpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!navigated) {
                navigated = true;
                Intent i = new Intent(WelComeActivity.this, IndexActivity.class);
                startActivity(i);
                finish();
            }
        }
    };

    /**
     * 自动登录
     */
    private void autoLoginIfNeeded() {

        latitude = prefs.getString("user_info_lat", "");
        longitude = prefs.getString("user_info_lng", "");


        // Saved phone and password take priority; the open-id login is tried only when either of
        // them is empty, and nothing is sent when all three are empty.
        if (!StringUtil.isEmpty((CharSequence) telephone)
                && !StringUtil.isEmpty((CharSequence) password)) {
            //有用户名和密码执行登录操作
            loginHelper.updateOrderStatus(telephone, password, latitude,
                    longitude);
        } else {
            if (!StringUtil.isEmpty((CharSequence) openId)) {
                //第三方登录
                loginHelper.createOrderWithItems(openId, thirdPartyName, thirdPartyIcon,
                        latitude, longitude, thirdPartyUid);
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back skips the splash and goes on to IndexActivity instead of closing the app; the key
        // event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            jumpHandler.sendEmptyMessage(1);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions2() {
        // Runtime permission checks exist only from Android M on, so older versions skip the whole
        // block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (addPermissionIfDenied(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionLog += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            // 读取手机状态
            if (addPermissionIfDenied(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionLog += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            // A request goes out only if at least one permission was collected above.
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * A permission is added to the request list only when it is denied and no rationale should be
     * shown. In that case the method returns false. It returns true both when the permission is
     * already granted and when a rationale should be shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermissionIfDenied(ArrayList<String> permissions, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissions.add(permission);
                return false;
            }
        } else { // PERMISSION_GRANTED
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds one full-page view for each entry in welcomeImages, and only the last page offers the
     * two action buttons.
     */
    class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return welcomeImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated without a parent and added to the container by hand, and
            // isViewFromObject matches on that same view.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.welcome_pager_adapter, null);
            ImageView img = (ImageView) view.findViewById(R.id.pager_adapter_welcome_img);
            Button lookNowBtn = (Button) view.findViewById(R.id.look_now_btn);
            Button loginRegBtn = (Button) view.findViewById(R.id.reg_login_btn);
            img.setImageBitmap(BitmapUtil.readBitmap(context, welcomeImages[position]));
            // On the last guide page both buttons are shown and wired to buttonClickListener; on
            // earlier pages they are invisible but still take up space.
            if (position == welcomeImages.length - 1) {
                lookNowBtn.setVisibility(View.VISIBLE);
                lookNowBtn.setVisibility(View.VISIBLE);
                loginRegBtn.setVisibility(View.VISIBLE);
                lookNowBtn.setOnClickListener(buttonClickListener);
                loginRegBtn.setOnClickListener(buttonClickListener);
            } else {
                lookNowBtn.setVisibility(View.INVISIBLE);
                loginRegBtn.setVisibility(View.INVISIBLE);
            }
            container.addView(view);
            return view;
        }
    }


    LoginCallback loginCallback = new UserCallback() {
        @Override
        public void onLogoutStart() {

        }

        // Saves the phone and password that were used for the request and turns on auto-login for
        // the next start.
        @Override
        public void onUserRegistered(ResponseEntity<UserEntity> responseInfo) {
            prefsEditor.putString("user_info_telephone", telephone);
            prefsEditor.putString("user_info_password", password);
            prefsEditor.putBoolean("auto_login", true);
            prefsEditor.commit();
        }


        @Override
        public void onUserUpdated(ResponseEntity<UserEntity> result) {
            prefsEditor.putString("user_info_openid", openId);
            prefsEditor.putBoolean("auto_login", true);
            prefsEditor.commit();
            // Assumes the response holds a user. An open-id account without a phone number is sent
            // to RegRexActivity with active type "3" to add one.
            if (StringUtil.isEmpty((CharSequence) result.getResult().getTelephone())) {
                //没有手机号时跳转补充
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_openid_user", result.getResult());
                bundle.putString("active_type", "3");
                ActivityNavigator.startActivity(WelComeActivity.this, RegRexActivity.class, bundle);
            }
        }
    };

    View.OnClickListener buttonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.look_now_btn:
                    jumpHandler.sendEmptyMessage(1);
                    break;
                // Opens LoginActivity with the "WEL_COME" marker. This activity is not finished
                // and navigated stays false, so the splash jump can still happen later.
                case R.id.reg_login_btn:
                    Bundle bundle = new Bundle();
                    bundle.putString("WEL_COME", "1");
                    ActivityNavigator.startActivity(WelComeActivity.this, LoginActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    };
}
