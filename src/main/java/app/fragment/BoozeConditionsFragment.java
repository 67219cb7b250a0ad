/*
 * Builds the banquet-hall search filter. A BoozeListParam is created in initViews and bound to the
 * layout. Three inputs then fill it in: a type dialog, a table-count dialog, and a name search
 * screen whose result arrives in onActivityResult. Pressing OK hands the current param to
 * BoozeActivity as the serializable extra "entity".
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.base.BaseFragment;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.aw.citycommunity.ui.activity.BoozeActivity;
import com.aw.citycommunity.ui.activity.BoozeCollectionActivity;
import com.aw.citycommunity.ui.activity.EditTextActivity;
import com.aw.citycommunity.util.BizUtils;

import app.databinding.BoozeConditionsBinding;
import com.aw.citycommunity.dialog.GoodsCountDialog;
import com.aw.citycommunity.dialog.GoodsCountItemListener;
import app.presenter.BoozeListPresenter;
import app.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BoozeConditionsFragment extends BaseFragment implements View.OnClickListener {

    private GoodsCountDialog typePopup;
    private GoodsCountDialog countPopup;
    private BoozeConditionsBinding binding;

    private BoozeListParam param;
    /**
     * Table-count bounds, indexed by the row picked in countPopup. Row 0 sets both to null (no
     * limit), row 1 gives 0 to 10, and row 5 gives a minimum of 25 with no maximum. Both arrays
     * need at least as many entries as the booze_table_conditions dialog has rows.
     */
    public static final String[] minTables = new String[]{null, "0", "10", "15", "20", "25"};
    public static final String[] maxTables = new String[]{null, "10", "15", "20", "25", null};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booze_conditions, null);
    }

    @Override
    protected void initViews() {
        // A fresh param is made on each initViews call, so earlier filter choices are dropped
        // whenever initViews runs again.
        param = new BoozeListParam();
        // Binds to the root returned by getView(), which is the view inflated in onCreateView.
        // That view must already exist when this runs.
        binding = (BoozeConditionsBinding) DataBindingUtil.bind(getView());
        binding.setParam(param);

        // "不限" is prepended at index 0, which shifts every booze_type entry down by one.
        // typeSelectListener undoes the shift with position - 1.
        List<String> types = new ArrayList();
        types.add("不限");
        types.addAll(Arrays.asList(getResources().getStringArray(R.array.booze_type)));
        typePopup = new GoodsCountDialog(getContext(), types);
        typePopup.setTitleText("酒店类型");
        typePopup.setItemListener(typeSelectListener);

        // Unlike the type dialog, this list has no prepended entry, so dialog positions index
        // minTables and maxTables directly.
        countPopup = new GoodsCountDialog(getContext(),
                getResources().getStringArray(R.array.booze_table_conditions));
        countPopup.setTitleText("酒店桌数");
        countPopup.setItemListener(countSelectListener);

        binding.countView.setOnClickListener(this);
        binding.typeView.setOnClickListener(this);
        binding.okBtn.setOnClickListener(this);
        binding.collectionView.setOnClickListener(this);
        binding.searchRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn: {
                // The whole param object travels as one serializable extra, so every filter chosen
                // so far is passed under "entity".
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", param);
                ActivityNavigator.startActivity(getContext(), BoozeActivity.class, bundle);
                break;
            }
            case R.id.count_view: {
                countPopup.show();
                break;
            }
            case R.id.type_view: {
                typePopup.show();
                break;
            }
            case R.id.search_root: {
                Bundle bundle = new Bundle();
                bundle.putString("title", "酒店名称");
                // Launched with searchRequestCode; the returned text is matched against the same
                // code in onActivityResult.
                ActivityNavigator.startActivityForResult(getActivity(), EditTextActivity.class, searchRequestCode, bundle);
                break;
            }
            case R.id.collection_view: {
                // Opens the collection list only when BizUtils.isLoggedIn returns true; otherwise
                // nothing is launched from here.
                if (BizUtils.isLoggedIn(getActivity())) {
                    ActivityNavigator.startActivity(getContext(), BoozeCollectionActivity.class);
                }
                break;
            }
        }
    }

    private final int searchRequestCode = 3444;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass, so a cancelled search or a result without data leaves the
        // banquet name unchanged. An OK result with no "text" extra stores null.
        if (requestCode == searchRequestCode
                && resultCode == Activity.RESULT_OK
                && data != null) {
            String text = data.getStringExtra("text");
            param.setBanquetName(text);
        }
    }

    GoodsCountItemListener typeSelectListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            typePopup.dismiss();
            // Position 0 clears the type filter. Other positions assume BoozeListPresenter.TYPES
            // follows booze_type order.
            param.setType(position == 0 ? null : BoozeListPresenter.TYPES[position - 1]);
        }
    };

    GoodsCountItemListener countSelectListener = new GoodsCountItemListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            countPopup.dismiss();
            // Row 0 blanks the displayed value; any other row shows its own label. For example,
            // row 2 shows its text and sets the bounds to 10 and 15.
            binding.countView.setValueText(position == 0 ? "" : countPopup.getItemText(position));
            param.setMinTable(minTables[position]);
            param.setMaxTable(maxTables[position]);
        }
    };
}
