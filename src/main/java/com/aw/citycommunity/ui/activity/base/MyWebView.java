/*
 * A WebView that enables JavaScript and registers a Java object under the name imagelistener.
 * After a page loads, injectImageClickListeners runs a script that gives every img element a click
 * handler. A click calls openImage with that image's address and a comma-joined list of all
 * addresses; openImage moves to the handler's thread and opens PictureBigActivity with the list
 * and the clicked position. Each touch press also nudges the scroll by one pixel and back.
 */
package com.aw.citycommunity.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aw.citycommunity.widget.picturebig.PictureBigActivity;

import java.util.ArrayList;

public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public MyWebView(Context context) {
        super(context);
        initSettings(context);
    }

    /**
     * Both constructors call this once, so every instance starts with the same settings;
     * WebViewActivity later changes zoom, viewport and scale.
     */
    private void initSettings(final Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);//启用 JavaScript
        webSettings.setAllowFileAccess(true);// 允许文件访问
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(false);// 不使用内置缩放控件

        getSettings().setPluginState(WebSettings.PluginState.ON);                 // 支持插件
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);    // 支持自动弹窗
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(false);

        this.setBackgroundColor(Color.TRANSPARENT);
        // handler is a field initializer, which runs before the constructor body calls
        // initSettings, so the listener gets a non-null Handler tied to the constructing thread's
        // Looper.
        addJavascriptInterface(new JsImageListener(context,handler),IMAGE_LISTENER_NAME);
    }

    //JS 调用 Java 的注册对象名称
    public static final String IMAGE_LISTENER_NAME="imagelistener";
    private Handler handler=new Handler();
    /**
     - JS调用java事件注册
     */
    public class JsImageListener{

        private Context context;

        private Handler handler;

        public JsImageListener(Context context,Handler handler){
            this.context=context;
            this.handler=handler;
        }

        //定义JS需要调用的方法
        @JavascriptInterface
        public void openImage(final String imageUrl, final String allUrls){
            if(handler!=null){
                // JavaScript interface methods run on a WebView background thread, so the work is
                // posted to the handler's thread before an activity is started.
                handler.post(new Runnable() {

                    @Override
                    public void run() {

                        // The injected list ends with a comma, and split drops trailing empty
                        // strings, so "a.png,b.png," gives two entries.
                        String[] uris=allUrls.split(",");
                        ArrayList<String> uriList=new ArrayList<String>();
                        for (int i = 0; i < uris.length; i++) {
                            String uri=uris[i];
                            if(!imageUrl.equals(uri)){
                            }
                            // Every address is kept, including the clicked one, so the list
                            // follows the page's image order.
                            uriList.add(uri);

                        }

                        // Example: with the list [a, b, c] and imageUrl b, the index is 1 and is
                        // sent as position. A click on a gives 0, and an index of 0 or -1 (not
                        // found) sends no position extra.
                        int clicked=uriList.indexOf(imageUrl);
                        Intent intent=new Intent();
                        intent.setClass(context, PictureBigActivity.class);
                        intent.putExtra("picture_uris", uriList);
                        if(clicked>0){
                            intent.putExtra("position", clicked);
                        }
                        context.startActivity(intent);
                    }
                });
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时先滚动一像素再滚回原位置
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // Each scrollTo that changes the offset fires onScrollChanged, so a press produces
            // scroll notifications while the offset ends where it started.
            int height = getScrollY();
            scrollTo(getScrollX(), getScrollY()+1);
            scrollTo(getScrollX(), height);
        }
        return super.onTouchEvent(event);
    }

    private float lastTouchY;

    private BottomListener bottomListener;

    public BottomListener getBottomListener() {
        return bottomListener;
    }

    public void setBottomListener(BottomListener onBottomListener) {
        this.bottomListener = onBottomListener;
    }

    public interface BottomListener {
        void onBottomClick(View currentView);
    }

    // 为网页中的图片注入点击事件
    public void injectImageClickListeners() {
        // Built as a javascript: URL so loadUrl runs it in the current page. imgurl is shared by
        // every handler and is complete by the time any click happens, so it lists all images with
        // a trailing comma. Only images present when this runs get a handler, so it must run after
        // the page finishes loading, as WebViewActivity does.
        StringBuilder builder = new StringBuilder();
        builder.append("javascript:(function(){")
                .append("var objs = document.getElementsByTagName(\"img\");")
                .append("var imgurl=''; for(var i=0;i<objs.length;i++) ")
                .append(" {")
                .append("imgurl+=objs[i].src+',';")
                .append("    objs[i].onclick=function() ")
                .append("     {          window." + IMAGE_LISTENER_NAME + ".openImage(this.src, imgurl);")
                .append("      }")
                .append("  }")
                .append("})()");
        loadUrl(builder.toString());
    }
}
