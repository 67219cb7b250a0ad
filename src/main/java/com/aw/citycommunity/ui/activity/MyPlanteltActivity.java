/*
 * Shows the user's plant listings, titled and published as wanted when the "type" extra is "1" and
 * as for sale otherwise. The whole intent extras are forwarded to a PlantletListFragment, which
 * does the listing, while the toolbar action opens the matching publish screen.
 */
package com.aw.citycommunity.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.aw.citycommunity.R;
import com.aw.citycommunity.ui.activity.base.TitleActivity;

import listener.MenuItemClickListener;

import app.fragment.PlantletListFragment;

import app.util.ActivityNavigator;

/**
 * 我的 苗木 出售/求购
 */
public class MyPlanteltActivity extends TitleActivity {

    private PlantletListFragment fragment;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContentLayout(R.layout.activity_my_plantelt);
        type = getIntent().getStringExtra("type");
        if("1".equals(type)){
            setTitle("苗木求购");
        }else{
            setTitle("苗木出售");
        }
        applyTransitionAnim();
        fragment = new PlantletListFragment();
        // Passes every extra, such as type and is_current_user from the publish overview, on to
        // the fragment.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
    }

    private void applyTransitionAnim() {
        inflateToolbarMenu(R.menu.publish);
        setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            protected boolean onMenuItemClicked(MenuItem item) {
                // type is read at click time, so the choice follows the extra given at launch.
                if ("1".equals(type)) {
                    ActivityNavigator.startActivity(getContext(), PublishSeekPlantletActivity.class);
                } else {
                    ActivityNavigator.startActivity(getContext(), PublishPlantletActivity.class);
                }
                return true;
            }
        });
    }
}
