/*
 * Grid adapter that binds each CityEntity to one list_grid_select_city cell and shows only its
 * city name in city_name_tv.
 */
package app.adapter;

import android.content.Context;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.CityEntity;

import java.util.List;

import common.adapter.BaseListAdapter;
import common.adapter.CommonViewHolder;

public class CityGridAdapter extends BaseListAdapter<CityEntity> {

	public CityGridAdapter(Context context, List<CityEntity> items) {
		super(context, items, R.layout.list_grid_select_city);
	}

	@Override
	public void bindItem(CommonViewHolder holder, CityEntity bean) {
		holder.setText(R.id.city_name_tv, bean.getCityName());
	}
}
