/*
 * Shows hotel images in a grid and opens a full-screen viewer at the tapped image. The image list
 * can arrive through setImages before or after the views and the lazy load exist. images holds the
 * latest list, and loaded tells setImages whether it can push the list to the adapter directly.
 * initViews builds the adapter from whatever images holds at that moment.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import app.adapter.HotelImageGridAdapter;
import app.base.BaseFragment;
import app.util.ActivityNavigator;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelImageEntity;
import com.aw.citycommunity.widget.picturebig.PictureBigActivity;

import java.util.ArrayList;
import java.util.List;

public class HotelImageFragment2 extends BaseFragment {


    private GridView gridView;
    private HotelImageGridAdapter adapter;
    private List<HotelImageEntity> images;

    /**
     * Set on lazy load. Until then, setImages only stores the list, which the adapter picks up when
     * initViews or lazy load runs afterwards.
     */
    private boolean loaded;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_image, null);
    }

    @Override
    protected void initViews() {
        gridView = (GridView) findView(R.id.image_grid_view);

        // images is still null here if setImages has not been called yet.
        adapter = new HotelImageGridAdapter(getContext(), images);

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openPreview(adapter.getItems(), position);
            }
        });
    }

    /**
     * Passes the image paths in list order together with the tapped position, so the viewer opens
     * on the same image.
     */
    private void openPreview(List<HotelImageEntity> items, int position) {
        Bundle bundle = new Bundle();
        ArrayList<String> strings = new ArrayList<>();
        for (HotelImageEntity entity : items) {
            strings.add(entity.getImgPath());
        }
        bundle.putStringArrayList("picture_uris", strings);
        bundle.putInt("position", position);
        ActivityNavigator.startActivity(getContext(), PictureBigActivity.class, bundle);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        loaded = true;
        // Guarded in case the adapter has not been created yet; the stored list is then picked up
        // when initViews builds it.
        if (adapter != null) {
            adapter.setItems(images);
        }
    }

    public void setImages(List<HotelImageEntity> imgs) {
        this.images = imgs;
        if (loaded) {
            adapter.setItems(imgs);
        }
    }
}
