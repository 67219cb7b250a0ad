/*
 * Gathers filters for finding strangers into one FriendParam that is bound to the layout, then
 * opens SearchResultActivity with it. onCreate binds the layout and creates that object before
 * applyTransitionAnim wires the views, because every listener and the default sex write into it.
 * Sex comes from a three-cell grid, age, single status and job come from list dialogs, and the
 * keyword comes from the search field. The first entry of each dialog clears its filter to null.
 * The search button puts the current param into a bundle under "friend_param_entity".
 */
package com.aw.citycommunity.chat.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.aw.citycommunity.R;
import com.aw.citycommunity.chat.entity.ImageAndText;
import com.aw.citycommunity.chat.entity.param.FriendParam;
import com.aw.citycommunity.ui.activity.base.TitleActivity;
import com.zenriren.util.phone.DensityUtil;

import app.adapter2.SexSelectAdapter;

import app.databinding.ActivityConditionsSearchBinding;

import com.aw.citycommunity.dialog.GoodsCountDialog;

import ui.decoration.SpacingDecoration;

import ui.adapter.TextGrowthWatcher;

import app.util.ActivityNavigator;

import com.aw.citycommunity.dialog.GoodsCountItemListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConditionsSearchActivity extends TitleActivity {
    private SexSelectAdapter friendAdapter;

    private ActivityConditionsSearchBinding binding;
    private RecyclerView recyclerView;
    private GoodsCountDialog ageDialog, singleDialog, jobDialog;
    private EditText searchEditText;
    /**
     * Shared, mutable filter object: created in onCreate, changed by every listener below, and
     * sent as-is when searching.
     */
    private FriendParam friendParam;


    /**
     * Position 0 clears the age filter; any other position is stored as its index string, so the
     * fourth item gives "3", not the item's text.
     */
    GoodsCountItemListener ageListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ageDialog.dismiss();
            friendParam.setAge(position == 0 ? null : String.valueOf(position));
        }
    };

    /**
     * singles has "不限" added at index 0, so position n stands for array entry n-1 and stores "n";
     * for example, the first array entry is position 1 and gives "1".
     */
    GoodsCountItemListener singleListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            singleDialog.dismiss();
            friendParam.setSingle(position == 0 ? null : String.valueOf(position));
        }
    };

    /**
     * Unlike age and single, job stores the item text and also updates the row label; at position
     * 0 the label shows item 0 while job becomes null.
     */
    GoodsCountItemListener jobListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            jobDialog.dismiss();
            binding.jobView.setValueText(jobDialog.getItem(position));
            friendParam.setJob(position == 0 ? null : jobDialog.getItem(position));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be attached before bind, because getContentView returns the view that
        // attachContentLayout installed.
        attachContentLayout(R.layout.activity_conditions_search, "按条件查找陌生人");
        binding = DataBindingUtil.bind(getContentView());
        // Must exist before applyTransitionAnim, whose listeners and defaults write into it.
        friendParam = new FriendParam();
        binding.setFriendParam(friendParam);
        applyTransitionAnim();
    }

    /**
     * Wires the sex grid, the three dialogs, the keyword watcher and the initial values.
     */
    private void applyTransitionAnim() {

        searchEditText = (EditText) findViewById(R.id.contact_search_view);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        friendAdapter = new SexSelectAdapter(getContext(), createSexItems());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // One dip of spacing is converted to pixels, and the column count of 3 matches the grid
        // span.
        recyclerView.addItemDecoration(new SpacingDecoration(DensityUtil.dip2px(getContext(), 1.0F), 3));
        recyclerView.setAdapter(friendAdapter);


        // The age array is used unchanged, so its own first entry is position 0, which the
        // listener maps to null.
        ageDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.ease_age_conditions));
        ageDialog.setTitleText("年龄");
        ageDialog.setOnItemListener(ageListener);


        // "不限" is added first so that position 0 of this dialog means unrestricted, matching the
        // null mapping in singleListener.
        List<String> singles = new ArrayList<>();
        singles.add("不限");
        singles.addAll(Arrays.asList(getResources().getStringArray(R.array.ease_single_conditions)));

        singleDialog = new GoodsCountDialog(this, singles);
        singleDialog.setTitleText(getResources().getString(R.string.single));
        singleDialog.setOnItemListener(singleListener);


        jobDialog = new GoodsCountDialog(this, getResources().getStringArray(R.array.industry));
        jobDialog.setTitleText("职业");
        jobDialog.setOnItemListener(jobListener);


        // The keyword field is overwritten on every text change, so it always holds the full
        // current text.
        searchEditText.addTextChangedListener(new TextGrowthWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                friendParam.keyword = editable.toString();
            }
        });

        // Positions follow createSexItems: 0 (女) gives "2", 1 (男) gives "1", 2 (不限) gives null;
        // any other position leaves sex unchanged.
        friendAdapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                friendAdapter.setSelectedPosition(position);
                switch (position) {
                    case 0:
                        friendParam.sex = "2";
                        break;
                    case 1:
                        friendParam.sex = "1";
                        break;
                    case 2:
                        friendParam.sex = null;
                        break;
                }
            }
        });

        // The initial label shows job item 0, matching the null job of a fresh FriendParam.
        binding.jobView.setValueText(jobDialog.getItem(0));

        // The default "2" matches grid cell 0 (女), the same value a tap there would set.
        friendParam.sex = "2";
    }


    /**
     * The order of this list fixes the position-to-sex mapping in the click listener; an image id
     * of 0 gives the "不限" cell no icon.
     */
    private List<ImageAndText> createSexItems() {
        List<ImageAndText> listItems = new ArrayList<>();
        listItems.add(new ImageAndText("女", R.mipmap.sex_female));
        listItems.add(new ImageAndText("男", R.mipmap.sex_male));
        listItems.add(new ImageAndText("不限", 0));
        return listItems;
    }

    /**
     * The dialogs are shown on demand; search sends the param as it is at that moment, and
     * unmatched ids are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.age_view:
                ageDialog.show();
                break;
            case R.id.job_view:
                jobDialog.show();
                break;
            case R.id.single_view:
                singleDialog.show();
                break;
            case R.id.search_btn:
                Bundle bundle = new Bundle();
                bundle.putSerializable("friend_param_entity", friendParam);
                // putSerializable requires FriendParam to be Serializable; the receiving screen
                // reads it under the same key.
                ActivityNavigator.start(getContext(), SearchResultActivity.class, bundle);
                break;
        }
    }
}
