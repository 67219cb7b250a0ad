/*
 * Shows a two-column grid of images for one house and one image type, both read from the fragment
 * arguments, and opens a full-screen picture viewer when a cell is tapped. initViews wires the
 * presenter, the swipe-refresh layout and the grid. onLazyLoad calls loadData, which asks the
 * presenter with the type and the id. The callback then replaces the adapter's items with the
 * returned list. A tap passes every image path plus the tapped index, so the viewer gets the whole
 * set rather than a single picture.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.NewHouseImageEntity;
import com.aw.citycommunity.widget.picturebig.PictureBigActivity;
import com.zenriren.bean.ResponseEntity;
import com.zenriren.view.XSwipeRefreshLayout;

import api.listener.HouseCallback;
import app.adapter.NewHouseImageAdapter;
import app.base.BaseRefreshFragment;
import app.presenter.HouseApi;
import app.presenter2.HousePresenterImpl;
import app.util.ActivityNavigator;
import ui.decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘图片列表
 */
public class NewHouseImageFragment extends BaseRefreshFragment {

    /**
     * Argument key for the image type; callers set it next to "ID", and initViews reads both.
     */
    public static final String IMAGE_TYPE = "image_type";

    private RecyclerView recyclerView;
    private XSwipeRefreshLayout refreshLayout;
    private NewHouseImageAdapter adapter;

    private String newHouseId; //当前楼盘的id
    private String imageType; //图片的类型

    private HouseApi presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_house_image, null);
    }

    @Override
    protected void initViews() {
        newHouseId = getArguments().getString("ID");
        imageType = getArguments().getString(IMAGE_TYPE);

        presenter = new HousePresenterImpl(this, callback);

        refreshLayout = (XSwipeRefreshLayout) findView(R.id.swipe_refresh_layout);
        recyclerView = (RecyclerView) findView(R.id.xrecycler_view);
        // The adapter starts without items; onNewHouseImagesLoaded fills it.
        adapter = new NewHouseImageAdapter(getContext(), null);

        refreshLayout.setColorSchemeColors(getResources()
                .getColor(R.color.colorPrimary));

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The 2 passed to the spacing decoration matches the span count of the GridLayoutManager
        // set just above.
        recyclerView.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.list_view_grid_item_sapce), 2));
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showPictureBig(adapter.getItems(), position);
            }
        });
    }

    // 新界面显示大图
    private void showPictureBig(List<NewHouseImageEntity> items, int position) {
        // Paths are copied in adapter order, so position indexes the same image in uris. For
        // example, tapping the third cell sends position 2 along with all paths.
        Bundle bundle = new Bundle();
        ArrayList<String> uris = new ArrayList<String>();

        for (NewHouseImageEntity entity : items) {
            uris.add(entity.getImgPath());
        }

        bundle.putStringArrayList("picture_uris", uris);
        bundle.putInt("position", position);
        ActivityNavigator.startActivity(getContext(), PictureBigActivity.class, bundle);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loadData(false);
    }

    @Override
    protected void loadData(boolean isShowDialog) {
        // Passes isShowDialog through; onLazyLoad uses false.
        presenter.updateHouseStatus(imageType, newHouseId, isShowDialog);
    }

    HouseCallback callback = new api.callback.HouseCallback() {

        @Override
        public void onRequestStart() {
            // The spinner is stopped as soon as a request starts instead of when its response
            // arrives.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onNewHouseImagesLoaded(ResponseEntity<List<NewHouseImageEntity>> entity) {
            // The list is replaced, not appended; this screen has no paging.
            adapter.setItems(entity.getResult());
        }
    };

}
