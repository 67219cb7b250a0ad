/*
 * Builds a filter bar of tabs above a content area; clicking a tab drops that tab's popup view
 * down over a dimming mask. Clicking the tab again, or the mask, closes it. The constructor reads
 * styling and adds the tab bar and content container, and setup must then be called once to create
 * the tabs, content, mask and popups. After that, onTabClicked and closeMenu track the open tab in
 * selectedRow and selectedColumn. Tab-bar rows alternate with horizontal separators, and tabs
 * alternate with vertical separators, so tabs sit at even child indexes.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;

import java.util.List;

/**
 * <i>筛选栏控件</i>
 * <p>
 * <e>1.手机屏幕上方的筛选栏。</e>
 * <e>2.点击筛选栏下拉显示子控件。</e>
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Child indexes of the open tab: the row's index in tabBar and the tab's index in that row,
     * both even. A value of -1 in both means the menu is closed.
     */
    private int selectedColumn = -1;
    private int selectedRow = -1;

    private int verticalDividerColor = 0xffdedede;
    private int selectedTextColor = 0xff890c85;
    private int normalTextColor = 0xff111111;
    private int maskColor = 0x88888888;
    private int tabTextSize = 14;
    private int separatorColor = 0xffdedede;

    private boolean autoWrap = false;
    private int maxTabsPerRow = 4;

    private int selectedIconRes;
    private int normalIconRes;

    private LinearLayout tabBar;

    private FrameLayout contentContainer;
    private View maskView; // 蒙版
    private FrameLayout popupContainer; // 弹窗

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DropDownMenu);

        separatorColor = typedArray.getColor(0, separatorColor);
        verticalDividerColor = typedArray.getColor(1, verticalDividerColor);
        selectedTextColor = typedArray.getColor(2, selectedTextColor);
        normalTextColor = typedArray.getColor(3, normalTextColor);
        // The fallback -1, read as an ARGB color, is opaque white, used when no tab bar color is
        // given.
        int tabBarColor = typedArray.getColor(4, -1);
        maskColor = typedArray.getColor(5, maskColor);
        // The default of 14 is taken as pixels, because addTab sets the text size in pixel units.
        tabTextSize = typedArray.getDimensionPixelSize(6, tabTextSize);

        selectedIconRes = typedArray.getResourceId(7, selectedIconRes);
        normalIconRes = typedArray.getResourceId(8, normalIconRes);

        autoWrap = typedArray.getBoolean(9, false);
        // Only read when autoWrap is on. A full row holds maxTabsPerRow tabs plus the separators
        // between them.
        maxTabsPerRow = typedArray.getInteger(10, 4);

        typedArray.recycle();

        // init tabBar
        tabBar = new LinearLayout(context);
        LayoutParams dropDownMenuParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        tabBar.setOrientation(VERTICAL);
        tabBar.setBackgroundColor(tabBarColor);
        tabBar.setLayoutParams(dropDownMenuParams);
        addView(tabBar, 0);
        // init contentContainer
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addView(contentContainer, 1); // 加载子控件列表
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private LinearLayout createTabRow() {
        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams dropDownMenuParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layout.setOrientation(HORIZONTAL);
        layout.setLayoutParams(dropDownMenuParams);
        return layout;
    }

    private View createHorizontalSeparator() {
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundColor(separatorColor);
        return view;
    }

    /**
     * 初使化方法
     *
     * @param tabTexts      列表文字
     * @param popupViews    子控件列表
     * @param contentView   内容区
     */
    public void setup(@NonNull List<String> tabTexts,
            @NonNull List<View> popupViews, @NonNull View contentView) {
        // Tab i opens popup i, so the two lists must be the same size.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException(
                    "params not match, tabTexts.size() should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }

        // Children of contentContainer stack in order: the content at index 0, the mask at 1 drawn
        // over it, and the popup container at 2 on top.
        contentContainer.addView(contentView, 0);

        // init maskView
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        contentContainer.addView(maskView, 1); // 淡颜色显示
        maskView.setVisibility(GONE); // 隐藏不显示

        // init popup target layout
        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        contentContainer.addView(popupContainer, 2); // 显示子控件列表
        // init popup views
        for (int i = 0; i < popupViews.size(); i++) {
            // 设置新View的属性
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Popups stay in tab order inside popupContainer, which onTabClicked relies on when it
            // counts tabs to pick the popup.
            popupContainer.addView(popupViews.get(i), i);
        }
    }

    private void addTab(@NonNull List<String> tabTexts, int i) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        // Width 0 with weight 1 gives every tab in a row an equal share of the width.
        LinearLayout.LayoutParams dropDownMenuParams = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT, 1.0f);
        tab.setLayoutParams(dropDownMenuParams);
        tab.setTextColor(this.normalTextColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null,
                iconOf(normalIconRes),
                null);
        tab.setText(tabTexts.get(i));
        tab.setPadding(dpToPx(5), dpToPx(12),
                dpToPx(5), dpToPx(12));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(tab);
            }
        });

        // The first tab creates the first row and its separator. The tab bar therefore always ends
        // with a separator, and the last row sits at index childCount - 2.
        if (tabBar.getChildCount() == 0) {
            tabBar.addView(createTabRow());
            tabBar.addView(createHorizontalSeparator());
        }

        LinearLayout tabRow;

        if (autoWrap) {
            // 多行
            // auto insert new row
            tabRow = (LinearLayout) tabBar.getChildAt(tabBar.getChildCount() - 2); // last row
            // A row is full at maxTabsPerRow * 2 - 1 children. With 4 tabs per row that is 7 (4
            // tabs and 3 separators), so the fifth tab starts a new row.
            if (tabRow.getChildCount() == maxTabsPerRow * 2 - 1) {
                tabRow = createTabRow();
                tabBar.addView(tabRow);
                tabBar.addView(createHorizontalSeparator());
            }
        } else {
            // 单行
            // always use single row
            tabRow = (LinearLayout) tabBar.getChildAt(0);
        }

        tabRow.addView(tab);

        if (autoWrap) {
            // In wrapping mode a separator follows each tab until the row is full, so the fourth
            // tab of a 4-tab row gets none. In single-row mode, only the last tab overall goes
            // without one.
            if (tabRow.getChildCount() < maxTabsPerRow * 2 - 1) {
                tabRow.addView(createVerticalSeparator());
            }
        } else {
            if (i < tabTexts.size() - 1) {
                tabRow.addView(createVerticalSeparator());
            }
        }
    }

    /**
     * A resource id of 0 means no icon.
     */
    private Drawable iconOf(int res) {
        return res != 0 ? getResources().getDrawable(res) : null;
    }

    private View createVerticalSeparator() {
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(verticalDividerColor);
        return view;
    }

    /**
     * Renames the open tab; does nothing while the menu is closed.
     */
    public void setTabText(String tabText) {
        if (selectedColumn != -1 && selectedRow != -1) {
            ((TextView) ((LinearLayout) tabBar.getChildAt(selectedRow)).getChildAt(selectedColumn)).setText(tabText);
        }
    }

    public void setTabClickable(boolean clickable) {
        // Stepping by two skips the separators in both the tab bar and each row, so only tabs are
        // changed.
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            LinearLayout row = (LinearLayout) tabBar.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j = j + 2) {
                row.getChildAt(j).setClickable(clickable);
            }
        }
    }

    public void closeMenu() {
        // 筛选栏 样式
        if (selectedColumn != -1 && selectedRow != -1) {
            LinearLayout linearLayoutTab = (LinearLayout) tabBar.getChildAt(selectedRow);
            ((TextView) linearLayoutTab.getChildAt(selectedColumn)).setTextColor(this.normalTextColor);
            ((TextView) linearLayoutTab.getChildAt(selectedColumn)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                    iconOf(normalIconRes), null);

            // Hides the popup container and the mask but leaves the chosen popup's own visibility
            // alone; the next tab click sets it again.
            popupContainer.setVisibility(View.GONE);
            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            selectedColumn = -1;
            selectedRow = -1;
        }
    }

    /**
     * Reports the menu as open from the column alone, since the two indexes are set and cleared
     * together.
     */
    public boolean isMenuOpen() {
        return selectedColumn != -1;
    }

    private void onTabClicked(View view) {
        System.out.println(selectedColumn);
        // Counts tabs in row-then-column order, so the count equals the index of the matching
        // popup. With 4 tabs per row, the tab at row index 2 and column index 2 is the sixth tab
        // and opens popup 5.
        int popWindowRow = 0;
        for (int i = 0; i < tabBar.getChildCount(); i = i + 2) {
            LinearLayout row = (LinearLayout) tabBar.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j = j + 2) {
                // 展开对应的 popupContainer
                if (view == row.getChildAt(j)) {
                    // Clicking the open tab again closes the menu.
                    if (selectedColumn == j && selectedRow == i) {
                        // 如果清除屏幕上已经展开的 popupContainer
                        closeMenu();
                    } else {
                        // Only opening from the closed state shows the container and mask with
                        // their animations. Switching tabs while open just shows the new popup,
                        // while the loop hides the others.
                        if (selectedColumn == -1 && selectedRow == -1) {
                            // 显示 popupContainer，将选中的弹出：view
                            popupContainer.setVisibility(View.VISIBLE);
                            popupContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                            maskView.setVisibility(View.VISIBLE);
                            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                            popupContainer.getChildAt(popWindowRow).setVisibility(View.VISIBLE);
                        } else {
                            popupContainer.getChildAt(popWindowRow).setVisibility(View.VISIBLE);
                        }
                        selectedRow = i;
                        selectedColumn = j;
                        ((TextView) row.getChildAt(j)).setTextColor(this.selectedTextColor);
                        ((TextView) row.getChildAt(j)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                iconOf(selectedIconRes), null);
                    }
                } else {
                    ((TextView) row.getChildAt(j)).setTextColor(this.normalTextColor);
                    ((TextView) row.getChildAt(j)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            iconOf(normalIconRes), null);
                    // Every other tab is reset to the normal style and its popup hidden, so at
                    // most one popup stays visible.
                    popupContainer.getChildAt(popWindowRow).setVisibility(View.GONE);
                }
                popWindowRow++;
            }
        }
    }

    /**
     * 单位转换，dp 转 px
     */
    public int dpToPx(float dpValue) {
        // Rounds to the nearest pixel: 5dp at density 1.5 gives 7.5, plus 0.5 truncates to 8.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getResources().getDisplayMetrics()) + 0.5);
    }

}
