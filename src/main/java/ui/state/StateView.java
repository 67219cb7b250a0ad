package ui.state;

import android.content.Context;
import android.view.View;

/**
 * An interface for setting various view states
 */
public interface StateView {

	/**
	 * show content
	 */
	void showContent();

	/**
	 * show loadingdata
	 */
	void showLoading(String msg);

	/**
	 * hide loadingData
	 */
	void hideLoading();

	/**
	 * show no network
	 */
	void showNetworkError(String msgString,View.OnClickListener listener);

	/**
	 * show no network, with the retry the view sets up for it (the same state as showCustom)
	 */
	default void showNetworkError() {
		showCustom();
	}

	/**
	 * show no data
	 */
	void showEmptyText(String msg);

	/**
	 * show message
	 */
	void showMessage(int resId, String msg, View.OnClickListener listener);

	/**
	 * show retry button
	 */
	void showRetry();

	/**
	 * show error
	 */
	void showError(String msg,View.OnClickListener listener);

	void showDataEmpty(String msg);

	/**
	 * show custom state
	 */
	void showCustom();

	/**
	 * show custom view
	 */
	void showCustomView(View view);

	/**
	 * set retry listener
	 */
	void setRetryListener(View.OnClickListener listener);

	/**
	 * set error listener
	 */
	void setErrorListener(View.OnClickListener listener);

	/**
	 * set empty listener
	 */
	void setEmptyListener(View.OnClickListener listener);

	/**
	 * restore original view
	 */
	void restoreView();

	/**
	 * hide all views
	 */
	void hideAll();

	/**
	 * clear current state
	 */
	void clearState();

	Context getContext();
}
