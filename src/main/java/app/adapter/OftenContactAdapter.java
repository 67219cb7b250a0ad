/*
 * Lists frequent contacts, showing name, phone, a sex icon and a default marker, with edit and
 * delete controls on each row. Edit opens PublishOftenContactActivity with the row's entity.
 * Delete passes the link id straight to the ContactApi presenter without a confirm step. The
 * presenter reports back through contactCallback, whose named-result handler removes the row whose
 * link id matches the returned extra.
 */
package app.adapter;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.OftenContactEntity;
import com.aw.citycommunity.ui.activity.PublishOftenContactActivity;
import com.aw.citycommunity.util.BizUtils;
import com.zenriren.bean.ResponseEntity;
import api.callback.OftenContactCallback;
import common.adapter.RecyclerListAdapter;
import app.presenter.ContactApi;
import app.presenter2.OftenContactPresenterImpl;
import app.util.ActivityNavigator;
import ui.adapter.ViewHolder;
import ui.state.StateView;

import java.util.List;

public class OftenContactAdapter extends RecyclerListAdapter<OftenContactEntity> {

    /**
     * Created in the constructor with contactCallback, and used only by the delete listener.
     */
    private ContactApi presenter;

    /**
     * contactCallback is a field initializer, so it is set before this constructor body passes it
     * to the presenter.
     */
    public OftenContactAdapter(StateView stateView, List<OftenContactEntity> list) {
        super(stateView.getContext(), list);
        presenter = new OftenContactPresenterImpl(stateView, contactCallback);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_often_contact;
    }

    @Override
    public void convert(ViewHolder holder, ViewDataBinding binding, final OftenContactEntity entity, int position) {
        holder.setText4(R.id.name_tv, entity.getName());


        holder.setText4(R.id.phone_tv, entity.getTelephone());

        ImageView sexImageView = (ImageView) holder.findView(R.id.sex_img);
        sexImageView.setImageDrawable(BizUtils.getSexIcon(entity.getSex()));

        TextView defLinkView = (TextView) holder.findView(R.id.def_link_tv);

        // Only patientia "1" shows the default marker. Null or any other value hides it with GONE,
        // so it takes no space in the row.
        if ("1".equals(entity.getPatientia())) {
            defLinkView.setVisibility(View.VISIBLE);
        }
        else {
            defLinkView.setVisibility(View.GONE);
        }

        View editView = holder.findView(R.id.edit_view);
        View deleteView = holder.findView(R.id.del_view);

        // New listeners are made on every bind and capture the entity and link id directly. A tap
        // therefore acts on the entity bound at that moment rather than on a stored index.
        setEditListener(editView, entity);
        setDeleteListener(deleteView,entity.getLinkId());
    }

    private void setDeleteListener(View view, final String linkId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dialog is shown; the tap sends the delete request at once.
                presenter.delete(linkId);
            }
        });
    }

    private void setEditListener(View view, final OftenContactEntity entity) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole entity is handed to the edit screen under the key entity.
                bundle.putSerializable("entity", entity);
                ActivityNavigator.startActivity(getContext(), PublishOftenContactActivity.class, bundle);
            }
        });
    }

    api.listener.OftenContactCallback contactCallback = new OftenContactCallback() {

        @Override
        public void onContactNamedResult(ResponseEntity<Object> entity, String extra) {
            // The base handler runs first. Then the list is scanned for the first contact whose
            // link id equals extra, and that row alone is removed.
            super.onContactNamedResult(entity, extra);

            for (int i = 0; i < getItemCount(); i++) {
                OftenContactEntity entity1 = getItem(i);
                if (entity1.getLinkId().equals(extra)) {
                    removeItem(i);
                    break;
                }
            }
        }
    };
}
