/*
 * Gives every grid item spacing below it and half gaps between columns, picking the column from
 * adapter position % spanCount.
 */
package ui.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int spanCount;


    public SpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
        // With spanCount 3, positions 0, 3 and 6 form the first column.
        if(parent.getChildAdapterPosition(view) % spanCount == 0) {
            // spacing / 2 rounds down: spacing 5 gives 2 on each side, a 4-pixel gap between
            // columns.
            outRect.right = spacing / 2;
        } else if (parent.getChildAdapterPosition(view) % (spanCount) == spanCount - 1) {
            outRect.left = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
