/*
 * Shows a pull-to-refresh header whose visible height is its own layout-params height, which
 * starts at zero. The list feeds finger movement to onMove, which grows or shrinks the header and
 * switches between normal and release-to-refresh around a 60dp threshold. releaseAction then
 * either starts refreshing and holds the header at that threshold, or collapses it, and
 * refreshComplete resets the state and height. setState keeps the arrow, spinner and text in step
 * with the state field.
 */
package com.zenriren.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-to-refresh header of XRecyclerView. Its height follows the finger (onMove); released past
 * its threshold it shows the refreshing state until refreshComplete.
 */
public class ArrowRefreshHeader extends LinearLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;

    private final ImageView arrowView;
    private final ProgressBar progressBar;
    private final TextView statusText;
    private final int refreshHeight;
    private int state = STATE_NORMAL;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The 60dp threshold in pixels, for example 180px at density 3; it is both the trigger
        // height and the height held while refreshing.
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        // Height 0 keeps the header hidden until onMove grows it; getVisibleHeight reads this
        // height back.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrowView = new ImageView(context);
        addView(arrowView);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        statusText = new TextView(context);
        statusText.setText("下拉刷新");
        addView(statusText);
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    public boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public void onMove(float delta) {
        // An upward move on a hidden header is ignored, so the header only appears on a downward
        // pull; once it is visible, negative deltas shrink it, clamped at zero by
        // setVisibleHeight.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            // During a refresh the state is kept, so further dragging does not swap the spinner
            // back to the arrow.
            if (state != STATE_REFRESHING) {
                setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * @return true when the release starts a refresh
     */
    public boolean releaseAction() {
        boolean startRefresh = false;
        // Only a release beyond the threshold starts a refresh; a release during an ongoing
        // refresh returns false.
        if (getVisibleHeight() > refreshHeight && state != STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            startRefresh = true;
        }
        // With a 180px threshold, a release at 200px starts refreshing and snaps to 180, a release
        // at 100px collapses to 0, and a release during a refresh snaps back to 180.
        setVisibleHeight(state == STATE_REFRESHING ? refreshHeight : 0);
        return startRefresh;
    }

    public void refreshComplete() {
        setState(STATE_NORMAL);
        setVisibleHeight(0);
    }

    private void setState(int newState) {
        state = newState;
        progressBar.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
        arrowView.setVisibility(newState == STATE_REFRESHING ? GONE : VISIBLE);
        // The arrow turns upside down only in the release-to-refresh state.
        arrowView.setRotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        statusText.setText(newState == STATE_REFRESHING ? "正在刷新..."
                : newState == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
    }

    private int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Null params count as zero, and negative values such as the MATCH_PARENT or WRAP_CONTENT
        // constants are clamped to zero.
        return lp == null ? 0 : Math.max(lp.height, 0);
    }

    private void setVisibleHeight(int height) {
        // Relies on the layout params set in the constructor; setting them again makes the view
        // lay out at the new height.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(height, 0);
        setLayoutParams(lp);
    }
}
