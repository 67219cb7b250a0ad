/*
 * Shows a tabbed two-page pager, a MeetFragment first and a LuckyDrawFragment second, but only
 * while the user is logged in. initViews asks for location permission, builds the page list and
 * sets viewReady. After that, onResume, onHiddenChanged and setUserVisibleHint each call
 * tryLazyLoad. When the user is logged out it shows a login prompt and detaches the adapter; when
 * logged in it attaches the adapter once. The location icon opens address selection, and the
 * chosen place comes back through onActivityResult to move the first page's map.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.ui.activity.LoginActivity;
import com.aw.citycommunity.ui.activity.SelectAddressActivity;
import com.aw.citycommunity.util.PageNavigator;
import com.baidu.mapapi.search.core.PoiInfo;

import app.base.BaseFragment;
import app.util.ActivityNavigator;
import common.adapter.PagerFragmentAdapter;
import listener.SafeClickListener;
import permission.PermissionChecker;
import permission.PermissionNames;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

public class FoundFragment extends BaseFragment {

   private ViewPager viewPager;
   private TabLayout tabLayout;
   private ImageView locationIcon;
   private List<BaseFragment> fragments;
   private MeetFragment nearbyFragment;

   private final int locationRequestCode = 42134;

   @Override
   public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup rootContainer, @Nullable Bundle savedInstanceBundle) {
      return inflater.inflate(R.layout.fragment_found, null, false);
   }

   @Override
   protected void initViews() {
      // The request is only fired here and its answer is not awaited, so the pages are built
      // whether or not permission is granted.
      requestLocationPermission();

      nearbyFragment = new MeetFragment();

      // List order fixes page order: index 0 must stay nearbyFragment, because page 0 controls the
      // location icon and onActivityResult moves nearbyFragment.
      fragments = new ArrayList<>();
      fragments.add(nearbyFragment);
      fragments.add(new LuckyDrawFragment());

      locationIcon = (ImageView) findView(R.id.search_location);

      viewPager = (ViewPager) findView(R.id.viewpager);
      tabLayout = (TabLayout) findView(R.id.tab_layout);
      tabLayout.setTabMode(TabLayout.MODE_FIXED);

      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageSelected(int i) {
            // the location button only applies to the first page
            if (i == 0) {
               locationIcon.setVisibility(View.VISIBLE);
            } else {
               locationIcon.setVisibility(View.GONE);
            }
         }

         @Override
         public void onPageScrolled(int i, float v, int i1) {
         }

         @Override
         public void onPageScrollStateChanged(int i) {
         }
      });

      // Every tryLazyLoad caller checks viewReady, because viewPager, tabLayout and locationIcon
      // are null until this method has run.
      viewReady = true;
   }

   private void requestLocationPermission() {
      PermissionChecker permissionChecker = new PermissionChecker(getContext());
      boolean needsRequest = permissionChecker.lacksPermissions(PermissionNames.LOCATION);

      // PermissionGen is asked only when the checker reports a missing location permission, and
      // its answer carries request code 7.
      if (needsRequest) {
         PermissionGen.with(getActivity())
            .addRequestCode(7)
            .permissions(PermissionNames.LOCATION)
            .request();
      }
   }

   @Override
   protected View getContentView() {
      return findView(R.id.found_root);
   }

   /**
    * Mirrors the last onHiddenChanged value; it starts false, so the first onResume after
    * initViews loads the pages.
    */
   protected boolean hidden;

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      this.hidden = hidden;
      // Loads when the fragment is shown again after being hidden, provided dataLoaded is false
      // and the views exist.
      if (!hidden && !dataLoaded && viewReady) {
         tryLazyLoad();
      }
   }

   protected boolean dataLoaded;

   protected boolean viewReady;

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // This hint can arrive before the views are inflated when the fragment sits in a pager,
      // hence the viewReady check.
      if (isVisibleToUser && viewReady) {
         tryLazyLoad();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      if (!hidden && viewReady) {
         tryLazyLoad();
      }
   }

   public void tryLazyLoad() {
      // When logged out, the adapter is cleared so that the next call made after login finds it
      // null and builds the pages again.
      if (!ChatApplication.getInstance().isLoggedIn()) {
         showLoading("\u767b\u5f55\u540e\u53ef\u67e5\u770b\u6d88\u606f\u754c\u9762");
         viewPager.setAdapter(null);
      } else {
         showContent();
         // The pages are built only while no adapter is set, so the repeated calls from onResume,
         // onHiddenChanged and the visibility hint do not recreate the child fragments.
         if (viewPager.getAdapter() == null) {
            List<String> titles = new ArrayList<>();
            titles.add("\u9047\u89c1");
            titles.add("\u62bd\u5956");
            // The offscreen limit equals the page count (2), so both child pages stay alive while
            // the user swipes between them.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(new PagerFragmentAdapter(getChildFragmentManager(), fragments, titles));
            tabLayout.setupWithViewPager(viewPager);

            // The click listener is set only after the pages exist, so the icon does nothing while
            // the user is logged out.
            locationIcon.setOnClickListener(locationClickListener);
         }
      }
   }

   @Override
   public void showLoading(String message) {
      // The loading state shows the not_login image with the message; tapping it starts
      // LoginActivity with "WEL_COME" set to "2" in the bundle.
      super.showMessage(R.mipmap.not_login, message, new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("WEL_COME", "2");
            ActivityNavigator.startWithBundle(getContext(), LoginActivity.class, bundle);
         }
      });
   }

   SafeClickListener locationClickListener = new SafeClickListener() {
      @Override
      protected void onSafeClick(View view) {
         switch (view.getId()) {
            case R.id.search_location:
               // The city comes from the USER_INFO preferences, with a fixed default when none is
               // stored, and is sent with request code 42134, which onActivityResult checks.
               SharedPreferences preferences = getContext().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
               String city = preferences.getString("user_info_city", "\u5317\u4eac");
               PageNavigator.openSelectAddress(getActivity(), 42134, city);
               break;
         }
      }
   };

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // Only an OK result with an intent and code 42134 is handled. The POI list must exist and
      // hold the chosen index (default 0), or get throws; the chosen point's latitude and
      // longitude then move nearbyFragment.
      if (resultCode == Activity.RESULT_OK && intent != null && requestCode == 42134) {
         ArrayList<PoiInfo> pois = intent.getParcelableArrayListExtra(SelectAddressActivity.POI_LIST_KEY);
         int position = intent.getIntExtra(SelectAddressActivity.SELECT_POI_POS_KEY, 0);
         PoiInfo info = pois.get(position);
         nearbyFragment.moveTo(info.location.latitude, info.location.longitude);
      }
   }
}
