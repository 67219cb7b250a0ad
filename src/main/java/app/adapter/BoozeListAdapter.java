/*
 * Shows booze listings in a RecyclerView. Each row binds its BoozeEntity to list_item_booze
 * through data binding, then shows or hides the distance label based on a numeric check. A static
 * helper turns a type code into a display name taken from the booze_type string array.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.BoozeEntity;
import com.aw.citycommunity.util.AppConfig;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import app.util.ResourceUtil;

import java.util.List;

public class BoozeListAdapter extends RecyclerListAdapter<BoozeEntity> {
	public BoozeListAdapter(Context context, List<BoozeEntity> items) {
		super(context, items);
	}

	@Override
	public int getLayoutRes(int type) {
		return R.layout.list_item_booze;
	}

	@Override
	public void bindItem(ViewHolder holder, ViewDataBinding binding, BoozeEntity item, int position) {
		// Hands the entity to the layout under binding variable id 98 and flushes at once, so the
		// row's bound fields are current before the distance views are adjusted below.
		binding.setVariable(98, item);
		binding.executePendingBindings();

		TextView distanceTextView = (TextView) holder.findView(R.id.distance_tv);
		ImageView distanceIconImageView = (ImageView) holder.findView(R.id.distance_img);

		double distance = AppConfig.parseDistanceKm(item.getDistance());
		// Distances over 99 km hide both the label and the icon. A distance of 3.5 shows as the
		// distance prefix string followed by "3.5km".
		if (distance > 99) {
			distanceTextView.setVisibility(View.GONE);
			distanceIconImageView.setVisibility(View.GONE);
		} else {
			distanceTextView.setVisibility(View.VISIBLE);
			distanceIconImageView.setVisibility(View.VISIBLE);
			distanceTextView.setText(getContext().getString(R.string.distance) + String.valueOf(distance) + "km");
		}

	}

	/**
	 * Codes "1" to "7" select booze_type entries 0 to 6, so the array needs at least seven entries
	 * for "7" to resolve. Null or any other code returns an empty string.
	 */
	public static String getBoozeTypeName(String typeValue) {
		String[] types = ResourceUtil.getResources2().getStringArray(R.array.booze_type);
		String boozeType = "";
		if ("1".equals(typeValue)) {
			boozeType = types[0];
		} else if ("2".equals(typeValue)) {
			boozeType = types[1];
		} else if ("3".equals(typeValue)) {
			boozeType = types[2];
		} else if ("4".equals(typeValue)) {
			boozeType = types[3];
		} else if ("5".equals(typeValue)) {
			boozeType = types[4];
		} else if ("6".equals(typeValue)) {
			boozeType = types[5];
		} else if ("7".equals(typeValue)) {
			boozeType = types[6];
		}
		return boozeType;
	}
}
