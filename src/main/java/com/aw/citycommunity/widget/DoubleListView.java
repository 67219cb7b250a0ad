/*
 * Shows two linked single-choice lists. A click on a left group row asks a ChildListProvider for
 * that group's children and loads them into the right list, and a click on a right row reports the
 * group and child pair to an OnDoubleSelectListener. Both adapters must be set through the chained
 * setters before clicks, setLeftData or setRightData do anything useful. The nested DataAdapter
 * holds a list and notifies the list view on each change, and FilterAdapter builds recycled rows
 * from one text label per item.
 */
package com.aw.citycommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class DoubleListView<LEFTD, RIGHTD> extends LinearLayout implements
        AdapterView.OnItemClickListener {

    private ListView leftListView, rightListView;
    private DataAdapter<LEFTD> leftAdapter;
    private DataAdapter<RIGHTD> rightAdapter;

    /**
     * leftSelectedPos is the last clicked left row. pendingRightPos is the left row that was
     * current when a right item was last clicked, or -1 when none was clicked yet or that group
     * had no children. rightSelectedPos is that right row.
     */
    private int leftSelectedPos, rightSelectedPos, pendingRightPos = -1;

    public DoubleListView(Context context) {
        this(context, null);
    }

    public DoubleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DoubleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        // Inflates the layout holding both lists into this view. Both lists then share this class
        // as click listener, and onItemClick tells them apart by parent.
        inflate(context, R.layout.merge_filter_list, this);
        leftListView = (ListView) findViewById(R.id.lv_left);
        rightListView = (ListView) findViewById(R.id.lv_right);

        leftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        leftListView.setOnItemClickListener(this);
        rightListView.setOnItemClickListener(this);
    }

    public DoubleListView<LEFTD, RIGHTD> setLeftAdapter(
            FilterAdapter<LEFTD> leftAdapter) {
        this.leftAdapter = leftAdapter;
        leftListView.setAdapter(leftAdapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> setRightAdapter(
            FilterAdapter<RIGHTD> rightAdapter) {
        this.rightAdapter = rightAdapter;
        rightListView.setAdapter(rightAdapter);
        return this;
    }

    /**
     * Replaces the left rows and, unless csp is -1, marks row csp as checked. It needs
     * setLeftAdapter to have run first, and setRightData works the same way for the right list.
     */
    public void setLeftData(List<LEFTD> leftData, int csp) {
        leftAdapter.setData(leftData);
        if (csp != -1)
            leftListView.setItemChecked(csp, true);
    }

    public void setRightData(List<RIGHTD> rightData, int csp) {
        rightAdapter.setData(rightData);
        if (csp != -1)
            rightListView.setItemChecked(csp, true);
    }

    private ChildListProvider<LEFTD, RIGHTD> rightProvider;

    public DoubleListView<LEFTD, RIGHTD> setRightProvider(
            ChildListProvider<LEFTD, RIGHTD> provider) {
        this.rightProvider = provider;
        return this;
    }

    private OnDoubleSelectListener<LEFTD, RIGHTD> selectListener;

    public DoubleListView<LEFTD, RIGHTD> setSelectListener(
            OnDoubleSelectListener<LEFTD, RIGHTD> selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public ListView getLeftListView() {
        return leftListView;
    }

    public ListView getRightListView() {
        return rightListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Clicks that AppConfig reports as rapid are dropped, as are clicks that arrive before
        // both adapters exist.
        if(AppConfig.isRapidClick())
            return;
        
        if (leftAdapter == null || rightAdapter == null)
            return;

        if (parent == leftListView) {

            leftSelectedPos = position;
            if (rightProvider != null) {
                List<RIGHTD> childList = rightProvider.getChildren(
                        leftAdapter.getItem(position), position);
                rightAdapter.setData(childList);
                // A null or empty child list clears pendingRightPos, so the earlier right
                // selection is not checked again.
                if (isNullOrEmpty(childList))
                    pendingRightPos = -1;
            }
            // The right row checked earlier stays checked only when returning to the group it was
            // chosen in. For example, after choosing right row 2 under left row 1, clicking left
            // row 3 unchecks row 2, and clicking left row 1 again checks it.
            rightListView.setItemChecked(rightSelectedPos,
                    pendingRightPos == position);

        } else {

            // The group reported is the last clicked left row. leftSelectedPos starts at 0, so a
            // right click before any left click is paired with group 0.
            pendingRightPos = leftSelectedPos;
            rightSelectedPos = position;

            if (this.selectListener != null)
                this.selectListener.onSelect(
                        leftAdapter.getItem(pendingRightPos),
                        rightAdapter.getItem(rightSelectedPos));
        }
    }

    public interface ChildListProvider<LEFTD, RIGHTD> {
        List<RIGHTD> getChildren(LEFTD group, int groupIndex);
    }

    public interface OnDoubleSelectListener<LEFTD, RIGHTD> {
        void onSelect(LEFTD group, RIGHTD item);
    }

    public abstract class DataAdapter<T> extends BaseAdapter {

        protected Context context;
        public List<T> data;

        /**
         * setData keeps the given list itself rather than a copy, and replaces null with an empty
         * list so getCount never sees null.
         */
        public DataAdapter(List<T> data, Context context) {
            setData(data);
            this.context = context;
        }

        public void setData(List<T> data) {
            this.data = data == null ? new ArrayList<T>(0) : data;
            notifyDataSetChanged();
        }

        public List<T> getData() {
            return data;
        }

        /**
         * The prepend and append variants skip null input; otherwise they change the held list in
         * place before notifying the list view.
         */
        public void prependAll(List<T> ds) {
            if (ds != null) {
                data.addAll(0, ds);
                notifyDataSetChanged();
            }
        }

        public void prepend(T t) {
            if (t != null) {
                data.add(0, t);
                notifyDataSetChanged();
            }
        }

        public void appendAll(List<T> ds) {
            if (ds != null) {
                data.addAll(ds);
                notifyDataSetChanged();
            }
        }

        public void append(T t) {
            if (t != null) {
                data.add(t);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public T getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the positions.
            return position;
        }

        @Override
        public abstract View getView(int position, View convertView,
                ViewGroup parent);
    }

    public abstract class FilterAdapter<T> extends DataAdapter<T> {

        private final LayoutInflater inflater;

        public FilterAdapter(List<T> data, Context context) {
            super(data, context);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            // ViewHolder 模式优化
            ViewHolder holder;
            // A new row inflates lv_item_filter, whose root must be a FilterCheckedTextView. It
            // gets 15dp of top and bottom padding and one decorateView call. Recycled rows reuse
            // their holder and only get new text.
            if (convertView == null) {
                v = inflater.inflate(R.layout.lv_item_filter, parent, false);
                holder = new ViewHolder();
                holder.textView = (FilterCheckedTextView) v;
                int padding = dpToPx(context, 15);
                holder.textView.setPadding(0, padding, 0, padding);
                decorateView(holder.textView);
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            T data = this.data.get(position);
            holder.textView.setText(getLabel(data));
            return v;
        }

        /**
         * Empty hook for subclasses to style a row once, when it is first created.
         */
        protected void decorateView(FilterCheckedTextView filterCheckedTextView) {
        };

        public abstract String getLabel(T data);
    }

    // ViewHolder 优化ListView
    public static class ViewHolder {
        FilterCheckedTextView textView;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel: 15dp at density 1.5 gives 22.5, plus
     * 0.5 is 23.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
