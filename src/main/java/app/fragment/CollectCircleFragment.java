/*
 * Shows the user's collected circle posts and links in a paged list, with tap to open, long-press
 * delete and an edit mode offering select-all and bulk cancel. loadData and load-more both go
 * through UserPresenterImpl.updateUserFlag with a page number, and the shared callback replaces or
 * appends rows and sets the footer from pageIndex. A tagged EventBus event switches edit mode by
 * toggling the bottom bar and the static editMode flag, which tryLazyLoad exposes. Cancelling one
 * or many collects sends each collect id to the presenter. Rows and selections drop out only in
 * eventCancelCollect, when the matching event comes back.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CollectEntity;
import com.aw.citycommunity.entity.UserEntity;
import com.aw.citycommunity.ui.activity.CirclesDetailActivity;
import com.aw.citycommunity.ui.activity.base.WebViewActivity;
import com.aw.citycommunity.widget.DividerItemDecoration;
import com.zenriren.bean.PageEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;
import com.zenriren.view.XRecyclerView;
import com.zenriren.view.XSwipeRefreshLayout;

import org.simple.eventbus.EventBus;

import app.adapter.CollectAdapter;
import app.base.BaseRefreshFragment;
import api.callback.UserCenterCallback;
import listener.ItemClickListener;
import com.aw.citycommunity.dialog.ActionMenuDialog;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import app.presenter.UserApi;
import app.presenter2.UserPresenterImpl;
import app.util.ActivityNavigator;
import app.util.ToastUtil;

/**
 * @Description:收藏  圈子 fragment
 */
public class CollectCircleFragment extends BaseRefreshFragment implements SwipeRefreshLayout.OnRefreshListener {


	private XSwipeRefreshLayout swipeRefreshLayout;
	private XRecyclerView recyclerView;
	private CollectAdapter adapter;

	private UserApi collectPresenter;

	private ActionMenuDialog menuDialog;
	private int selectedPosition;

	/**
	 * Last page loaded: loadData resets it to 1, and it is raised only when a further page
	 * arrives.
	 */
	private int pageIndex=1;
	/**
	 * Being static, the flag is shared by every instance and outlives any one fragment;
	 * tryLazyLoad returns it.
	 */
	private static boolean editMode=false;//是否为编辑模式，true 编辑，false 非编辑
	private UserEntity user;

	private RelativeLayout bottomBar;//底部布局
	private CheckBox selectAllCheckBox;//全选按钮
	private RelativeLayout selectAllLayout;//全选布局
	private TextView cancelAllText;//取消按钮



	/**
	 * Handles the collect list for the circle tab; pageIndex is the page last loaded.
	 */
	api.listener.UserCenterCallback callback = new UserCenterCallback() {
		@Override
		public void onRequestStart() {
			// Hides the spinner as soon as the request begins.
			swipeRefreshLayout.setRefreshing(false);
		}

		/**
		 * 获取收藏
		 *
		 * @param entity 集合实体
		 */
		@Override
		public void onCollectListLoaded(ResponseEntity<PageEntity<CollectEntity>> entity) {
			swipeRefreshLayout.setRefreshing(false);
			// Replaces every row, so rows appended from later pages vanish on refresh.
			adapter.setItems(entity.getResult().getRecords());

			// Example: pageIndex 1 against 1 page shows the no-more footer; against 4 pages the
			// normal footer stays, so load-more can fire.
			if (pageIndex >= entity.getResult().getPages()) {
				recyclerView.showNoMoreFooter();
			} else {
				recyclerView.showNormalFooter();
			}
		}

		/**
		 * 获取收藏
		 *
		 * @param entity 集合实体
		 */
		@Override
		public void onCollectMoreLoaded(ResponseEntity<PageEntity<CollectEntity>> entity) {
			// Raised before the comparison, so pageIndex matches the page just appended; if the
			// request fails, it stays put and the same page is asked for again.
			pageIndex++;
			adapter.getItems().addAll(entity.getResult().getRecords());
			adapter.notifyDataSetChanged();

			// Example: after page 4 of 4 arrives, pageIndex is 4, so the toast and the no-more
			// footer appear.
			if (pageIndex >= entity.getResult().getPages()) {
				ToastUtil.showToast("没有更多了");
				recyclerView.showNoMoreFooter();
			} else {
				recyclerView.showNormalFooter();
			}
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Read once at view creation and used for every request; getUserId is later called on it
		// with no null check.
		user = ChatApplication.getInstance().getUser();
		return inflater.inflate(R.layout.fragment_collect_circle, container, false);
	}

	@Override
	protected void initViews() {
		// One presenter serves both listing and cancelling, so every result arrives through
		// callback.
		collectPresenter = new UserPresenterImpl(this, callback);
		menuDialog = new ActionMenuDialog(getContext(), new String[]{"删除"}, null);
		swipeRefreshLayout = (XSwipeRefreshLayout) findView(R.id.my_collect_circles_refresh_layout);
		recyclerView = (XRecyclerView) findView(R.id.my_collect_circles_recycle_view);

		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1,
                3,getResources().getColor(R.color.line)));
		adapter = new CollectAdapter(getContext(), null);
		swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
		swipeRefreshLayout.setOnRefreshListener(this);
		//初始化底部栏
		initBottomBar();
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);

		adapter.setItemClickListener(new ItemClickListener() {
			@Override
			protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {

				// A row with no tieba id is treated as a web link and opens WebViewActivity with
				// its title and URL; otherwise the circle detail opens by tieba id.
				if (StringUtil.isEmpty((CharSequence) adapter.getItem(position).getTiebaId())){
					Bundle bundle =new Bundle();
					bundle.putString("KEY_TITLE",adapter.getItem(position).getTitle());
					bundle.putString("KEY_URL",adapter.getItem(position).getUrl());
					ActivityNavigator.startActivity(getActivity(), WebViewActivity.class,bundle);
				}else {

					Bundle bundle = new Bundle();
					bundle.putString("tieba_id", adapter.getItem(position).getTiebaId());
					ActivityNavigator.startActivity(getActivity(), CirclesDetailActivity.class, bundle);

				}

			}
		});

		adapter.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the position is kept; the delete listener looks the row up again, so the
				// list must not shift in between.
				selectedPosition = position;
				menuDialog.show();
				return true;
			}
		});

		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// The next page is requested; pageIndex is raised only when it arrives, so the
				// callbacks compare it with the new page.
				collectPresenter.updateUserFlag(user.getUserId(), pageIndex + 1, true);
			}
		});
		// With cancelable off, back and outside touches do not close the menu.
		menuDialog.setAnimation(null).setCancelable(false);
		menuDialog.setOnItemClickListener(new GoodsCountItemListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				menuDialog.dismiss();
				// Sends the row's collect id to the presenter; the row stays until
				// eventCancelCollect receives that id.
				collectPresenter.getUser(adapter.getItem(selectedPosition).getCollectId());
			}
		});
		menuDialog.setAnimation(null).setCancelable(false);
		menuDialog.setOnItemClickListener(new GoodsCountItemListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				menuDialog.dismiss();
				collectPresenter.getUser(adapter.getItem(selectedPosition).getCollectId());
			}
		});


	}



	/**
	 * Called from initViews after adapter exists; the listeners read adapter each time they fire.
	 */
	private void initBottomBar() {
		bottomBar= (RelativeLayout) findView(R.id.collect_bottom_bar);
		selectAllCheckBox=(CheckBox) findView(R.id.collect_all_ckb);
		selectAllLayout=(RelativeLayout) findView(R.id.collect_all_rl);
		cancelAllText=(TextView)findView(R.id.collect_cancle_all_tv);


		// Checking selects every row, unchecking none.
		selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Clearing first means re-checking adds no duplicates, and unchecking leaves
				// nothing selected.
				adapter.getSelectedIds().clear();
				if (isChecked){
					// The check art is switched through the background resource to match the
					// state.
					selectAllCheckBox.setBackgroundResource(R.mipmap.common_check_right);
					for (int i = 0; i < adapter.getItemCount(); i++) {
						// Selection is kept by collect id, not position; rows loaded after the box
						// is checked are not selected.
						adapter.getSelectedIds().add(adapter.getItem(i).getCollectId());
					}
				}else {
					selectAllCheckBox.setBackgroundResource(R.mipmap.common_check_false);
				}
				// Full redraw so each row's check state follows getSelectedIds.
				adapter.notifyDataSetChanged();
			}
		});
		// Cancels each selected collect as the long-press delete does.
		cancelAllText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Iterates over a copy, so removals from getSelectedIds made by eventCancelCollect
				// cannot disturb the loop.
				for (String collectId : new java.util.ArrayList<>(adapter.getSelectedIds())) {
					collectPresenter.getUser(collectId);
				}
			}
		});
	}

	/**
	 * 懒加载
	 */
	@Override
	protected void onLazyLoad() {
		super.onLazyLoad();
		// The first visible load runs without the loading indicator.
		loadData(false);
	}

	@org.simple.eventbus.Subscriber(tag = "UserPresenterImpl_cancel_collect")
	public void eventCancelCollect(String collectionId) {
		// Stops at the first row with this collect id; an unknown id leaves the list and the
		// selection unchanged.
		for (int i = 0; i < adapter.getItemCount(); i++) {
			if (collectionId.equals(adapter.getItem(i).getCollectId())) {
				// The id also leaves the selection, so a later bulk cancel does not send it again.
				adapter.getSelectedIds().remove(collectionId);
				adapter.removeItem(i);
				break;
			}
		}
	}

	/**
	 * 请求收藏数据
	 */
	@Override
	protected void loadData(boolean showLoading) {
		// Back to page 1, so the list callback compares against the first page.
		pageIndex = 1;
		// updateUserFlag is the list request here, taking the user id, the page and the loading
		// flag.
		collectPresenter.updateUserFlag(user.getUserId(), pageIndex, showLoading);

	}

	/**
	 * 根据传来的 type 值判断是否为编辑模式
	 * @param type edit or save
	 */
	@org.simple.eventbus.Subscriber(tag = "TAG_COLLECT_CIRCLES_DELETE")
	public void getDelectStatus(String type){
		// Any other type, null included, falls to the else branch and leaves edit mode.
		if ("edit".equals(type)){
			bottomBar.setVisibility(View.VISIBLE);
			editMode=true;
			// Rows are redrawn after the flag changes, so they are bound in the new mode.
			adapter.notifyDataSetChanged();

		}else {
			bottomBar.setVisibility(View.GONE);
			editMode=false;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reports the static editMode flag set by getDelectStatus; it reads no instance state, so it
	 * can be called with no fragment alive.
	 */
	public static boolean tryLazyLoad(){
		return editMode;
	}


}
