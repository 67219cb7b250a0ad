/*
 * Base for a title-less progress dialog showing an indicator supplied by a subclass, plus optional
 * message and details labels. The constructor inflates the layout, makes the window background
 * transparent with dimming set, looks up the child views, then asks createView for the indicator
 * and adds it to the container; onCreate only attaches that already built view. Because every view
 * exists after construction, the chainable setters work before or after show.
 */
package app.hud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenriren.util.phone.DensityUtil2;
import com.zenriren.view.BackgroundLayout;

import ui.decoration.ResIds;

public abstract class ProgressHud extends Dialog {

    private BackgroundLayout background;
    private FrameLayout container;
    private TextView messageLabel;
    private TextView detailsLabel;
    private View contentView;

    /**
     * Both minimums are 0, so the applySize call in initViews changes nothing and the background
     * keeps the size from the layout.
     */
    private static final int MIN_WIDTH = 0;
    private static final int MIN_HEIGHT = 0;
    /**
     * Dimming is switched on, but at 0 nothing is darkened until setDimAmount gives a value up to
     * 1.
     */
    private static final float DEFAULT_DIM_AMOUNT = 0.0F;

    /**
     * Runs inside this constructor, before any subclass field initializer or constructor body;
     * returning null leaves the container empty.
     */
    protected abstract View createView();

    public ProgressHud(Context context) {
        super(context);

        contentView = getLayoutInflater().inflate(ResIds.Layout.kprogresshud_hud, null, false);

        applyDimAmount(DEFAULT_DIM_AMOUNT);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
    }

    private void applyDimAmount(float amount) {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = amount;
        window.setAttributes(lp);
    }

    private void initViews() {
        background = (BackgroundLayout) contentView.findViewById(ResIds.Id.background);
        container = (FrameLayout) contentView.findViewById(ResIds.Id.container);
        messageLabel = (TextView) contentView.findViewById(ResIds.Id.label);
        detailsLabel = (TextView) contentView.findViewById(ResIds.Id.details_label);

        applySize(MIN_WIDTH, MIN_HEIGHT);

        View contentView = createView();
        addContent(contentView);
    }

    private void addContent(View view) {
        if (view != null) {
            container.addView(view);
        }
    }

    private void applySize(int width, int height) {
        // Width and height are in dp; if either is 0 or less the layout size is kept, e.g.
        // setSize(100, 0) does nothing.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParams = background.getLayoutParams();
            layoutParams.width = DensityUtil2.dp2px(getContext(), width);
            layoutParams.height = DensityUtil2.dp2px(getContext(), height);
            background.setLayoutParams(layoutParams);
        }
    }

    public ProgressHud setDimAmount(float amount) {
        // Values outside 0 to 1 are ignored and the previous dim stays.
        if (amount >= 0 && amount <= 1) applyDimAmount(amount);
        return this;
    }

    public ProgressHud setBaseColor(int color) {
        background.setBaseColor(color);
        return this;
    }

    public ProgressHud setCornerRadius(float cornerRadius) {
        background.setCornerRadius(cornerRadius);
        return this;
    }

    public ProgressHud setCustomView(View view) {
        if (view == null) {
            throw new RuntimeException("Custom view must not be null!");
        }
        replaceCustomView(view);
        return this;
    }

    public void replaceCustomView(View view) {
        // Null is ignored here, while setCustomView throws for it; a non-null view first clears
        // every child, including the indicator from createView.
        if (view == null) return;

        container.removeAllViews();
        addContent(view);
    }

    public ProgressHud setMessage(String message) {
        // Null hides the label with GONE so it takes no space; an empty string still shows it.
        if (message != null) {
            messageLabel.setText(message);
            messageLabel.setVisibility(View.VISIBLE);
        } else {
            messageLabel.setVisibility(View.GONE);
        }

        return this;
    }

    public ProgressHud setDetails(String details) {
        if (details != null) {
            detailsLabel.setText(details);
            detailsLabel.setVisibility(View.VISIBLE);
        } else {
            detailsLabel.setVisibility(View.GONE);
        }

        return this;
    }

    public void setSize(int width, int height) {
        if (background != null) {
            applySize(width, height);
        }
    }
}
