/*
 * Adds grid spacing: each offset item gets the full spacing below it, a half gap on its right in
 * the first column, on its left in the last column, and on both sides in between; with includeEdge
 * false no offsets are set.
 */
package ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    public EdgeSpacingDecoration(int spacing,int spanCount) {
        this(spacing,spanCount,true);
    }

    public EdgeSpacingDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    // The first item (position 0) gets no offsets; the rest are laid out one position behind.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (includeEdge && parent.getChildAdapterPosition(view) > 0) {
            outRect.bottom = spacing;
            // With spanCount 3, position 4 gives (4 - 1) % 3 = 0, the first column; with spanCount
            // 1 every item lands here.
            if ((parent.getChildAdapterPosition(view) - 1) % spanCount== 0) {
                outRect.right = spacing / 2;
            } else if ((parent.getChildAdapterPosition(view) - 1) % spanCount == spanCount - 1) {
                outRect.left = spacing / 2;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }
    }

    private int getDefaultSpan() {
        return 1;
    }
}
