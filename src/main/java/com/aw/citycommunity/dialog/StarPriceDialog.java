/*
 * Filter dialog for star level and price range. createView builds a three-column grid of six star
 * options and a range bar running from 0 to MAX_PRICE. The bar's listener copies the ends the user
 * drags into minPrice and maxPrice. OK passes those values and the adapter's selected stars to the
 * listener, without dismissing the dialog.
 */
package com.aw.citycommunity.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.StarEntity;
import com.aw.citycommunity.widget.RangeSeekBar;
import com.zenriren.util.phone.DensityUtil2;

import app.adapter.StarAdapter;
import basedialog.AbstractDialog;
import ui.decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 星级和价格筛选
 */
public class StarPriceDialog extends AbstractDialog<StarPriceDialog> {

    /**
     * The top of the bar's default range, and the value maxPrice starts at.
     */
    public static final int MAX_PRICE = 1000;

    private Button okBtn;
    private RecyclerView recyclerView;
    private RangeSeekBar priceSeekBar;
    // 价格范围
    int minPrice, maxPrice;

    private StarAdapter starAdapter;
    private OnPriceSelectedListener listener;

    public void setListener(OnPriceSelectedListener listener) {
        this.listener = listener;
    }

    public StarPriceDialog(Context context) {
        super(context, true);
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_star_price, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The spacing of 20dp is applied across the same column count of 3 that the grid uses.
        recyclerView.addItemDecoration(new SpacingDecoration(DensityUtil2.dpToPx(getContext(), 20), 3));

        starAdapter = new StarAdapter(getContext(), createStars());
        recyclerView.setAdapter(starAdapter);

        priceSeekBar = (RangeSeekBar) view.findViewById(R.id.seekbar);
        okBtn = (Button) view.findViewById(R.id.ok_btn);
        initViews();
        return view;
    }

    private void initViews() {
        priceSeekBar.setRange(0F, (float) MAX_PRICE);
        maxPrice = MAX_PRICE;
        priceSeekBar.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Ignores changes made from code, so setPriceRange leaves the reported minPrice
                // and maxPrice as they were.
                if (isFromUser) {
                    // Casting truncates, so a thumb at 249.7 reports 249.
                    minPrice = (int) min;
                    maxPrice = (int) max;
                }
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener makes OK do nothing.
                if (listener != null)
                    listener.onClick(minPrice, maxPrice, starAdapter.getSelectedStars());
            }
        });
    }

    @Override
    public void bindData() {

    }

    /**
     * Needs createView to have run. It changes only the bar's limits, not the values reported on
     * OK.
     */
    public void setPriceRange(int min, int max) {
        priceSeekBar.setRange(min, max);
    }

    /**
     * Preselects the stars whose levels appear in the given labels; the matching is done inside
     * StarAdapter.
     */
    public void setStarLabels(List<String> starLabels) {
        starAdapter.selectByLevels(starLabels);
    }

    private List<StarEntity> createStars() {

        List<StarEntity> list = new ArrayList<>();
        // "不限" carries a null level; the other five carry the levels "1" to "5".
        StarEntity star0 = new StarEntity("不限", null);
        StarEntity star1 = new StarEntity("经济型", "1");
        StarEntity star2 = new StarEntity("二星", "2");
        StarEntity star3 = new StarEntity("三星/舒适", "3");
        StarEntity star4 = new StarEntity("四星/高档", "4");
        StarEntity star5 = new StarEntity("五星/豪华", "5");

        list.add(star0);
        list.add(star1);
        list.add(star2);
        list.add(star3);
        list.add(star4);
        list.add(star5);
        return list;
    }

    public interface OnPriceSelectedListener {
        void onClick(int min, int max, List<StarEntity> selectedStar);
    }

}
