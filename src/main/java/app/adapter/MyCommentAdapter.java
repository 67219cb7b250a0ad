/*
 * Lists the user's comments. Each row can show a nine-image grid, and has an avatar that opens the
 * author's detail page and a delete icon that asks for confirmation first. One shared
 * SafeClickListener serves every row and reads the row position from the view tag R.id.id_img. A
 * confirmed delete goes to the presenter. Its result returns to callback, which shows the server
 * message and removes the row at selectedPosition.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.entity.MyCommentEntity;
import com.aw.citycommunity.util.PageNavigator;
import com.aw.citycommunity.widget.ninegridimageview.NineGridImageView;
import com.aw.citycommunity.widget.ninegridimageview.PreviewNineGridAdapter;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import action.DialogAction;
import api.listener.UserCenterCallback;
import dialog.ConfirmDialog;
import listener.SafeClickListener;
import app.presenter.UserApi;
import app.presenter2.UserPresenterImpl;
import app.util.ToastUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * selectedPosition links a row click to the asynchronous presenter result. It holds the row whose
 * delete was last clicked, so a second delete click before the result arrives changes which row is removed.
 */
public class MyCommentAdapter extends RecyclerListAdapter<MyCommentEntity> {

    /**
     * Only delete clicks set this; avatar clicks read their own tag and leave it unchanged.
     */
    private int selectedPosition;
    private UserApi presenter;

    public MyCommentAdapter(StateView stateView, List<MyCommentEntity> entities) {
        super(stateView.getContext(), entities);
        // callback is declared further down, but Java runs all field initializers before the
        // constructor body, so it is already set when it is passed here.
        presenter = new UserPresenterImpl(stateView, callback);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_my_comment;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, ViewDataBinding binding, MyCommentEntity entity, final int position) {
        // 113 is the generated data binding variable id for the item
        binding.setVariable(113, entity);
        binding.executePendingBindings();

        ImageView deleteImg = (ImageView) viewHolder.findView(R.id.my_comment_delete_img);
        ImageView userImg = (ImageView) viewHolder.findView(R.id.my_comment_user_img);
        NineGridImageView pictureView = (NineGridImageView) viewHolder.findView(R.id.circles_item_grid_view);

        // The grid appears only when the title is non-empty; if the image list is null, the grid
        // is still shown but given empty lists.
        if (StringUtil.isNotEmpty((CharSequence) entity.getTitle())) {

            List mList = new ArrayList<>();
            List<String> fileList = new ArrayList<>();

            List<ImageEntity> mPictureAll = entity.getTiebaImg();

            if (mPictureAll != null) {

                // Both lists receive the same image paths: fileList feeds the preview adapter and
                // mList becomes the grid's data.
                for (int i = 0; i < mPictureAll.size(); i++) {

                    mList.add(mPictureAll.get(i).getImgPath());

                    fileList.add(mPictureAll.get(i).getImgPath());

                }
            }
            pictureView.setVisibility(View.VISIBLE);
            pictureView.setAdapter(new PreviewNineGridAdapter(fileList));
            pictureView.setImagesData(mList);
        } else {
            pictureView.setVisibility(View.GONE);
        }

        deleteImg.setOnClickListener(itemClickListener);
        // The position travels in a tag so one listener can serve every row; rebinding a recycled
        // view overwrites the tag with the new position.
        deleteImg.setTag(R.id.id_img, position);
        userImg.setOnClickListener(itemClickListener);
        userImg.setTag(R.id.id_img, position);
    }

    SafeClickListener itemClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.my_comment_user_img:
                    int userPosition = (int) view.getTag(R.id.id_img);
                    // Looks up the author's user id from the tagged row at click time.
                    PageNavigator.startFriendDetail(getContext(), getItem(userPosition).getUserId());
                    break;
                case R.id.my_comment_delete_img:
                    selectedPosition = (int) view.getTag(R.id.id_img);
                    final ConfirmDialog dialog2 = new ConfirmDialog(getContext());
                    // The first action only closes the dialog; the second closes it and sends the
                    // delete.
                    dialog2.setMessageText("确定删除该条评论吗?").show();
                    dialog2.setActions(new DialogAction[]{new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog2.dismiss();
                        }
                    }, new DialogAction() {
                        @Override
                        public void onAction() {
                            dialog2.dismiss();
                            // The confirmed delete sends the comment id through
                            // presenter.getUserProfile. Its result arrives in
                            // callback.onFeedbackSent, which removes the row.
                            presenter.getUserProfile(getItem(selectedPosition).getTiebaCommentId());
                        }
                    }});
                    break;
            }
        }
    };

    UserCenterCallback callback = new api.callback.UserCenterCallback() {

        @Override
        public void onFeedbackSent(ResponseEntity<String> responseEntity) {
            // The server message is shown first, then the row is removed by position.
            ToastUtil.showToast(responseEntity.getMessage());
            removeItem(selectedPosition);
        }
    };
}
