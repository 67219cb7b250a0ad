/*
 * Builds a four-tab drop-down filter bar above a content view that a subclass supplies, and turns
 * each pick into a subclass callback followed by a fresh load. onCreateView gets the content view
 * from createContentView before it inflates the layout. initViews later reads the tab titles,
 * builds one ListView per filter in a fixed order, and hands titles, lists and content to
 * DropDownMenu together. In every list, row 0 restores the tab's default title and passes null to
 * the hook, and any other row shows its own text and passes a value; each pick then closes the
 * menu and calls loadData(false).
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.widget.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.DropDownAdapter;
import app.base.BaseRefreshFragment;
import app.presenter.PositionPresenter;

public abstract class FilterListFragment extends BaseRefreshFragment {
    private DropDownMenu dropDownMenu;
    /**
     * Tab titles from position_conditions, read by index 0 to 3 in the click handlers, so the
     * array needs at least four entries in the same order the tabs are created.
     */
    private String[] tabTexts;
    /**
     * Filled in creation order; setup pairs each list with the title at the same index.
     */
    private List<View> tabViews = new ArrayList<>();
    private View contentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created here so it already exists when initViews passes it to setup.
        contentView = createContentView();
        return inflater.inflate(R.layout.fragment_position, null);
    }

    @Override
    protected void initViews() {
        tabTexts = getResources().getStringArray(R.array.position_conditions);
        dropDownMenu = (DropDownMenu) findView(R.id.dropDownMenu);
        // Cleared so a second run of initViews replaces the four lists instead of appending four
        // more.
        tabViews.clear();
        // The order of these four calls fixes each list's tab index, which must match the tabTexts
        // index used in its click handler.
        createIndustryTab();
        createSalaryTab();
        createEducationTab();
        createPositionTypeTab();
        dropDownMenu.setup(Arrays.asList(tabTexts), tabViews, contentView);
    }


    private void createIndustryTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        // The industry array is used as is, so its own first entry is the row that position 0 maps
        // to null.
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.industry)));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                // For example, picking row 3 shows item 3's text on the tab, and picking row 0
                // puts back tabTexts[0].
                dropDownMenu.setTabText(position == 0 ? tabTexts[0] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                onIndustrySelected(position == 0 ? null : (String) adapter.getItem(position));
                // Runs after the hook, so the reload sees the filter the subclass has just stored.
                loadData(false);
            }
        });
        tabViews.add(listView);
    }

    private void createSalaryTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        List<String> salarys = new ArrayList<>();
        // A no-filter row is put in front, so adapter row n holds salary array entry n-1 and row 0
        // stands for no filter.
        salarys.add(getContext().getResources().getString(R.string.bu_xian));
        salarys.addAll(Arrays.asList(getResources().getStringArray(R.array.salary)));
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), salarys);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabTexts[1] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                onSalarySelected(position == 0 ? null : (String) adapter.getItem(position));
                loadData(false);
            }
        });
        tabViews.add(listView);
    }

    /**
     * 创建学历 条件 view
     */
    private void createEducationTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        List<String> educations = new ArrayList<>();
        // Same layout as the salary list: a literal no-filter row comes first, then the education
        // array.
        educations.add("不限");
        educations.addAll(Arrays.asList(getResources().getStringArray(R.array.education)));

        final DropDownAdapter adapter = new DropDownAdapter(getContext(), educations);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabTexts[2] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                onEducationSelected(position == 0 ? null : (String) adapter.getItem(position));
                loadData(false);
            }
        });
        tabViews.add(listView);
    }

    private void createPositionTypeTab() {
        final ListView listView = new ListView(getContext());
        listView.setDividerHeight(0);
        // As with industry, the array provides its own row 0, and rows 1 onward line up with
        // PositionPresenter.TYPES.
        final DropDownAdapter adapter = new DropDownAdapter(getContext(), Arrays.asList(getResources().getStringArray(R.array.position_type_conditions)));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? tabTexts[3] : (String) adapter.getItem(position));
                dropDownMenu.closeMenu();
                // position 0 means no filter, the others map onto PositionPresenter.TYPES
                onPositionTypeSelected(position == 0 ? null : PositionPresenter.TYPES[position - 1]);
                loadData(false);
            }
        });
        tabViews.add(listView);
    }

    /**
     * Called from onCreateView before initViews runs; its result becomes the drop-down's content
     * area.
     */
    protected  abstract  View createContentView();
    /**
     * Gets null for the no-filter row; the value should be stored so the loadData(false) call that
     * follows uses it.
     */
    protected  abstract  void onIndustrySelected(String industry);
    protected  abstract  void onSalarySelected(String selected);
    protected  abstract  void onEducationSelected(String Selected);
    protected  abstract  void onPositionTypeSelected(String Selected);
}
