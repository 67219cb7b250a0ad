/*
 * Shows one job position by data binding and offers call, chat and complaint actions for it.
 * initViews reads the id from the "ID" argument and wires the presenter and the action views; the
 * presenter request is issued on lazy load, and its callback stores the entity and binds it to the
 * layout. The click handlers use the stored entity, so taps before it arrives do nothing.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;
import com.aw.citycommunity.ui.activity.ComplainActivity;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.util.PageNavigator;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import app.base.BaseRefreshFragment;
import app.databinding.FragmentPositionInfoBinding;
import app.presenter.PositionPresenter;
import app.presenter2.PhoneUtil;
import app.presenter2.PositionPresenterImpl;
import app.util.ActivityNavigator;
import api.listener.PositionCallback;

public class PositionInfoFragment extends BaseRefreshFragment implements View.OnClickListener {
    private String positionId;
    private PositionPresenter presenter;
    private PositionEntity position;
    private FragmentPositionInfoBinding binding;
    /**
     * Keeps the loaded entity for the click handlers as well as binding it.
     */
    PositionCallback callback = new callback.PositionCallback() {
        @Override
        public void onPositionDetailLoaded(ResponseEntity<PositionEntity> entity) {
            position = entity.getResult();
            binding.setPositionEntity(entity.getResult());
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_position_info, null);
    }

    @Override
    protected void initViews() {
        positionId = getArguments().getString("ID");
        presenter = new PositionPresenterImpl(this,callback);
        // Binds to the fragment's own root view, so this must run after onCreateView has returned
        // it.
        binding = android.databinding.DataBindingUtil.bind(getView());
        findView(R.id.complaints_view).setOnClickListener(this);
        findView(R.id.call_view).setOnClickListener(this);
        findView(R.id.chat_view).setOnClickListener(this);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The request waits until the base class reports the page as first shown.
        loadData(false);
    }

    @Override
    public void loadData(boolean loadMore) {
        presenter.deletePosition(positionId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_view:
                // A call is placed only when a contact number is present.
                if(position != null && !StringUtil.isEmpty(position.getContactNumber())){
                    PhoneUtil.callPhone(getContext(),position.getContactNumber());
                }
                break;
            case R.id.chat_view:
                if (position != null) {
                    PageNavigator.startChatIfLoggedIn(getActivity(), position.getUserId(), position.getImage(), position.getName());
                }
                break;
            case R.id.complaints_view:
                // A complaint needs a logged-in user; it is sent with type "4" and the position id
                // as the resource.
                if (BizUtils.isLoggedIn(getActivity()) && position != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "4");
                    bundle.putString("resource_id", position.getPositionId());
                    ActivityNavigator.startActivity(getContext(), ComplainActivity.class, bundle);
                }
                break;
        }
    }
}
