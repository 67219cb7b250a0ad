/*
 * Swaps views in and out of the original view's place in its parent, keeping its position and
 * layout params. Parent, index and params are captured on the first setCurrentView, so by then the
 * original must be attached or reachable through a root holding android.R.id.content.
 */
package ui.placeholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderImpl implements ViewHolder {
	private ViewGroup parent;
	private int index;
	private ViewGroup.LayoutParams originalLayoutParams;
	private View originalView;
	private View currentView;

	public ViewHolderImpl(View originalView) {
		this.originalView = originalView;
	}

	private void saveLayout() {
		originalLayoutParams = originalView.getLayoutParams();
		
		if (originalView.getParent() != null) {
			parent = ((ViewGroup) originalView.getParent());
		} else {
			// A detached original falls back to the content container of its root; if it is not a
			// child there, index keeps its default of 0.
			parent = (ViewGroup) originalView.getRootView().findViewById(android.R.id.content);
		}

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			if (originalView == parent.getChildAt(i)) {
				index = i;
				break;
			}
		}
		currentView = originalView;
	}

	@Override
	public View getCurrentView() {
		return currentView;
	}

	@Override
	public void restoreView() {
		setCurrentView(originalView);
	}

	@Override
	public void setCurrentView(View view) {
		if (parent == null) {
			saveLayout();
		}

		currentView = view;
		// Does nothing when the view already sits in the slot; otherwise the view leaves its old
		// parent first, because addView throws for a view that still has a parent.
		if (parent.getChildAt(index) != view) {
			ViewGroup currentParent = (ViewGroup) currentView.getParent();
			if (currentParent != null) {
				currentParent.removeView(currentView);
			}
			parent.removeViewAt(index);
			parent.addView(view, index, originalLayoutParams);
		}
	}

	@Override
	public View inflate2(int layoutId) {
		// A null root drops the inflated root's own layout params; setCurrentView applies the
		// original's params instead.
		return LayoutInflater.from(originalView.getContext()).inflate(layoutId, null);
	}

	@Override
	public Context getContext() {
		return originalView.getContext();
	}

	@Override
	public View getOriginalView() {
		return originalView;
	}

}
