/*
 * Binds a list of address entities to rows of the item_address layout and turns each row's three
 * controls into callbacks. bindItem hands the entity to the row's data binding, then wires the
 * default radio button, the edit label and the delete label to the DefaultListener, EditListener
 * and DeleteListener given through the setters. The listeners are read only when a click happens,
 * so they must be set before the user taps a row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.databinding.ViewDataBinding;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.AddressEntity;

import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

import java.util.List;

/**
 * 地址列表
 */
public class AddressAdapter extends RecyclerListAdapter<AddressEntity> {

    /**
     * Read at click time, not at bind time, so a listener replaced after binding takes effect on
     * the next tap without rebinding.
     */
    private DefaultListener defaultListener;
    private EditListener editListener;
    private DeleteListener deleteListener;

    public AddressAdapter(Context context, List<AddressEntity> list) {
        super(context, list);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return  R.layout.item_address;
    }

    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, final AddressEntity entity, int i) {
        // The final entity captured here is what each click handler below passes on. Each bind
        // replaces the click listeners on the views, so a recycled row reports the entity from its
        // latest bind.
        binding.setVariable(2, entity);

        RadioButton defaultButton = (RadioButton) holder.findView(R.id.rb_acquiescent);
        TextView editButton = (TextView) holder.findView(R.id.tv_edit);
        TextView deleteButton = (TextView) holder.findView(R.id.tv_delete);


        defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultListener.onSetDefault(entity);
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editListener.onEdit(entity);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id string reaches the delete callback, unlike the other two callbacks,
                // which receive the full entity.
                deleteListener.onDelete(entity.getAddressId());
            }
        });
    }

    public DefaultListener getDefaultListener() {
        return defaultListener;
    }

    public void setDefaultListener(DefaultListener defaultListener) {
        this.defaultListener = defaultListener;
    }

    public EditListener getEditListener() {
        return editListener;
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public DeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DefaultListener {
        void onSetDefault(AddressEntity entity);
    }
    public interface EditListener {
        void onEdit(AddressEntity entity);
    }

    public interface DeleteListener {
        void onDelete(String addressId);
    }
}
