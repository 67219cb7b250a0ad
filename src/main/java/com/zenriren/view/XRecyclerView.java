/*
 * Extends RecyclerView with an optional pull-to-refresh arrow header, a load-more footer and an
 * estimated vertical scroll offset. setAdapter wraps the caller's adapter in a
 * HeaderFooterGridAdapter together with the header and footer lists, so counts and positions from
 * the layout manager include those views. While pull refresh is on, touch moves drive the arrow
 * header, and a release may call LoadingListener.onRefresh. A scroll-state change near the end of
 * the list, or onClick (which init registers with the footer), calls onLoadMore. The footer state
 * methods and mHasMore gate repeated loads, and onScrollChanged keeps a scrollY estimate from
 * cached child heights that SavedState carries across save and restore.
 */
package com.zenriren.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import ui.adapter.HeaderFooterGridAdapter;

/**
 * support StaggeredGrid,Grid and Linear
 */

public class XRecyclerView extends RecyclerView implements FooterClickCallback {

  /**
   * Divides each finger movement before it reaches the header, so a 45px drag moves it by 15px.
   */
  private static final float DRAG_RATE = 3;// 下拉刷新作用系数

  /**
   * Only showLoadingFooter and setHasMore(true) set this; while it is true, the scroll-triggered
   * load is skipped.
   */
  private boolean mHasMore = false;// 是否还有更多数据
  private boolean mPullRefreshEnabled = false;// 下拉刷新是否可用
  private boolean mLoadingMoreEnabled = true;// 加载更多是否可用

  private ArrowRefreshHeader mArrowHeader;// 下拉刷新头部
  private ArrayList<View> mHeaderViews = new ArrayList<>();// 头部View
  private ArrayList<LoadingFooter> mFootViews = new ArrayList<>();// 底部View
  private RecyclerView.Adapter mAdapter;// Adapter
  /**
   * -1 means no touch position is recorded; onTouchEvent sets it back to -1 when a gesture ends.
   */
  private float mLastY = -1;// 上一次滚动Y点

  /**
   * Two rules use this value. Scroll-triggered loading needs at least this many real items.
   * updateFooter shows the no-more footer below it: with 10, an adapter holding 7 items shows
   * no-more.
   */
  private int mPageSize = 10;// 每页数量
  private int mVisibleThreshold = 1;// 距底部多少个时触发加载更多
  /**
   * Adapter position of the first child at the previous onScrollChanged; it is compared with the
   * new one to see which way rows moved.
   */
  private int mFirstVisiblePos;// 第一个显示位置
  /**
   * Height of the previous first row; it is added to the offset once that row has scrolled fully
   * off the top.
   */
  private int mLastChildHeight = -1;// 上一次第一个Child的高度
  /**
   * Estimated summed height of all rows above the current first visible row.
   */
  private int mScrollOffset;// 滚动偏移距离
  private int mSavedExtra;// 随状态保存的值
  /**
   * mScrollOffset plus how far the first child is cut off above the top padding; this is the value
   * passed to ScrollCallbacks.
   */
  private int mChangedScrollY;// 改变滚动高度
  /**
   * Maps adapter position to the last measured height of that row.
   */
  private SparseIntArray mChildHeights;// itemHeight SparseArray

  private LoadingListener mLoadingListener;// 加载监听
  private ScrollCallbacks mScrollCallbacks;// 滚动callback
  /**
   * Static, so a NoSuchMethodError in checkCompat on any instance sets it to 21 for all instances.
   */
  private static int apiLevel = 22;// RecyclerView库版本

  /**
   * Each constructor ends with init, so the arrow header, footer and height map exist before any
   * other method runs.
   */
  public XRecyclerView(Context context) {
    super(context);
    init(context);
  }

  public XRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Copies the scroll-tracking fields back before passing the wrapped state to RecyclerView; the
   * cast requires a state produced by onSaveInstanceState below.
   */
  @Override
  public void onRestoreInstanceState(Parcelable state) {
    SavedState ss = (SavedState) state;
    mFirstVisiblePos = ss.firstVisiblePos;
    mLastChildHeight = ss.childHeight;
    mScrollOffset = ss.scrollOffset;
    mSavedExtra = ss.savedExtra;
    mChangedScrollY = ss.changedScrollY;
    mChildHeights = ss.childHeights;
    super.onRestoreInstanceState(ss.getSuperState());
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // RecyclerView's own state is wrapped, not replaced, so its layout state is restored alongside
    // the scroll estimate.
    Parcelable superState = super.onSaveInstanceState();
    SavedState ss = new SavedState(superState);
    ss.firstVisiblePos = mFirstVisiblePos;
    ss.childHeight = mLastChildHeight;
    ss.scrollOffset = mScrollOffset;
    ss.savedExtra = mSavedExtra;
    ss.changedScrollY = mChangedScrollY;
    ss.childHeights = mChildHeights;
    return ss;
  }

  /**
   * 加载监听
   */
  public interface LoadingListener {

    /**
     * Called when a touch gesture ends, the arrow header is attached, and its releaseAction
     * returns true.
     */
    void onRefresh();

    /**
     * Called from onClick or from a scroll-state change near the end, always right after the
     * footer's startLoading.
     */
    void onLoadMore();
  }

  /**
   * 设置加载监听
   */
  public void setLoadingListener(LoadingListener listener){
    mLoadingListener = listener;
  }

  /**
   * 初始化
   * @param context context
   */
  private void init(Context context) {
    // Created even when pull refresh is off, because isRefreshing calls it unconditionally.
    mArrowHeader = new ArrowRefreshHeader(context);
    // mPullRefreshEnabled is still false here, so nothing is added yet;
    // setPullRefreshEnabled(true) adds the header later.
    addPullHeader();
    LoadingMoreFooter footer = new LoadingMoreFooter(context);
    footer.setLoadingMoreFooterClickCallback(this);
    setFootView(footer);
    // The footer starts hidden; most footer methods read mFootViews.get(0), so the list must keep
    // an entry.
    mFootViews.get(0).setViewVisibility(GONE);
    mChildHeights = new SparseIntArray();
    // Probes whether the linked RecyclerView has getChildAdapterPosition.
    checkCompat();
  }

  /**
   * 添加下拉头部
   */
  private void addPullHeader() {
    if (mPullRefreshEnabled) {
      // Index 0 is where isHeaderAttached looks. Each call while enabled inserts again at index 0,
      // with no check for an entry already there.
      mHeaderViews.add(0, mArrowHeader);
    }
  }

  /**
   * 检测版本兼容性
   */
  private void checkCompat() {
    try {
      super.getChildAdapterPosition(null);
    } catch (NoSuchMethodError e) {
      // Only a missing method lowers the level; if the call returns normally, apiLevel stays 22.
      apiLevel = 21;
    }
  }

  /**
   * 添加View至头部
   * @param view view
   */
  public void addHeaderView(View view) {
    // Appended after any arrow header already at index 0.
    mHeaderViews.add(view);
  }

  /**
   * 设置底部View
   * @param view view
   */
  public void setFootView(LoadingFooter view) {
    // Clearing first keeps a single footer, which index 0 always refers to.
    mFootViews.clear();
    mFootViews.add(view);
  }

  /**
   * 滚动改变时回调
   * @param l left
   * @param t top
   * @param oldl oldLeft
   * @param oldt oldTop
   */
  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // Height tracking runs only while a ScrollCallbacks listener is set, so without one the offset
    // and height map are not updated.
    if (hasNoScrollCallbacks() || getChildCount() <= 0) {
      return;
    }
    int first = getChildAdapterPosition(getChildAt(0));
    int last = getChildAdapterPosition(getChildAt(getChildCount() - 1));
    // i walks from the adapter position of the first child to that of the last child, while j walks child
    // indexes from 0 in step.
    for (int i = first, j = 0; i <= last; i++, j++) {
      // Cached by adapter position i. A stored height changes only when it is missing or differs
      // from the child's current height; a null child keeps the cached height, or stores 0 if none
      // is cached.
      View view = getChildAt(j);
      int newHeight = view != null && (mChildHeights.indexOfKey(i) < 0 || view.getHeight() != mChildHeights.get(i))
          ? view.getHeight() : mChildHeights.get(i);
      mChildHeights.put(i, newHeight);
    }
    View firstChild = getChildAt(0);
    if (firstChild != null) {
      // The first row moved further down the list, so every row between the old and new first rows
      // scrolled off the top, and so did the old first row. Example: from 3 to 6, the heights of
      // rows 5 and 4 are added (the current first child's height stands in for any uncached row),
      // then mLastChildHeight for row 3.
      if (mFirstVisiblePos < first) {
        int skippedOffsets = 0;
        // A step of exactly one has no rows in between, so only mLastChildHeight is added.
        if (first - mFirstVisiblePos != 1) {
          for (int i = first - 1;i > mFirstVisiblePos; i--) {
            if (mChildHeights.indexOfKey(i) >= 0) {
              skippedOffsets += mChildHeights.get(i);
            } else {
              skippedOffsets += firstChild.getHeight();
            }
          }
        }
        mScrollOffset += skippedOffsets + mLastChildHeight;
        mLastChildHeight = firstChild.getHeight();
      } else if (first < mFirstVisiblePos) {
        int skippedOffsets = 0;
        if (mFirstVisiblePos - first != 1) {
          for (int i = mFirstVisiblePos - 1; i > first; i--) {
            if (mChildHeights.indexOfKey(i) >= 0) {
              skippedOffsets += mChildHeights.get(i);
            } else {
              skippedOffsets += firstChild.getHeight();
            }
          }
        }
        mScrollOffset -= skippedOffsets + firstChild.getHeight();
        mLastChildHeight = firstChild.getHeight();
      } else if (first == 0) {
        mLastChildHeight = firstChild.getHeight();
        mScrollOffset = 0;
      }
      // Turns the initial -1 into 0 before it is saved or added on a later call.
      if (mLastChildHeight < 0) {
        mLastChildHeight = 0;
      }
      // Example: offset 500, first child top at -40 and top padding 10 give a scrollY of 550.
      mChangedScrollY = mScrollOffset - firstChild.getTop() + getPaddingTop();
      // Must be updated after the comparisons above, which need the previous value.
      mFirstVisiblePos = first;
      if (mScrollCallbacks != null) {
        mScrollCallbacks.onScrollY(mChangedScrollY);
      }
    }
  }

  private boolean hasNoScrollCallbacks() {
    return mScrollCallbacks == null;
  }

  public interface ScrollCallbacks {
    void onScrollY(int scrollY);
  }

  public void setScrollViewCallbacks(ScrollCallbacks l) {
    mScrollCallbacks = l;
  }

  /**
   * Returns the value from the last tracked onScrollChanged; it does not change while no
   * ScrollCallbacks listener is set.
   */
  public int getChangedScrolledY() {
    return mChangedScrollY;
  }

  @Override
  public void onClick(View view) {
    // Blocked during a pull refresh, but unlike the scroll trigger it does not check mHasMore,
    // isEnd or the page size.
    if (mLoadingListener != null && mLoadingMoreEnabled && !isRefreshing()) {
      mFootViews.get(0).startLoading();
      mLoadingListener.onLoadMore();
    }
  }

  /**
   * mHasMore is true only after showLoadingFooter, and while true it blocks the scroll-triggered
   * load in onScrollStateChanged(). These setters do nothing while load more is disabled.
   */
  public void showNormalFooter(){
    if (mLoadingMoreEnabled) {
      mHasMore = false;
      mFootViews.get(0).setNormalState();
    }
  }

  public void showNoMoreFooter(){
    if (mLoadingMoreEnabled) {
      mHasMore = false;
      mFootViews.get(0).setNoMoreState();
    }
  }

  public void showLoadingFooter(){
    if (mLoadingMoreEnabled) {
      mHasMore = true;
      mFootViews.get(0).setLoadingState();
    }
  }

  public void setNoMoreData() {
    showNoMoreFooter();
  }

  public void loadMoreComplete() {
    showNormalFooter();
  }

  /**
   * Decides only by the wrapped adapter's count: with mPageSize 10, 12 items give the normal
   * footer and 7 give no-more. mAdapter is set by setAdapter, which must run first.
   */
  public void updateFooter(){
    if (mLoadingMoreEnabled) {
      if (mAdapter.getItemCount() >= mPageSize) {
        showNormalFooter();
      } else {
        showNoMoreFooter();
      }
    }
  }

  public void refreshComplete() {
    // While pull refresh is disabled, neither the header nor the footer is updated here.
    if (mPullRefreshEnabled) {
      mArrowHeader.refreshComplete();
      updateFooter();
    }
  }

  public boolean isRefreshing(){
    // The arrow header exists from init on, so this works even when pull refresh is off.
    return mArrowHeader.isRefreshing();
  }

  public void setPullRefreshEnabled(boolean enabled) {
    mPullRefreshEnabled = enabled;
    // Disabling leaves any arrow header already in the header list.
    addPullHeader();
  }

  public void setLoadingMoreEnabled(boolean enabled) {
    // Calls that repeat the current value do nothing. Enabling recomputes the footer through
    // updateFooter; disabling only hides it.
    if (mLoadingMoreEnabled != enabled) {
      mLoadingMoreEnabled = enabled;
      if (enabled) {
        updateFooter();
      } else {
        if (mFootViews.size() > 0) {
          mFootViews.get(0).setViewVisibility(GONE);
        }
      }
    }
  }

  public void setArrowImageView(int resId) {
    if (mArrowHeader != null) {
      mArrowHeader.setArrowImageView(resId);
    }
  }

  @Override
  public void setAdapter(RecyclerView.Adapter adapter) {
    // The caller's adapter is kept for updateFooter, while RecyclerView gets the wrapper, so
    // positions it reports include header and footer views.
    mAdapter = adapter;
    super.setAdapter(new HeaderFooterGridAdapter(mHeaderViews, mFootViews, mAdapter));
  }

  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (!mLoadingMoreEnabled) {
      return;
    }
    // Requires the footer list to have an entry.
    final LoadingFooter footer = mFootViews.get(0);
    if (mLoadingListener != null && !footer.isLoading()) {
      RecyclerView.LayoutManager layoutManager = getLayoutManager();
      int lastVisiblePosition = findLastVisiblePosition(layoutManager);
      // For example, with getItemCount() at 20 and a threshold of 1, a last visible position of 19 or more
      // qualifies.
      if (getRealItemCount(layoutManager) >= mPageSize
          && lastVisiblePosition >= layoutManager.getItemCount() - mVisibleThreshold
          && !mHasMore && !isRefreshing() && !footer.isEnd()) {
        // The footer is put into loading before the callback, so a later state change sees
        // isLoading and does not fire again.
        footer.startLoading();
        mLoadingListener.onLoadMore();
      }
    }
  }

  /**
   * 因为聚合头布局和底布局，所以实际数量=总数量-头部View数量-底部View数量
   * @param layoutManager layoutManager
   * @return int
   */
  private int getRealItemCount(RecyclerView.LayoutManager layoutManager) {
    // For example, getItemCount() at 25 with one header and one footer gives 23.
    return layoutManager.getItemCount() - (mHeaderViews.size() + mFootViews.size());
  }

  /**
   * 兼容API，找到最后显示位置的Position
   * @param layoutManager layoutManager
   * @return int
   */
  public int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    int lastVisiblePosition;
    // Any layout manager that is neither a GridLayoutManager nor a StaggeredGridLayoutManager is
    // cast to LinearLayoutManager.
    if (layoutManager instanceof GridLayoutManager) {
      lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      // A staggered grid reports one last position per span, and the largest is used: spans ending
      // at 17 and 19 give 19.
      int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
      ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
      lastVisiblePosition = findMax(into);
    } else {
      lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }
    return lastVisiblePosition;
  }

  /**
   * 兼容API，找到第一显示位置的Position
   * @param layoutManager layoutManager
   * @return int
   */
  public int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
    int lastVisiblePosition;
    if (layoutManager instanceof GridLayoutManager) {
      lastVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      // A staggered grid reports one first position per span, and the smallest is used: 4 and 6
      // give 4.
      int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
      ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(into);
      lastVisiblePosition = findMin(into);
    } else {
      lastVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    }
    return lastVisiblePosition;
  }

  /**
   * 找到最大值
   * @param lastPositions position
   * @return max
   */
  private int findMax(int[] lastPositions) {
    // Reads index 0 before looping, so the array must not be empty.
    int max = lastPositions[0];
    for (int value : lastPositions) {
      if (value > max) {
        max = value;
      }
    }
    return max;
  }

  /**
   * 找到最小值
   * @param lastPositions position
   * @return min
   */
  private int findMin(int[] lastPositions) {
    int min = lastPositions[0];
    for (int value : lastPositions) {
      if (value < min) {
        min = value;
      }
    }
    return min;
  }

  /**
   * 底层触摸事件
   * 拖动刷新实现
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Header handling runs only while pull refresh is on; every event still reaches RecyclerView
    // through the final super call.
    if (mPullRefreshEnabled) {
      if (mLastY == -1) {
        // If no gesture start is recorded, the current event seeds mLastY, so the first move gives
        // a delta of 0 instead of a jump measured from -1.
        mLastY = ev.getRawY();
      }
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          mLastY = ev.getRawY();
          break;
        case MotionEvent.ACTION_MOVE:
          // Raw screen Y keeps deltas independent of this view's own scrolling.
          final float deltaY = ev.getRawY() - mLastY;
          mLastY = ev.getRawY();
          if (isHeaderAttached()) {
            mArrowHeader.onMove(deltaY / DRAG_RATE);
          }
          break;
        default:
          // Up, cancel and every other action end the gesture. releaseAction is called whenever
          // the header is attached, even with no listener; onRefresh runs only if it returns true,
          // and then mHasMore is cleared.
          mLastY = -1;
          if (isHeaderAttached() && mArrowHeader.releaseAction() && mLoadingListener != null) {
            mLoadingListener.onRefresh();
            mHasMore = false;
          }
          break;
      }
    }
    return super.onTouchEvent(ev);
  }

  /**
   * 是否添加HeaderView
   * @return boolean
   */
  private boolean isHeaderAttached() {
    // The header counts as attached only when the view at index 0 has a parent.
    return mHeaderViews != null && !mHeaderViews.isEmpty()
        && mHeaderViews.get(0).getParent() != null;
  }

  /**
   * 返回是否在最顶端
   * @return boolean
   */
  public boolean isOnTop() {
    RecyclerView.LayoutManager layoutManager = getLayoutManager();
    // Example: with one header, a first visible position of 1 becomes 0, and the view at adapter
    // position 1 must have its top at or below the list's top edge. While the header itself is
    // first visible, the value is -1 and the method returns false.
    int firstPosition = findFirstVisiblePosition(layoutManager);
    firstPosition -= mHeaderViews.size();
    if (firstPosition == 0 && getRealItemCount(layoutManager) > 0) {
      View firstView = layoutManager.findViewByPosition(firstPosition + mHeaderViews.size());
      if (firstView != null && firstView.getTop() >= 0) {
        return true;
      }
    }
    return false;
  }

  public void setPageSize(int pageSize) {
    this.mPageSize = pageSize;
  }

  public int getVisibleThreshold() {
    return mVisibleThreshold;
  }

  public void setVisibleThreshold(int visibleThreshold) {
    this.mVisibleThreshold = visibleThreshold;
  }

  public void setHasMore(boolean hasMore) {
    // Sets the flag that showLoadingFooter raises, without changing the footer view.
    mHasMore = hasMore;
  }

  /**
   * Parcel layout is: super state, then five ints, then a count, then that many key/value pairs.
   * The Parcel constructor reads them back in exactly this order.
   */
  static class SavedState implements Parcelable {

    /**
     * Non-null marker for a missing super state: reading a null super state stores this, and the
     * Parcelable constructor turns it back into null.
     */
    public static final SavedState EMPTY_STATE = new SavedState() {
    };

    Parcelable mSuperState;

    int firstVisiblePos;
    /**
     * Starts at -1, the same initial value as mLastChildHeight.
     */
    int childHeight = -1;
    int scrollOffset;
    int savedExtra;
    int changedScrollY;
    SparseIntArray childHeights;

    private SavedState() {
      mSuperState = null;
    }

    private SavedState(Parcel in) {
      Parcelable superState = in.readParcelable(RecyclerView.class.getClassLoader());
      // Stores EMPTY_STATE in place of a null read, so getSuperState on an unparceled state never
      // returns null.
      mSuperState = superState != null ? superState : EMPTY_STATE;
      firstVisiblePos = in.readInt();
      childHeight = in.readInt();
      scrollOffset = in.readInt();
      savedExtra = in.readInt();
      changedScrollY = in.readInt();
      childHeights = new SparseIntArray();
      // The count written by writeToParcel decides how many pairs are read; 0 leaves the map empty
      // but non-null.
      int size = in.readInt();
      if (size > 0) {
        for (int i = 0; i < size; i++) {
          int key = in.readInt();
          int value = in.readInt();
          childHeights.put(key, value);
        }
      }
    }

    SavedState(Parcelable superState) {
      mSuperState = superState != EMPTY_STATE ? superState : null;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      out.writeParcelable(mSuperState, flags);
      out.writeInt(firstVisiblePos);
      out.writeInt(childHeight);
      out.writeInt(scrollOffset);
      out.writeInt(savedExtra);
      out.writeInt(changedScrollY);
      // A null map is written as count 0.
      int count = childHeights == null ? 0 : childHeights.size();
      out.writeInt(count);
      if (count > 0) {
        for (int i = 0; i < count; i++) {
          out.writeInt(childHeights.keyAt(i));
          out.writeInt(childHeights.valueAt(i));
        }
      }
    }

    public Parcelable getSuperState() {
      return mSuperState;
    }

    public static final Parcelable.Creator<SavedState> CREATOR
        = new Parcelable.Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel in) {
        return new SavedState(in);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}
