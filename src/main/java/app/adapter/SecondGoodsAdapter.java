/*
 * Recycler adapter for second-hand goods rows with two modes: a browsing view with price and
 * details, and a management view with delete and publish buttons. Both buttons share one click
 * listener, which reads the row position from the button's id_pub tag, stores it in
 * clickedPosition and, after a confirm dialog, calls the presenter. The presenter is built with
 * responseCallback, whose handlers show the server message and then update or remove the item at
 * clickedPosition, so each reply acts on the row that was tapped most recently.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.SecondGoodsEntity;
import com.aw.citycommunity.ui.activity.PublishSecondGoodsActivity;
import com.aw.citycommunity.util.NumberUtil;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import java.util.List;

import api.listener.SecondGoodsCallback;
import app.presenter.SecondGoodsApi;
import app.presenter2.SecondGoodsPresenterImpl;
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

public class SecondGoodsAdapter extends RecyclerListAdapter<SecondGoodsEntity> {
	/**
	 * Set on each button tap and read again when the server reply arrives.
	 */
	private int clickedPosition;

	public SecondGoodsAdapter(StateView sv, List<SecondGoodsEntity> items) {
		super(sv.getContext(), items);
		// Field initializers run before the constructor body, so responseCallback is already
		// assigned when it is passed to the presenter.
		presenter = new SecondGoodsPresenterImpl(sv, responseCallback);
	}

	private boolean showControls;
	private SecondGoodsApi presenter;

	@Override
	public int getLayoutRes(int index) {
		return R.layout.list_item_second_goods;
	}

	@Override
	public void bindItem(ViewHolder holder, ViewDataBinding binding, final SecondGoodsEntity entity, final int position) {
		binding.setVariable(98, entity);
		binding.executePendingBindings();

		String userName = entity.getUserName();
		// For example, user "A", goods "desk" and quantity 2 give "A转让desk2个".
		String tile = userName + "转让" + entity.getGoodName() + entity.getQuantity() + "个";
		holder.setText4(R.id.title_tv, tile);
		LinearLayout list_item_second_good_price_rl = (LinearLayout) holder.findView(R.id.list_item_second_good_price_rl);
		LinearLayout list_second_goods_control_rl = (LinearLayout) holder.findView(R.id.list_second_goods_control_rl);
		LinearLayout list_item_useless_detail_rl = (LinearLayout) holder.findView(R.id.list_item_useless_detail_rl);

		// Management mode hides the price and detail blocks and shows the button bar; browsing
		// mode does the opposite.
		if (showControls) {
			list_item_second_good_price_rl.setVisibility(View.GONE);
			list_second_goods_control_rl.setVisibility(View.VISIBLE);
			list_item_useless_detail_rl.setVisibility(View.GONE);
		} else {
			list_item_second_good_price_rl.setVisibility(View.VISIBLE);
			list_second_goods_control_rl.setVisibility(View.GONE);
			list_item_useless_detail_rl.setVisibility(View.VISIBLE);
		}

		Button del_btn = (Button) holder.findView(R.id.list_item_my_pub_second_goods_del_btn);
		final Button pub_btn = (Button) holder.findView(R.id.list_item_my_pub_rent_second_goods_pub_btn);

		pub_btn.setOnClickListener(clickListener);
		del_btn.setOnClickListener(clickListener);
		// The tag carries the bound position into the shared listener, which has no other way to
		// tell which row was tapped.
		pub_btn.setTag(R.id.id_pub, position);
		del_btn.setTag(R.id.id_pub, position);
	}

	public void setShowControls(boolean showControls) {
		this.showControls = showControls;
	}

	public static String typeName(String type) {

		// Type codes start at 1, so "3" reads index 2 of second_goods_type, and an empty code
		// returns an empty string; damageName and strayTypeName use the same scheme with their own
		// arrays.
		return StringUtil.isEmpty((CharSequence) type) ? "" : ResourceUtil.getResources().getStringArray(R.array.second_goods_type)[NumberUtil.parseIntSafe(type) - 1];
	}

	public static String damageName(String damage) {

		return StringUtil.isEmpty((CharSequence) damage) ? "" : ResourceUtil.getResources().getStringArray(R.array.second_goods_damage)[NumberUtil.parseIntSafe(damage) - 1];
	}

	public static String strayTypeName(String straytype) {

		return StringUtil.isEmpty((CharSequence) straytype) ? "" : ResourceUtil.getResources().getStringArray(R.array.second_goods_stray_type)[NumberUtil.parseIntSafe(straytype) - 1];
	}

	SafeClickListener clickListener = new SafeClickListener(){
		@Override
		protected void onSafeClick(View view) {
			switch (view.getId()) {
				case R.id.list_item_my_pub_second_goods_del_btn:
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
							// The second action is the confirming one: it closes the dialog and
							// deletes the item at clickedPosition by its id.
							SecondGoodsEntity c = getItem(clickedPosition);
							presenter.delete(c.getSecondGoodId());
						}
					}});

					break;
				case R.id.list_item_my_pub_rent_second_goods_pub_btn: {
					clickedPosition = (Integer)view.getTag(R.id.id_pub);
					// Status "1" offers a cancel, which sends a new entity holding only the id and
					// status "2" through createGoods. Status "2" opens the publish screen with a
					// deep copy whose id and status are cleared, so it is edited as a new entry.
					// Any other status does nothing.
					if ("1".equals(getItem(clickedPosition).getStatus())) {// 取消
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
								SecondGoodsEntity plantlet = new SecondGoodsEntity();
								plantlet.setSecondGoodId(getItem(clickedPosition).getSecondGoodId());
								plantlet.setStatus("2");
								presenter.createGoods(plantlet);
							}
						}});

					} else if ("2".equals(getItem(clickedPosition).getStatus())) {// 发布

							Bundle b = new Bundle();
							try {
								SecondGoodsEntity entity3 = SerializeUtil.deepCopy(getItem(clickedPosition));
								entity3.setSecondGoodId(null);
								entity3.setStatus(null);
								b.putSerializable("my_second_house_entity", entity3);
								ActivityNavigator.startActivity(getContext(), PublishSecondGoodsActivity.class, b);
							} catch (Exception e1) {
								// If the copy or the navigation throws, the exception is only
								// printed and the tap has no other effect.
								e1.printStackTrace();
							}

					}
					break;
				}
			}
		}
	};

	SecondGoodsCallback responseCallback = new api.callback.SecondGoodsCallback() {

		@Override
		public void onPublishResult(ResponseEntity<String> response) {
			ToastUtil.showToast(response.getMessage());
			// The tapped item's status is set to "2" in place, and the list is redrawn without
			// reloading.
			getItem(clickedPosition).setStatus("2");
			notifyDataSetChanged();
		}

		@Override
		public void onEditResult(ResponseEntity<String> response) {
			ToastUtil.showToast(response.getMessage());
			// The row at clickedPosition is dropped from the list.
			removeItem(clickedPosition);
		}

	};
}
