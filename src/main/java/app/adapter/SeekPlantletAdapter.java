/*
 * Recycler adapter for plantlet purchase requests. Each row shows a colored title from buildTitle
 * and a relative creation time. When showControls is on, the row also shows delete and publish
 * buttons whose listeners capture that row's entity. Each tap builds a fresh presenter through
 * presenterFor, and its callbacks remove or update that captured entity rather than an item looked
 * up by position.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletEntity;
import com.aw.citycommunity.ui.activity.PublishSeekPlantletActivity;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

import app.util2.DateUtil;
import app.presenter.PlantletApi;
import app.presenter2.PlantletPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ResourceUtil;
import app.util.SerializeUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

/**
 * 求购苗木列表
 */
public class SeekPlantletAdapter extends RecyclerListAdapter<PlantletEntity> {

	public SeekPlantletAdapter(StateView sv, List<PlantletEntity> items) {
		super(sv.getContext(), items);
		stateView = sv;
	}

	private boolean showControls;// 是否展示管理

	/**
	 * Each tap gets its own presenter (presenterFor), whose replies act on that tap's item.
	 */
	private StateView stateView;

	public void setShowControls(boolean showControls) {
		this.showControls = showControls;
	}

	@Override
	public int getLayoutRes(int index) {
		return R.layout.list_item_seek_plantlet;
	}

	@Override
	public void bindItem(ViewHolder holder, ViewDataBinding binding, final PlantletEntity plantlet, final int position) {

		TextView title_tv = (TextView) holder.findView(R.id.plantlet_name_tv);

		// The requester's link with "求购" appended becomes the first part of the title.
		title_tv.setText(buildTitle(plantlet.getLink() + "求购", plantlet.getName(), plantlet.getCount()));
		holder.setText4(R.id.time_tv, DateUtil.formatTimeAgo(plantlet.getCreateTime()));

		// btn_root visibility is set on every bind, so a reused row view never keeps the other
		// mode's state.
		int visibility = showControls ? View.VISIBLE : View.GONE;

		View btn_root = holder.findView(R.id.btn_root);
		Button del_btn = (Button) holder.findView(R.id.del_btn);
		Button pub_btn = (Button) holder.findView(R.id.pub_btn);

		btn_root.setVisibility(visibility);

		// Listeners are attached only in management mode, and delete runs without any confirmation
		// step.
		if (showControls) {
			pub_btn.setBackgroundDrawable(BizUtils.getMyHouseIcon(plantlet.getPublishStatus()));

			del_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					presenterFor(plantlet).delete(plantlet.getPlantletId());
				}
			});
			pub_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Status "1" is changed to "2" through updatePlantlet; any other status, null
					// included, opens the publish screen with a deep copy whose id and status are
					// cleared.
					if ("1".equals(plantlet.getPublishStatus())) {
						presenterFor(plantlet).updatePlantlet(plantlet.getPlantletId(), "2");
					} else {
						PlantletEntity house = null;
						try {
							house = SerializeUtil.deepCopy(plantlet);
							Bundle b = new Bundle();
							house.setPlantletId(null);
							house.setPublishStatus(null);
							b.putSerializable("my_seek_plantlet_entity", house);
							ActivityNavigator.startActivity(getContext(), PublishSeekPlantletActivity.class, b);
						} catch (Exception e) {
							// If the copy or the navigation throws, the exception is only printed
							// and the tap does nothing more.
							e.printStackTrace();
						}
					}
				}
			});
		}
	}

	public static String payStatusName(String payStatus) {
		return "1".equals(payStatus) ? "货到付款" : ("2".equals(payStatus) ? "账期" : "");// 1货到付款、2账期
	}

	
	public static Spannable buildTitle(String link, String name, String count) {
		SpannableStringBuilder spannableString = new SpannableStringBuilder();
		
		// For example, link "A求购", name "pine" and count "10" give "A求购pine10株", with only "pine"
		// drawn in plantlet_name_color.
		SpannableString title = new SpannableString(link);
		SpannableString name_color_ss = new SpannableString(name);
		SpannableString count_ss = new SpannableString(count + "株");
		
		name_color_ss.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.plantlet_name_color)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.append(title);
		spannableString.append(name_color_ss);
		spannableString.append(count_ss);
		
		return spannableString;
	}
	


	/**
	 * The callbacks hold the entity rather than its position, so a reply still acts on the tapped
	 * item if rows shift before it arrives.
	 */
	private PlantletApi presenterFor(final PlantletEntity target) {
		return new PlantletPresenterImpl(stateView, new callback.PlantletCallback() {

		@Override
		public void onPlantletActionResult(ResponseEntity<Object> response) {
			// The base handling runs first, then the tapped item's row is removed.
			super.onPlantletActionResult(response);
			// The list is notified only when remove reports that the item was still present.
			if (getItems().remove(target)) {
				notifyDataSetChanged();
			}
		}


		@Override
		public void onPlantletSaveResult(ResponseEntity<Object> response) {
			super.onPlantletSaveResult(response);
			// Sets the tapped item to "2" instead of reloading.
			target.setPublishStatus("2");
			notifyDataSetChanged();
		}

		});
	}

}
