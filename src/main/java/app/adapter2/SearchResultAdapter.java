/*
 * Lists users from the conditional friend search in list_item_search_result rows. setData and
 * setOnItemClickListener only pass on to the base adapter's setItems and setItemClickListener, so
 * callers can use the ListView-style names.
 */
package app.adapter2;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.UserEntity;

import java.util.List;

import app.databinding.SearchResultItemBinding;
import common.adapter.RecyclerListAdapter;
import ui.adapter.ViewHolder;

/**
 * Users found by the conditional friend search.
 */
public class SearchResultAdapter extends RecyclerListAdapter<UserEntity> {

    public SearchResultAdapter(Context context, List<UserEntity> items) {
        super(context, items);
    }

    public void setData(List<UserEntity> users) {
        setItems(users);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.list_item_search_result;
    }

    /**
     * The row is a binding layout (SearchResultItemBinding): the user variable fills avatar,
     * nickname, sex, age and signature.
     */
    @Override
    public void bindItem(ViewHolder holder, ViewDataBinding binding, UserEntity item, int position) {
        // The cast holds only while this layout's generated binding class is
        // SearchResultItemBinding; a layout with another binding class would throw a
        // ClassCastException here.
        SearchResultItemBinding itemBinding = (SearchResultItemBinding) binding;
        itemBinding.setUser(item);
        // Flushes the binding at once so a reused row shows the new user straight away.
        itemBinding.executePendingBindings();
    }
}
