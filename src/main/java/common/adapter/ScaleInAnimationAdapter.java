/*
 * Decorates another RecyclerView adapter: view creation, binding, counts, types, ids and recycling
 * are all delegated to it. The one addition is a scale animation from half size to full size,
 * played when a position beyond the highest one already animated is bound; lastPosition holds that
 * highest position. A ForwardingObserver built with this wrapper is registered on the wrapped
 * adapter so its changes can reach the RecyclerView watching the wrapper.
 */
package common.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import ui.adapter.ForwardingObserver;

/**
 * Wraps an adapter and plays a scale-in animation on each row the first time its position is
 * shown. Items, types and changes all come from the wrapped adapter.
 */
public class ScaleInAnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final float FROM = 0.5f;
    private static final int DURATION = 300;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;
    private int lastPosition = -1;

    public ScaleInAnimationAdapter(RecyclerView.Adapter wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new ForwardingObserver(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrapped.onBindViewHolder(holder, position);
        // Scrolling down binds positions 0 to 7 and each animates; scrolling back to 3 does not.
        // lastPosition is never reset, so after a data change the rows already passed do not
        // animate again.
        if (position > lastPosition) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(new Animator[]{
                    ObjectAnimator.ofFloat(holder.itemView, "scaleX", FROM, 1f),
                    ObjectAnimator.ofFloat(holder.itemView, "scaleY", FROM, 1f)});
            set.setDuration(DURATION);
            set.start();
            lastPosition = position;
        } else {
            // A reused view could otherwise keep a scale left from earlier; this forces full size.
            holder.itemView.setScaleX(1f);
            holder.itemView.setScaleY(1f);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Lets the wrapped adapter run its own recycle handling, such as RecyclerListAdapter's
        // recycleHolder.
        wrapped.onViewRecycled(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }
}
