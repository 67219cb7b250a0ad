/*
 * Shows one new-house record through a data-binding layout and lets the user dial the house's
 * phone number. initViews binds the inflated view, creates the presenter with the callback, reads
 * the "ID" argument and hooks up the call view. onLazyLoad then calls loadData, which asks the
 * presenter for that house. The callback stores the result in detail and pushes it into the
 * binding. The call button does nothing until that result has arrived.
 */
package app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewHouseEntity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.util.string.StringUtil;

import api.listener.HouseCallback;
import app.base.BaseRefreshFragment;
import app.databinding.FragmentNewHouseDetailBinding;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.presenter2.PhoneUtil;

public class NewHouseDetailFragment extends BaseRefreshFragment implements View.OnClickListener {

    private String newHouseId;
    private HouseApi presenter;
    private FragmentNewHouseDetailBinding binding;
    private NewHouseEntity detail;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_house_detail, null);
    }

    @Override
    protected void initViews() {
        // bind works on getView(), so initViews must run after onCreateView has returned the
        // inflated layout.
        binding = DataBindingUtil.bind(getView());
        presenter = new HousePresenterImpl(this, callback);
        newHouseId = getArguments().getString("ID");
        findView(R.id.call_view).setOnClickListener(this);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    @Override
    protected void loadData(boolean isShowDialog) {
        // isShowDialog is ignored here; the request carries only the house id read in initViews.
        presenter.getHouse(newHouseId);
    }

    HouseCallback callback = new api.callback.HouseCallback() {

        @Override
        public void onNewHouseDetailLoaded(ResponseEntity<NewHouseEntity> entity) {
            // Kept so onClick can read the phone number; it stays null until the first response
            // arrives.
            detail = entity.getResult();
            binding.setNewHouseEntity(entity.getResult());
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_view:
                // No call is placed before the detail has loaded or when its phone field is empty.
                if (detail != null && (!StringUtil.isEmpty((CharSequence) detail.getPhone()))) {
                    PhoneUtil.callPhone(getContext(), detail.getPhone());
                }
                break;
            default:
                break;
        }
    }
}
