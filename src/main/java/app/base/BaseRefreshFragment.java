/*
 * Adds pull-to-refresh and retry reloading on top of BaseFragment: a swipe refresh calls
 * loadData(true), while a click on the state views set by showLoading or showCustom calls
 * loadData(false). The state manager is built over the view with id root.
 */
package app.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.aw.citycommunity.R;
import listener.SafeClickListener;

public abstract class BaseRefreshFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    protected View getContentView() {
        return findView(R.id.root);
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }


    @Override
    public void showLoading(String message) {
        showError(message, new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData(false);
            }
        });
    }

    @Override
    public void showCustom() {
        setEmptyListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                loadData(false);
            }
        });
    }

    protected abstract void loadData(boolean refresh);
}
