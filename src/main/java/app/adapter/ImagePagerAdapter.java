/*
 * Pages through images in a ViewPager, with one inflated ImageView per page, and opens the
 * full-screen viewer at the tapped index. The constructor copies every image path into paths once,
 * and that copy is what the viewer receives. getCount and page loading read images directly.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.ImageEntity;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.util.PageNavigator;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<String> paths=new ArrayList<String>();
    private List<ImageEntity> images;
    private Context context;

    /**
     * images must be non-null here because it is iterated. Later changes to that list do not reach
     * paths.
     */
    public ImagePagerAdapter(List<ImageEntity> images,Context context) {
        this.images = images;
        this.context=context;
        for(ImageEntity entity:images){
            paths.add(entity.getImgPath());
        }
    }

    @Override
    public int getCount() {
        if (images == null || images.isEmpty()) {
            return 0;
        }
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ImageView v= (ImageView) View.inflate(context, R.layout.grid_item_imge,null);
        container.addView(v);

        ImageLoader.loadWithErrorImage(context,v,images.get(position).getImgPath());

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to Activity, so the adapter must be built with one.
                PageNavigator.startPictureBig((Activity)context,paths,position);
            }
        });

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

}
