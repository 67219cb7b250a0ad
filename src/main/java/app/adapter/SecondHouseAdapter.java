/*
 * Recycler adapter for second-hand house rows with two modes: a price view for browsing and a
 * control bar with delete and publish buttons. The shared click listener takes the row position
 * from the id_pub tag into clickedPosition, confirms through a dialog and calls the house
 * presenter. responseCallback later shows the reply message and then updates or drops the item at
 * clickedPosition. Static helpers turn the stored codes and amounts into display text or drawables
 * from string arrays and resources.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.SecondHouseEntity;
import com.aw.citycommunity.ui.activity.PublishSecondHouseActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import java.util.List;

import api.listener.HouseCallback;
import app.image.BitmapUtil;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.SerializeUtil;
import app.util.ToastUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import dialog.ConfirmDialog;
import action.DialogAction;
import listener.SafeClickListener;
import ui.state.StateView;

public class SecondHouseAdapter extends RecyclerListAdapter<SecondHouseEntity> {// 二手房列表条目
	/**
	 * Set on each button tap and read again by responseCallback when the reply arrives.
	 */
	private int clickedPosition;

	public SecondHouseAdapter(StateView sv, List<SecondHouseEntity> items) {
		super(sv.getContext(), items);
		// Field initializers run before the constructor body, so responseCallback is already set
		// when the presenter receives it.
		presenter = new HousePresenterImpl(sv, responseCallback);
	}

	private boolean showControls = false;
	private HouseApi presenter;

	@Override
	public int getLayoutRes(int index) {
		return R.layout.list_item_second_house;
	} 

	@Override
	public void bindItem(ViewHolder holder, ViewDataBinding binding, final SecondHouseEntity entity, final int position) {
		binding.setVariable(98, entity);
		binding.executePendingBindings();

		RelativeLayout list_second_house_price_rl = (RelativeLayout) holder.findView(R.id.list_second_house_price_rl);
		LinearLayout list_second_house_control_rl = (LinearLayout) holder.findView(R.id.list_second_house_control_rl);
		TextView door_model_tv = (TextView) holder.findView(R.id.door_model_tv);

        // The room, hall and toilet text is used when any of the three is present; only when all
        // three are empty does the cell fall back to the building type name.
        String layoutText = layoutText(entity.getRoom(),entity.getHall(),entity.getToilet());

        if (StringUtil.isEmpty((CharSequence) layoutText)){
            door_model_tv.setText(buildingTypeName(entity.getBuildingType()));
        }else{
            door_model_tv.setText(layoutText);
        }

		// The price goes through areaText, so an empty or "0" price shows the mian_yi string.
		holder.setText4(R.id.price_tv, areaText(entity.getPrice()));

		if (showControls) {
			list_second_house_price_rl.setVisibility(View.GONE);
			list_second_house_control_rl.setVisibility(View.VISIBLE);

		} else {
			list_second_house_price_rl.setVisibility(View.VISIBLE);
			list_second_house_control_rl.setVisibility(View.GONE);

		}

		Button del_btn = (Button) holder.findView(R.id.list_item_my_pub_second_house_del_btn);
		Button pub_btn = (Button) holder.findView(R.id.list_item_my_pub_second_house_pub_btn);

		pub_btn.setOnClickListener(clickListener);
        del_btn.setOnClickListener(clickListener);
		// The tag carries this row's position to the shared click listener.
		pub_btn.setTag(R.id.id_pub, position);
		del_btn.setTag(R.id.id_pub, position);
	}

	public void setShowControls(boolean showControls) {
		this.showControls = showControls;
	}

	public static String areaText(String area){

		// An empty value or "0" returns the mian_yi string; any other value is followed by the
		// yuan_square_meters string, so "8000" becomes "8000" plus that suffix.
		return StringUtil.isEmpty((CharSequence) area) || area.equals("0") ? ResourceUtil.getString(R.string.mian_yi) : area + ResourceUtil.getString(R.string.yuan_square_meters);
	}
	public static String layoutText(String room, String hall, String toilet){
		// Each part is appended only when it is non-empty, number first and then its unit string;
		// room "3", hall "2" and an empty toilet give "3", the room string, "2" and the hall
		// string. All three empty give an empty string, which bindItem treats as missing.
		StringBuilder builder = new StringBuilder();
		if (! StringUtil.isEmpty((CharSequence) room)){
			builder.append(room);
			builder.append(ResourceUtil.getString(R.string.room));
		}
		if (! StringUtil.isEmpty((CharSequence) hall)){
			builder.append(hall);
			builder.append(ResourceUtil.getString(R.string.hall));
		}
		if (! StringUtil.isEmpty((CharSequence) toilet)){
            builder.append(toilet);
			builder.append(ResourceUtil.getString(R.string.toilet));
		}

		return builder.toString();
	}

	public static Drawable saleStatusDrawable(String saleStatus){
		// Status "2" picks sale_already and any other value, null included, picks sale_waiting;
		// each call decodes a new drawable.
		return "2".equals(saleStatus) ?
                new BitmapDrawable(BitmapUtil.decodeResource(ChatApplication.getInstance(), R.mipmap.sale_already)) :
                new BitmapDrawable(BitmapUtil.decodeResource(ChatApplication.getInstance(), R.mipmap.sale_waiting));
	}


	public static String decorateName(String degree)
	{
		String[] degree_array = ResourceUtil.getResources().getStringArray(R.array.decorate);
		// Codes "1" to "5" select decorate[0] to decorate[4]; any other value, null included,
		// returns an empty string.
		return "1".equals(degree)?degree_array[0]:"2".equals(degree)?degree_array[1]:"3".equals(degree)
		?degree_array[2]:"4".equals(degree)?degree_array[3]:"5".equals(degree)?degree_array[4]:"";
	}
	public static String buildingTypeName(String buildingType)
	{
		String[] building_type_array = ResourceUtil.getResources().getStringArray(R.array.building_type);
		// Codes "1".."5" map to indexes 0..4; anything else gives "".
		return "1".equals(buildingType)?building_type_array[0]:"2".equals(buildingType)?building_type_array[1]:"3".equals(buildingType)
				?building_type_array[2]:"4".equals(buildingType)?building_type_array[3]:"5".equals(buildingType)?building_type_array[4]:"";
	}

	public static String houseAgeName(String age)
	{
		String[] house_age_array = ResourceUtil.getResources().getStringArray(R.array.house_age);
		// Only codes "1" to "4" are accepted here, mapping to house_age[0] to house_age[3];
		// anything else returns an empty string.
		return "1".equals(age)?house_age_array[0]:"2".equals(age)?house_age_array[1]:"3".equals(age)
				?house_age_array[2]:"4".equals(age)?house_age_array[3]:"";
	}
	public static String ownerTypeName(String ownertype)
	{
		return "1".equals(ownertype)?"(个人)":"2".equals(ownertype)?"(中介)":"";// 个人（个人），中介（中介）
	}

	SafeClickListener clickListener = new SafeClickListener(){
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.list_item_my_pub_second_house_del_btn:
					clickedPosition = (Integer)view.getTag(R.id.id_pub);
					final ConfirmDialog c = new ConfirmDialog(getContext());
					c.setContent("确认删除吗?").show();
					c.setActions(new DialogAction[]{new DialogAction() {
						@Override
						public void onAction() {
							c.dismiss();
						}
					}, new DialogAction() {
						@Override
						public void onAction() {
							c.dismiss();
							// The confirming action passes the row's secondhouse id to
							// getHouseContacts.
							SecondHouseEntity c = getItem(clickedPosition);
							presenter.getHouseContacts(c.getSecondhouseId());
						}
					}});

                    break;
                case R.id.list_item_my_pub_second_house_pub_btn: {
					clickedPosition = (Integer)view.getTag(R.id.id_pub);
					// Publish status "1" offers a cancel that saves a new entity holding only the
					// id and status "2". Status "2" opens the publish screen with a deep copy
					// whose id and status are cleared. Any other status does nothing.
					if ("1".equals(getItem(clickedPosition).getPublishStatus())) {// 取消
						final ConfirmDialog c2 = new ConfirmDialog(getContext());
						c2.setContent("确认取消吗?").show();
						c2.setActions(new DialogAction[]{new DialogAction() {
							@Override
							public void onAction() {
								c2.dismiss();
							}
						}, new DialogAction() {
							@Override
							public void onAction() {
								c2.dismiss();
								SecondHouseEntity plantlet = new SecondHouseEntity();
								plantlet.setSecondhouseId(getItem(clickedPosition).getSecondhouseId());
								plantlet.setPublishStatus("2");
								presenter.saveSecondHouse(plantlet);
							}
						}});

					} else if ("2".equals(getItem(clickedPosition).getPublishStatus())) {// 发布

							Bundle b = new Bundle();
							try {
								SecondHouseEntity entity3 = SerializeUtil.deepCopy(getItem(clickedPosition));
								entity3.setSecondhouseId(null);
								entity3.setPublishStatus(null);
								b.putSerializable("my_second_house_entity", entity3);
								ActivityNavigator.startActivity(getContext(), PublishSecondHouseActivity.class, b);
							} catch (Exception e1) {
								// If the copy or the navigation throws, the exception is only
								// printed and nothing else happens.
								e1.printStackTrace();
							}

					}
                    break;
                }
            }
        }
    };

	HouseCallback responseCallback = new api.callback.HouseCallback() {
		
		@Override
		public void onSecondHouseUpdateResult(ResponseEntity<String> response) {
			ToastUtil.showToast(response.getMessage());
			// The tapped item is marked "2" in place, and the list is redrawn without reloading.
			getItem(clickedPosition).setPublishStatus("2");
			notifyDataSetChanged();
		}

		@Override
		public void onHouseActionResult(ResponseEntity<String> response) {
			ToastUtil.showToast(response.getMessage());
			// The row at clickedPosition is removed from the list.
			removeItem(clickedPosition);
		}


	};
	
}
