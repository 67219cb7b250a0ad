/*
 * List adapter for a search dropdown with three kinds of row: a header row that echoes the current
 * keyword, one row per history entry, and an optional clear-history row at the end. setData stores
 * the full list and runs the Filter with an empty constraint, and publishResults then points
 * displayItems at that list and refreshes. getCount, getView and getKeywordAt each turn a row
 * position into a history index by subtracting one for the header. Taps on history rows and on the
 * clear row go to listeners set from outside.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.aw.citycommunity.R;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.ItemHolder;

/**
 * 列表适配器
 *
 */
public class SearchHistoryAdapter extends BaseAdapter implements Filterable {
	private Context context;
	private String keyword;// 当前搜索关键字
	private List<String> displayItems;//显示到界面的item。这里要理解allItems和displayItems的区别
	private List<String> allItems;// 全部数据
	private boolean showClearHistory;// 是否显示清除历史
	@SuppressWarnings("rawtypes")
	private SearchFilter filter;

	public SearchHistoryAdapter(Context context, List<String> list) {
		this.context = context;
		// The constructor only stores the list and leaves displayItems null, so getCount returns 0
		// and nothing shows until setData or the filter runs.
		allItems = list;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public Object getItem(int position) {
		return getKeywordAt(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ItemHolder holder = ItemHolder.get(context, convertView, parent,
				R.layout.list_item_search_goods, position);

		// 第一项关键字
		View header = holder.getView(R.id.search_goods_header_root_view);
		TextView header_tv = (TextView) holder
				.getView(R.id.search_goods_header_tv);
		// 第二项历史关键字
		View center = holder.getView(R.id.search_goods_center_root_view);
		TextView center_tv = (TextView) holder
				.getView(R.id.search_goods_tv);
		// 第三项，最后一项，清除历史
		View footer = holder.getView(R.id.search_goods_footer_root_view);
		TextView footer_tv = (TextView) holder
				.getView(R.id.search_goods_clear_history_tv);

		if (position == 0) {// 第一项关键字
			header_tv.setText(keyword);

			// The header's click listener has an empty body, so tapping the header does nothing.
			header.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

			header.setVisibility(View.VISIBLE);
			center.setVisibility(View.GONE);
			footer.setVisibility(View.GONE);
		} else if (position == getCount() - 1 && showClearHistory) {// 最后一项，清除历史
			// This branch runs only when showClearHistory is set and the row is the last one; with
			// 3 history entries getCount is 5, so row 4 is the clear row.
			footer.setVisibility(View.VISIBLE);
			center.setVisibility(View.GONE);
			header.setVisibility(View.GONE);

			footer_tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (clearClickListener != null) {
						clearClickListener.onClick(v);
					}

				}
			});
		} else {// 第二项历史关键字
			// A history row at position p shows displayItems[p-1], so row 1 shows the first entry.
			center_tv.setText(displayItems.get(position - 1));

			center.setVisibility(View.VISIBLE);
			header.setVisibility(View.GONE);
			footer.setVisibility(View.GONE);

			center_tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if(itemClickListener!=null){
						// The listener receives a null parent view and the tapped view's own id in
						// place of a row id.
						itemClickListener.onItemClick(null, v, holder.getPosition(), v.getId());
					}

				}
			});
		}

		return holder.getConvertView();
	}

	private View.OnClickListener clearClickListener;

	/**
	 * Filter.filter runs asynchronously and publishes on the main thread, so displayItems changes
	 * after this call returns, not during it.
	 */
	public void setData(List<String> list) {
		allItems = list;
		getFilter().filter("");
	}


	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	private int footerCount() {// 底部，清除搜索历史
		return showClearHistory ? 1 : 0;
	}

	/**
	 * 显示清除历史
	 * 
	 * @param show
	 */
	public void setShowClearHistory(boolean show) {
		// This only stores the flag and does not notify the list; getCount and getView use the new
		// value the next time the list asks for rows.
		if (showClearHistory != show) {
			showClearHistory = show;
		}
	}

	public String getKeywordAt(int position) {
		// Row p maps to displayItems[p-1], and the method returns an empty string for the header,
		// for a null list and for any row past the entries; with 3 entries and a clear row,
		// positions 0 and 4 both return an empty string.
		return displayItems != null && displayItems.size() > position - 1
				&& position > 0 ? displayItems.get(position - 1) : "";
	}



	@Override
	public int getCount() {
		// A null or empty displayItems gives 0 rows, so the header never appears without at least
		// one history entry.
		return displayItems != null && !displayItems.isEmpty() ? displayItems
				.size() + 1 /* 这里+1，第一条是关键字标题项，并不在allItems中 */
				+ footerCount()/* 最后一条是清除搜索历史文字 */
				: 0;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new SearchFilter();
		}
		return filter;
	}
	@SuppressLint("DefaultLocale") @SuppressWarnings({ "rawtypes", "unchecked" })
	private class SearchFilter extends Filter {
        /**
         * 定义过滤规则
         * @param cs，过滤的字符
         */
		@Override  
		protected FilterResults performFiltering(CharSequence cs) {
			// 执行过滤操作
            FilterResults results = new FilterResults();  
	        // With no data the result count is 0, and publishResults turns that into
	        // notifyDataSetInvalidated.
	        if (allItems == null || allItems.isEmpty()) { 
	            synchronized (filterLock) {  
	                results.values = null;  
	                results.count = 0;  
	            }    
	        } else {
	        
	        	//cs为空就显示所有
	        	 if (cs == null || cs.length() == 0) {  
	 	            synchronized (filterLock) {  
	 	            	ArrayList<String> values =new ArrayList<String>(allItems);  

	 	                results.values = values;  
	 	                results.count = values.size();  
	 	            }  
	 	        } else { 
 	            String prefixString = cs.toString().toLowerCase(); 
 	                  
 	            final List values = allItems;  
 	            final int count = values.size(); 
 	            final ArrayList newValues = new ArrayList(count);  
 	                  
 	            for (int i = 0; i < count; i++) {
                     final String value = (String)values.get(i);
                    final String valueText = value.toLowerCase();   
                          
                   // 不做筛选，保留全部条目
                   newValues.add(value);  
 	            }      	
 	            results.values = newValues;  
	            results.count = newValues.size();  
	        }    
           }           
	        return results;   
	    }  
	    //定义如何展现过滤后的结果  
	    @Override  
	    protected void publishResults(CharSequence constraint, FilterResults results) {
	            // displayItems is set to allItems itself, not to results.values; the copy that
	            // performFiltering builds only supplies the count that chooses between the two
	            // notify calls.
	            displayItems = (List)allItems;
	            if (results.count > 0) {  
	                notifyDataSetChanged();  
	            } else {  
	                notifyDataSetInvalidated();  
	            }
	    }
	}

	private final Object filterLock = new Object();

	
	private AdapterView.OnItemClickListener itemClickListener;
	/**
	 * 
	 * @param listener 设置历史列表点击事件
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
		this.itemClickListener = listener;
	}
	
	/**
	 * 
	 * @param listener 设置清除历史点击事件
	 */
	public void setOnClearClickListener(View.OnClickListener listener){
		this.clearClickListener = listener;
	}
}
