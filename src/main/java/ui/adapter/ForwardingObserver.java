package ui.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Relays change callbacks from an observed adapter to the delegate. Positions are forwarded as
 * received, with no shift applied.
 */
public class ForwardingObserver extends RecyclerView.AdapterDataObserver {
    private RecyclerView.Adapter delegate;

    public ForwardingObserver(RecyclerView.Adapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChanged() {
        delegate.f();
    }

    @Override
    public void b(int positionStart, int itemCount) {
        delegate.c(positionStart,itemCount);
    }

    @Override
    public void a(int positionStart, int itemCount) {
        delegate.a(positionStart,itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        // The payload is passed through, so partial rebinds still receive it.
        delegate.notifyItemRangeChanged(positionStart,itemCount,payload);
    }

    @Override
    public void c(int positionStart, int itemCount) {
        delegate.d(positionStart,itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        delegate.b(fromPosition,toPosition);
    }

}
