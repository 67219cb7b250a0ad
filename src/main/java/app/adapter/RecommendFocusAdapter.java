/*
 * Lists users with a follow icon. Each row binds its entity to variable 62 and shows one of two
 * icons depending on its relation id. Tapping the icon finds the row by the position stored in the
 * view's tag, then calls fetchItemByKey with the current user and the other user's id when the
 * relation id is "2", or fetchItem with the relation id otherwise. A FocusPresenter is built for
 * each tap, and its callbacks write the new relation id into that entity, update BizUtils' care
 * state and redraw the list.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.app.ChatApplication;
import com.aw.citycommunity.entity.FocusEntity;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.ResponseEntity;

import java.util.List;

import android.databinding.ViewDataBinding;
import app.presenter.ItemDetailApi;
import app.presenter2.FocusPresenter;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import listener.SafeClickListener;
import ui.state.StateView;

public class RecommendFocusAdapter extends RecyclerListAdapter<FocusEntity> {

    private StateView stateView;
    private String userId;
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_FANS = 2;
    /**
     * In TYPE_FOLLOW lists the other user is getToUserId, and in TYPE_FANS lists it is
     * getFromUserId. With any other value, a "2" row sends no request.
     */
    private int relationType ;

    public RecommendFocusAdapter(StateView stateView, List<FocusEntity> items ,int relationType) {
        super(stateView.getContext(), items);
        this.stateView = stateView;
        // The current user's id is read once, at construction.
        userId = ChatApplication.getInstance().getUser().getUserId();
        this.relationType = relationType;
    }

    @Override
    public int getLayoutRes(int pos) {
        return R.layout.list_item_recommend;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final FocusEntity entity, int position) {
        focusImage = (ImageView) holder.findView(R.id.recommend_focus_img);
        // The position travels in the tag under the R.id.focus key, so the shared listener knows
        // which row was tapped. A null relation id throws at the equals below.
        focusImage.setTag(R.id.focus, position);
        focusImage.setOnClickListener(focusClickListener);
        // a relation id of "2" marks a user that is not followed
        if (entity.getRelationId().equals("2")) {

            focusImage.setImageResource(R.mipmap.circles_focus_icon);
        } else {
            focusImage.setImageResource(R.mipmap.circles_focus_check_icon);
        }
        binding.setVariable(62,entity);
        binding.executePendingBindings();
    }

    ImageView focusImage;
    private int clickedPosition;
    SafeClickListener focusClickListener = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.recommend_focus_img:

                    // Each request gets its own presenter (presenterFor), whose callbacks update the
                    // tapped row's item even when another row is tapped before the response.
                    clickedPosition = (int) v.getTag(R.id.focus);
                    if(getItem(clickedPosition).getRelationId().equals("2")){
                        if(relationType == TYPE_FOLLOW){
                              presenterFor(getItem(clickedPosition)).fetchItemByKey(userId, getItem(clickedPosition).getToUserId());

                        }else if(relationType == TYPE_FANS){
                            presenterFor(getItem(clickedPosition)).fetchItemByKey(userId, getItem(clickedPosition).getFromUserId());
                        }

                    }else {
                        presenterFor(getItem(clickedPosition)).fetchItem(getItem(clickedPosition).getRelationId());
                    }

                    break;
            }
        }
    };
    private ItemDetailApi presenterFor(final FocusEntity target) {
        return new FocusPresenter(stateView, new api.callback.FocusCallback() {
        @Override
        public void onFocusActionResult(ResponseEntity<String> responseEntity) {
            // The response's result becomes the relation id, so the icon switches unless the
            // result is "2".
            target.setRelationId(responseEntity.getResult());
            BizUtils.updateCares(true);
            notifyDataSetChanged();
        }

        @Override
        public void onFocusStatusResult(ResponseEntity<String> responseEntity) {
            // Resets to "2", so the row shows the first icon again and the next tap goes through
            // fetchItemByKey.
            target.setRelationId("2");
            BizUtils.updateCares(false);
            notifyDataSetChanged();
        }
        });
    }

}
