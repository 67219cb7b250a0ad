/*
 * Relays change events seen on an observed adapter to the matching notify call of the delegate
 * adapter, so observers of the delegate hear the same changes; an anonymous subclass can shift
 * positions before calling super.
 */
package ui.adapter;

import android.support.v7.widget.RecyclerView;

public class ForwardingObserver extends RecyclerView.AdapterDataObserver {
    private RecyclerView.Adapter delegate;

    /**
     * The delegate is the adapter that announces the changes, not the one this observer is
     * registered on.
     */
    public ForwardingObserver(RecyclerView.Adapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged() {
        delegate.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        delegate.notifyItemRangeInserted(positionStart,itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        delegate.notifyItemRangeChanged(positionStart,itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        delegate.notifyItemRangeChanged(positionStart,itemCount,payload);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        delegate.notifyItemRangeRemoved(positionStart,itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        delegate.notifyItemMoved(fromPosition,toPosition);
    }

}
