/*
 * Presents header views, then the items of a wrapped adapter, then LoadingFooter views as one
 * RecyclerView list. getItemViewType gives header and footer positions negative type codes,
 * onCreateViewHolder wraps the matching existing view in a plain holder, and every other position
 * is shifted down by the header count before the wrapped adapter handles it. An observer
 * registered on the wrapped adapter in the constructor passes its changes on with positions
 * shifted up, until onDetachedFromRecyclerView removes it. With a grid or staggered grid layout,
 * header and footer positions span the whole row.
 */
package ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.zenriren.view.LoadingFooter;

import java.util.ArrayList;

public class HeaderFooterGridAdapter extends RecyclerView.Adapter {

    /**
     * Positions here equal this adapter's positions minus getHeaderCount().
     */
    private RecyclerView.Adapter wrapped;
    /**
     * Both lists are kept as passed in; counts and positions are read from them on every call.
     */
    private ArrayList<View> headers;
    private ArrayList<LoadingFooter> footers;
    private ForwardingObserver dataObserver;

    /**
     * Codes -5, -4 and -3 are reserved: a wrapped adapter using one of them as its own view type
     * would get a header or footer holder from onCreateViewHolder.
     */
    private static final int TYPE_FIRST_HEADER = -5;
    private static final int TYPE_HEADER = -4;
    private static final int TYPE_FOOTER = -3;
    /**
     * Returned for a non-header, non-footer position past the wrapped items, or when wrapped is
     * null.
     */
    private static final int TYPE_DEFAULT = 0;

    /**
     * Starts at 1 because header 0 has its own type. Each TYPE_HEADER holder takes the first header
     * from here on that is not yet attached, not by position.
     */
    private int headerCursor = 1;

    public HeaderFooterGridAdapter(ArrayList<View> headers,ArrayList<LoadingFooter> footers,RecyclerView.Adapter wrapped ) {
        this.wrapped= wrapped;
        this.headers = headers;
        this.footers = footers;
        // Wrapped positions sit after the headers here, so changes are passed on shifted by the
        // header count.
        this.dataObserver = new ForwardingObserver(this) {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition + getHeaderCount(), toPosition + getHeaderCount(), itemCount);
            }
        };
        // Registered once, here; onDetachedFromRecyclerView is where it is removed.
        wrapped.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrapped.unregisterAdapterDataObserver(dataObserver);
    }

    //for grid layoutmanager
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers keep their own span handling.
        if(layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With span count 3, a header or footer returns 3 and fills its row, while
                    // each wrapped item returns 1.
                    return isHeaderPosition(position) || isFooterPosition(position) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
    //for staggeredgrid layoutmanager
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so each header or footer view is marked full span
        // on its layout params as it is attached.
        if(lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if(isHeaderPosition(holder.getLayoutPosition()) || isFooterPosition(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams)lp).setFullSpan(true);
            }
        }
    }

    public boolean isHeaderPosition(int position) {
        // True for 0 to headers.size() - 1; never true when there are no headers.
        return position >= 0 && position < headers.size();
    }

    public boolean isFooterPosition(int position) {
        // Footers fill the last footers.size() positions. With 2 headers, 5 items and 1 footer,
        // getItemCount() is 8 and only position 7 is a footer.
        return position < getItemCount() && position >= getItemCount() - footers.size();
    }

    public boolean isFirstHeaderPosition(int position) {
        return position == 0 &&headers.size() > 0;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only header 0 uses TYPE_FIRST_HEADER. Each footer holder takes the first footer view that
        // is not yet attached.
        return viewType == TYPE_FIRST_HEADER? new HeaderFooterHolder(headers.get(0)) :
                        viewType == TYPE_HEADER?new HeaderFooterHolder(pickDetached(headers, headerCursor)) :
                                viewType == TYPE_FOOTER? new HeaderFooterHolder(pickDetached(footers, 0)) :
                                        wrapped.onCreateViewHolder(parent,viewType);
    }

    /**
     * Returns the first view from index from onward that has no parent, i.e. is not already inside
     * an item view; when all are attached it falls back to the view at from, so from must be a
     * valid index. Each element is cast to View.
     */
    private View pickDetached(ArrayList<?> views, int from) {
        for (int i = from; i < views.size(); i++) {
            View view = (View) views.get(i);
            if (view.getParent() == null) {
                return view;
            }
        }
        return (View) views.get(from);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders bind nothing; the view was given to the holder ready-made.
        if(!isHeaderPosition(position)) {
            // Footer positions give a realPosition at or past wrapped.getItemCount() and are not passed on.
            final int realPosition = position - getHeaderCount();
            if(wrapped != null && realPosition < wrapped.getItemCount()) {
                wrapped.onBindViewHolder(holder,realPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 2 headers, 1 footer and 5 wrapped items this is 8; with wrapped null only headers
        // and footers are counted.
        return wrapped != null? getHeaderCount() + getFooterCount() + wrapped.getItemCount() : getHeaderCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before isHeaderPosition, since position 0 also satisfies that test and would
        // otherwise get TYPE_HEADER.
        if(isFirstHeaderPosition(position)) {
            return TYPE_FIRST_HEADER;
        } else if(isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if(isFooterPosition(position)) {
            return TYPE_FOOTER;
        }
        // With 2 headers, position 3 maps to wrapped position 1.
        final int realPosition = position -getHeaderCount();
        return wrapped != null && realPosition < wrapped.getItemCount() ? wrapped.getItemViewType(realPosition) : TYPE_DEFAULT;
    }

    @Override
    public long getItemId(int position) {
        // Headers, footers and positions past the wrapped items all return -1, the value
        // RecyclerView.NO_ID has.
        if(wrapped != null && position >= getHeaderCount()) {
            final int realPosition = position - getHeaderCount();
            if(realPosition < wrapped.getItemCount()) {
                return wrapped.getItemId(realPosition);
            }
        }
        return -1L;
    }


    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Observers registered on this adapter stay on this adapter; changes in wrapped reach them
        // through the forwarding observer.
        super.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
    }

    /**
     * Needed only because RecyclerView.ViewHolder is abstract; it adds nothing of its own.
     */
    private class HeaderFooterHolder extends RecyclerView.ViewHolder {
        public HeaderFooterHolder(View itemView) {
            super(itemView);
        }
    }
}
