/*
 * Lists circle posts in a RecyclerView, each with a nine-image grid, an author avatar and a delete
 * action shown only to the author. Deletion runs in steps that share deletePosition: the tap
 * stores the row, a confirm dialog asks, the confirm action calls CirclePresenterImpl, and
 * deleteCallback removes that row when the response arrives. setHitPosition queues a one-time hit
 * count bump, which bindItem applies on the next bind of that row.
 */
package app.adapter;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.CirclesEntity;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.CircleImageView;
import com.aw.citycommunity.widget.ninegridimageview.NineGridImageView;
import com.aw.citycommunity.widget.ninegridimageview.PreviewNineGridAdapter;
import com.zenriren.bean.ResponseEntity;
import app.presenter.ItemListApi;
import app.presenter2.CirclePresenterImpl;
import api.callback.CirclesCallback;
import api.listener.CircleCallback;
import listener.SafeClickListener;
import action.DialogAction;
import dialog.ConfirmDialog;
import app.util.ToastUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.ArrayList;
import java.util.List;

public class CirclesAdapter extends RecyclerListAdapter<CirclesEntity> {

    /**
     * Written on each delete tap and read both when the dialog is confirmed and when
     * deleteCallback runs.
     */
    private int deletePosition ;
    /**
     * The next bind of that row adds 1 to its hit count once, so "12" becomes "13". hit
     * must be numeric.
     */
    private int hitPosition = -1;
    private ItemListApi deletePresenter;

    SafeClickListener deleteClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            if (v.getId() == R.id.circle_list_delect_tv) {
                deletePosition = (Integer) v.getTag(R.id.id_img);

                // The first action only closes the dialog. The second closes it and asks the
                // presenter to delete the post by its tieba id.
                final ConfirmDialog dialog=new ConfirmDialog(getContext());
                dialog.setMessage("确认删除吗?").show();
                dialog.setActions(new DialogAction(){
                    @Override
                    public void onAction() {
                        dialog.dismiss();
                    }
                },new DialogAction(){

                    @Override
                    public void onAction() {
                        dialog.dismiss();
                        deletePresenter.loadItem(getItem(deletePosition).getTiebaId());
                    }
                });

            }
        }
    };

    CircleCallback deleteCallback = new CirclesCallback() {
        @Override
        public void onCircleActionResult(ResponseEntity<String > entity) {
            ToastUtil.showToast(entity.getMessage());
            // Toasts the server message and removes the row stored in deletePosition.
            removeItem(deletePosition);
        }
    };

    public CirclesAdapter(StateView fragment, List<CirclesEntity> items) {
        super(fragment.getContext(), items);
        // Delete responses from this presenter arrive in deleteCallback.
        deletePresenter = new CirclePresenterImpl(fragment, deleteCallback);
    }

    @Override
    public int getLayoutRes(int type) {
        return R.layout.list_item_circles;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, final CirclesEntity entity, int position) {
        binding.setVariable(25, entity);
        binding.executePendingBindings();

        NineGridImageView nineGridImageView = (NineGridImageView) holder.findView(R.id.circles_item_grid_view);
        List<String> urls=new ArrayList<>();
        List<String> thumbnailUrls=new ArrayList<>();
        // Both lists get the same image paths: the grid adapter receives them as thumbnails, and
        // setImagesData receives them as the full list. getTiebaImg must not return null here.
        List<ImageEntity> imgs = entity.getTiebaImg();
            for (int i = 0; i < imgs.size(); i++) {
                thumbnailUrls.add(imgs.get(i).getImgPath());
                urls.add(imgs.get(i).getImgPath());
            }

        if(hitPosition==position){
            int hit = Integer.parseInt(getItem(hitPosition).getHit());
            getItem(hitPosition).setHit((hit+1)+"");
            hitPosition = -1;
        }

        TextView deleteText = (TextView) holder.findView(R.id.circle_list_delect_tv);
        // Delete is shown only to the logged-in author. When no one is logged in, the view keeps
        // whatever visibility it already had.
        if (ChatApplication.getInstance().isLoggedIn()) {
            if (entity.getUser().getUserId().equals(ChatApplication.getInstance().getUser().getUserId())) {
                deleteText.setVisibility(View.VISIBLE);
            } else {
                deleteText.setVisibility(View.GONE);
            }
        }

        nineGridImageView.setAdapter(new PreviewNineGridAdapter(thumbnailUrls));
        nineGridImageView.setImagesData(urls);

        CircleImageView userImg = (CircleImageView) holder.findView(R.id.item_circles_user_img);
        userImg.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // An avatar tap does nothing when logged out or on one's own post; otherwise it
                // opens the author's friend detail. The login check casts the context to Activity,
                // so the adapter's context must be one.
                if (!BizUtils.isLoggedIn((Activity) getContext())) {
                    return;
                }
                if (entity.getUser().getUserId().equals(ChatApplication.getInstance().getUser().getUserId())) {
                    return;
                }
                PageNavigator.startFriendDetail(getContext(), entity.getUser().getUserId());
            }
        });

        deleteText.setOnClickListener(deleteClickListener);
        // The position tag lets the shared delete listener find the row.
        deleteText.setTag(R.id.id_img, position);
    }

    /**
     * Does not refresh the list itself; the bump happens only when that row is next bound.
     */
    public void setHitPosition(int hitPosition) {
        this.hitPosition = hitPosition;
    }
}
