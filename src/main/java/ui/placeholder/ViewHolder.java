package ui.placeholder;

import android.content.Context;
import android.view.View;

/**
 * Holder for views which are dependently exposed
 */
public interface ViewHolder {
	/**
	 * Gets the current displayed view.
	 */
	View getCurrentView();

	/**
	 * Used to set a view as the current displayed view for the viewholder
	 */
	void setCurrentView(View replacementView);

	/**
	 * Inflates the passed in layout
	 */
	View inflate2(int layoutId);

	/**
	 * Gets the original view
	 */
	View getOriginalView();

	/**
	 * Gets the context
	 */
	Context getContext();

	/**
	 * restore original view
	 */
	void restoreView();
}
