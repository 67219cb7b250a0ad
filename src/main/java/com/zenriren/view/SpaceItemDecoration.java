/*
 * Gives every RecyclerView item except adapter position 0 a top offset of mSpacing pixels, so
 * spacing appears only between neighbouring items.
 */
package com.zenriren.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 除第一项外，为每一项添加顶部间距
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  private int mSpacing;

  public SpaceItemDecoration(int mSpacing) {
    this.mSpacing = mSpacing;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    if (parent.getChildAdapterPosition(view) != 0) outRect.top = mSpacing;
  }
}
