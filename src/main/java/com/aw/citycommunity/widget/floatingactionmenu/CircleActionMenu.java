/*
 * Places a fixed set of item views on an arc around an anchor view. open adds them to the window's
 * content FrameLayout at points spread evenly between the two angles and animates them out from
 * the anchor centre; close animates them back and removes them. The builders collect the items,
 * anchor, angles, radius and animation, and the constructor copies these and wires each item's
 * click to report its index and then close. The open flag keeps repeated open or close calls from
 * acting twice, and the state listener hears each change.
 */
package com.aw.citycommunity.widget.floatingactionmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aw.citycommunity.widget.floatingactionmenu.animation.SubActionAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu of item views that fan out on an arc (startAngle to endAngle, in degrees clockwise from
 * the right) around the view it is attached to. Items are shown over the activity's content; a
 * tap on an item reports its index and closes the menu.
 */
public class CircleActionMenu {

    public interface StateChangeListener {
        void onMenuOpened(CircleActionMenu menu);

        void onMenuClosed(CircleActionMenu menu);
    }

    public interface ItemClickListener {
        void onClick(View view, int index);
    }

    /** Collects the menu's items and placement. */
    public abstract static class BaseBuilder<B extends BaseBuilder<B, M>, M extends CircleActionMenu> {
        final Context context;
        final List<View> items = new ArrayList<>();
        View anchor;
        /**
         * Angles are in degrees with y growing downward, so the default 180 to 270 fans the items
         * from the anchor's left round to straight above it.
         */
        int startAngle = 180;
        int endAngle = 270;
        /**
         * Defaults to 100dp in pixels; it is the distance from the anchor centre to each item's
         * centre.
         */
        int radius;
        /**
         * If this stays null, the menu uses a new SubActionAnimation.
         */
        SubActionAnimation animation;

        protected BaseBuilder(Context context) {
            this.context = context;
            this.radius = (int) (100 * context.getResources().getDisplayMetrics().density);
        }

        @SuppressWarnings("unchecked")
        private B self() {
            // The unchecked cast holds as long as each subclass passes itself as B, as Builder
            // does.
            return (B) this;
        }

        public B addItem(View item) {
            items.add(item);
            return self();
        }

        public B attachTo(View anchor) {
            this.anchor = anchor;
            return self();
        }

        public B setStartAngle(int startAngle) {
            this.startAngle = startAngle;
            return self();
        }

        public B setEndAngle(int endAngle) {
            this.endAngle = endAngle;
            return self();
        }

        public B setRadius(int radius) {
            this.radius = radius;
            return self();
        }

        public B setAnimation(SubActionAnimation animation) {
            this.animation = animation;
            return self();
        }

        public abstract M build();
    }

    public static class Builder extends BaseBuilder<Builder, CircleActionMenu> {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public CircleActionMenu build() {
            return new CircleActionMenu(this);
        }
    }

    private final View anchor;
    private final List<View> items;
    private final int startAngle;
    private final int endAngle;
    private final int radius;
    private final SubActionAnimation animation;
    private boolean open;
    private StateChangeListener stateChangeListener;
    private ItemClickListener itemClickListener;

    protected CircleActionMenu(BaseBuilder<?, ?> builder) {
        this.anchor = builder.anchor;
        // A copy of the builder's list, so items added to the builder afterwards do not change
        // this menu.
        this.items = new ArrayList<>(builder.items);
        this.startAngle = builder.startAngle;
        this.endAngle = builder.endAngle;
        this.radius = builder.radius;
        this.animation = builder.animation != null ? builder.animation : new SubActionAnimation();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            // This replaces any click listener the item view had; a tap reports the item's
            // position in the list and then closes the menu with animation.
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v, index);
                    }
                    close(true);
                }
            });
        }
    }

    public void setStateChangeListener(StateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    /** Items always move with the animation. */
    public boolean isAnimated() {
        return true;
    }

    public void toggle() {
        if (open) {
            close(true);
        } else {
            open();
        }
    }

    public void open() {
        if (open) {
            return;
        }
        // The anchor must have been set through attachTo and be attached to a window whose root
        // holds the content view.
        ViewGroup content = (ViewGroup) anchor.getRootView().findViewById(android.R.id.content);
        int[] contentLocation = new int[2];
        content.getLocationInWindow(contentLocation);
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        // The anchor centre is expressed in the content view's coordinates, found from both views'
        // window positions.
        float centerX = anchorLocation[0] - contentLocation[0] + anchor.getWidth() / 2f;
        float centerY = anchorLocation[1] - contentLocation[1] + anchor.getHeight() / 2f;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            View item = items.get(i);
            // Items are spread evenly, including both ends: three items at 180..270 get 180, 225
            // and 270, and a single item sits at the midpoint, 225.
            double angle = Math.toRadians(count > 1
                    ? startAngle + (endAngle - startAngle) * i / (double) (count - 1)
                    : (startAngle + endAngle) / 2.0);
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            // A positive width or height from the item's own layout params wins; otherwise the
            // item takes the anchor's size.
            int width = lp != null && lp.width > 0 ? lp.width : anchor.getWidth();
            int height = lp != null && lp.height > 0 ? lp.height : anchor.getHeight();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            // These margins put the item's centre on the arc point.
            params.leftMargin = (int) (x - width / 2f);
            params.topMargin = (int) (y - height / 2f);
            // A view can have only one parent, so the item is detached from any previous parent
            // before being added to content.
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            content.addView(item, params);
            // This is the offset from the item's place back to the anchor centre, where the
            // animation starts.
            animation.animateOpen(item, centerX - x, centerY - y);
        }
        // Set only after all items are added, so the listener sees a fully opened menu.
        open = true;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this);
        }
    }

    public void close(boolean animated) {
        if (!open) {
            return;
        }
        for (final View item : items) {
            final ViewGroup parent = (ViewGroup) item.getParent();
            // Items that have already been removed are skipped.
            if (parent == null) {
                continue;
            }
            // Items reach this point only after open added them with FrameLayout params, which
            // this cast relies on.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) item.getLayoutParams();
            // Recomputed from the anchor's current position, so the items fly to where the anchor
            // is now: the anchor centre minus the item centre.
            float centerX = anchorCenterX(parent) - params.leftMargin - params.width / 2f;
            float centerY = anchorCenterY(parent) - params.topMargin - params.height / 2f;
            Runnable remove = new Runnable() {
                @Override
                public void run() {
                    parent.removeView(item);
                }
            };
            if (animated) {
                animation.animateClose(item, centerX, centerY, remove);
            } else {
                remove.run();
            }
        }
        // The flag flips at once, while animated items are removed only when their animations end.
        open = false;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this);
        }
    }

    /**
     * Same formula as in open, but relative to the given parent.
     */
    private float anchorCenterX(View content) {
        int[] contentLocation = new int[2];
        content.getLocationInWindow(contentLocation);
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        return anchorLocation[0] - contentLocation[0] + anchor.getWidth() / 2f;
    }

    private float anchorCenterY(View content) {
        int[] contentLocation = new int[2];
        content.getLocationInWindow(contentLocation);
        int[] anchorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        return anchorLocation[1] - contentLocation[1] + anchor.getHeight() / 2f;
    }
}
