/*
 * Lists service categories, each row showing its catalog name above a four-column grid of that
 * category's services. Tapping a grid cell hands the service to openCatalog, which compares the
 * service's catalog id against fixed ids and opens the matching screen through ActivityNavigator.
 * Extras are passed where one screen serves several ids. Services whose id matches none of them
 * fall back to a web view when they carry a URL. The Activity passed in is kept for the login
 * check that guards the payment entry.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ServiceAllEntity;
import com.aw.citycommunity.entity.ServiceEntity;
import com.aw.citycommunity.ui.activity.BoozeActivity;
import com.aw.citycommunity.ui.activity.CarpoolActivity;
import com.aw.citycommunity.ui.activity.DatingActivity;
import com.aw.citycommunity.ui.activity.HotelActivity;
import com.aw.citycommunity.ui.activity.NewsActicity;
import com.aw.citycommunity.ui.activity.PayWebViewActivity;
import com.aw.citycommunity.ui.activity.PlantletActivity;
import com.aw.citycommunity.ui.activity.PositionAndRecruitActivity;
import com.aw.citycommunity.ui.activity.RentActivity;
import com.aw.citycommunity.ui.activity.RentPurchaseActivity;
import com.aw.citycommunity.ui.activity.SecondActivity;
import com.aw.citycommunity.ui.activity.SecondGoodsActivity;
import com.aw.citycommunity.ui.activity.base.WebViewActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.ninegridimageview.SquareImage;
import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.MaxRecyclerView;
import com.sdu.didi.openapi.DIOpenSDK;

import app.util.ActivityNavigator;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.decoration.SpacingDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * Description  商城全部服务
 */
public class ServiceAllAdapter extends RecyclerListAdapter<ServiceAllEntity> {
    private Activity activity;
    public ServiceAllAdapter(Activity context, List<ServiceAllEntity> list) {
        super(context, list);
        this.activity = context;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_service_all;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding databinding, ServiceAllEntity item, int position) {
        holder.setText4(R.id.service_name_tv, item.getCatalog().getCatalogName());    // 服务总文件夹名称
        MaxRecyclerView gv = (MaxRecyclerView) holder.findView(R.id.recycler_view);
        gv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // A layout manager can be set again on a recycled view, but item decorations accumulate.
        // The view's tag under its own id therefore marks that the 17dp, four-column spacing
        // decoration has already been added.
        if (gv.getTag(R.id.recycler_view) == null) {
            gv.addItemDecoration(new SpacingDecoration(DensityUtil2.dpToPx(getContext(), 17.0F), 4));
            gv.setTag(R.id.recycler_view, Boolean.TRUE);
        }
        // A fresh inner adapter is made on each bind, and the click listener resolves the tapped
        // cell through that same adapter.
        final ServiceAdapter adapter = new ServiceAdapter(getContext(), item.getCatalogList());
        gv.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCatalog(adapter.getItem(position));
            }
        });


    }

    private void openCatalog(ServiceEntity category) {
//        岗位招聘
        if ("862589288708784128".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), PositionAndRecruitActivity.class);
        }
//            二手货交易
        else if ("862589835234983936".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), SecondGoodsActivity.class);
        }
//             婚恋交友
        else if ("862589977472221184".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), DatingActivity.class);
        }
//                 鲜花绿植
        else if ("862590074440335360".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), PlantletActivity.class);
        }
//                    酒店
        else if ("862590814651105280".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), HotelActivity.class);
        }
//                            美酒
        else if ("862590921962373120".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), BoozeActivity.class);
        }
//                                拼车
        else if ("862591023594553344".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), CarpoolActivity.class);
        }
//                                    滴滴出行
        else if ("862591139667722240".equals(category.getCatalogId())) {
            // This branch does not go through ActivityNavigator. The SDK is registered on each tap
            // and its map type set to Baidu before the page is shown with an empty parameter map.
            DIOpenSDK.registerApp(getContext(), "YOUR_DIDI_APP_ID", "YOUR_DIDI_APP_SECRET");
            //设置地图类型
            DIOpenSDK
                    .setMapSdkType(DIOpenSDK.MapLocationType.BAIDU);
            HashMap<String, String> map = new HashMap<String, String>();
            DIOpenSDK.showDDPage(getContext(), map);
        }
//                                        二手房
        else if ("862591259205386240".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), SecondActivity.class);
        } else if ("862591401014804480".equals(category.getCatalogId())) {
            // This id and the one below both open RentPurchaseActivity, told apart only by the
            // "type" extra: "2" here and "1" below.
            Bundle bundle = new Bundle();
            bundle.putString("type","2");
            ActivityNavigator.start(getContext(), RentPurchaseActivity.class,bundle);
        }
//                                            租房
        else if ("862591516446244864".equals(category.getCatalogId())) {
            ActivityNavigator.start(getContext(), RentActivity.class);
        }
//                                                新房
        else if ("862591600265216000".equals(category.getCatalogId())) {
            Bundle bundle = new Bundle();
            bundle.putString("type","1");
            ActivityNavigator.start(getContext(), RentPurchaseActivity.class, bundle);
        }
//                                                当地消息
        else if ("862591796390871040".equals(category.getCatalogId())) {
            // Both news entries open NewsActicity and are told apart by the "parent_news_type"
            // extra, "1" or "2".
            Bundle bundle = new Bundle();
            bundle.putString("parent_news_type", "1");
            ActivityNavigator.start(getContext(), NewsActicity.class, bundle);
        }
//                                                    实务资讯
        else if ("862591882223108096".equals(category.getCatalogId())) {
            Bundle bundle = new Bundle();
            bundle.putString("parent_news_type", "2");
            ActivityNavigator.start(getContext(), NewsActicity.class, bundle);
        }
//                                                        缴费项
        else if ("862590298483277824".equals(category.getCatalogId())) {
            // The payment web view starts only when BizUtils.isLoggedIn returns true; otherwise
            // this method starts nothing. The service's own URL is passed under "KEY_URL", even if
            // it is empty.
            if (BizUtils.isLoggedIn(activity)) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL",category.getUrl());
                ActivityNavigator.start(getContext(), PayWebViewActivity.class,bundle);
            }
        }
        else if (!StringUtil.isEmpty((CharSequence) category.getUrl())){
            Bundle bundle = new Bundle();
            bundle.putString("KEY_URL",category.getUrl());
            ActivityNavigator.start(getContext(), WebViewActivity.class,bundle);
        }
    }

    /**
     * Binds one grid cell per service with its name and image. As an inner class, each instance
     * holds a reference to the enclosing adapter.
     */
    public class ServiceAdapter extends RecyclerListAdapter<ServiceEntity> {
        public ServiceAdapter(Context context, List<ServiceEntity> list) {
            super(context, list);
        }

        @Override
        public int getLayoutRes(int viewType) {
            return R.layout.grid_item_service;
        }

        @Override
        public void bindItem(ViewHolder holder, ViewDataBinding databinding, ServiceEntity item, int position) {
            holder.setText4(R.id.service_name_tv, item.getCatalogName());

            SquareImage iv = (SquareImage) holder.findView(R.id.service_img);
            // Loaded with ImageLoader.load rather than the error-image variant.
            ImageLoader.load(getContext(), iv, item.getImgPath());
        }

    }
}
