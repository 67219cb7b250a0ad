/*
 * Lists the user's published dating posts, with a delete button and a publish button on each row.
 * A delete, or a publish tap on a status "1" post, goes through a new presenter built by
 * presenterFor. Its callbacks act on the captured entity rather than on a position, so other
 * removals in the meantime do not change which post they affect. For any other status, the publish
 * button opens PublishDatingActivity with a deep copy of the entity whose id and status are
 * cleared, to be used as a template.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.ui.activity.PublishDatingActivity;
import com.zenriren.bean.ResponseEntity;

import app.presenter.DatingApi;
import app.presenter2.DatingPresenterImpl;
import app.util.ActivityNavigator;
import app.util.SerializeUtil;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

/**
 * Each button press gets its own presenter (presenterFor), whose asynchronous result updates the
 * pressed row's entity.
 */
public class MyDatingAdapter extends RecyclerListAdapter<DatingEntity> {

    /**
     * Kept so that each presenterFor call can pass it to a new presenter.
     */
    private StateView stateView;

    public MyDatingAdapter(StateView stateView, List<DatingEntity> entities) {
        super(stateView.getContext(), entities);
        this.stateView = stateView;
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_my_pub_dating;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, ViewDataBinding binding, final DatingEntity entity, final int position) {
        // 98 is the generated data binding variable id for the item
        binding.setVariable(98, entity);
        binding.executePendingBindings();
        Button delBtn = (Button) viewHolder.findView(R.id.del_btn);
        Button pubBtn = (Button) viewHolder.findView(R.id.pub_btn);

        // Each bind attaches a new listener that captures this row's entity,
        // replacing the one set for the previous occupant of the view.
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenterFor(entity).delete(entity.getJihuereId());
            }
        });

        pubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Status "1" sends "2" to the server; onDatingStatusResult then sets "2" locally,
                // so the next tap on the same row opens the publish screen instead.
                if ("1".equals(entity.getPublishStatus())) {
                    presenterFor(entity).updateDating(entity.getJihuereId(), "2");
                } else {
                    try {
                        // The deep copy lets the id and status be cleared without touching the
                        // listed entity; if the copy fails, the error is only logged and nothing
                        // opens.
                        DatingEntity dating = SerializeUtil.deepCopy(entity);
                        Bundle state = new Bundle();
                        dating.setJihuereId(null);
                        dating.setPublishStatus(null);
                        state.putSerializable("entity", dating);
                        ActivityNavigator.startActivity(getContext(), PublishDatingActivity.class, state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private DatingApi presenterFor(final DatingEntity target) {
        // The callback closes over target, so each request's result is applied to the post that
        // was tapped.
        return new DatingPresenterImpl(stateView, new api.callback.DatingCallback() {

        @Override
        public void onDatingActionResult(ResponseEntity<Object> responseEntity) {
            // The base callback's handling runs before the list is changed.
            super.onDatingActionResult(responseEntity);
            // remove matches through equals; if the post is no longer in the list, it returns
            // false and nothing is redrawn.
            if (getItems().remove(target)) {
                notifyDataSetChanged();
            }
        }

        @Override
        public void onDatingStatusResult(ResponseEntity<Object> responseEntity) {
            super.onDatingStatusResult(responseEntity);
            // Sets locally the same "2" that the publish button sent through updateDating.
            target.setPublishStatus("2");
            notifyDataSetChanged();
        }
        });
    }
}
