/*
 * Backs a photo picker grid that shows existing photos, then newly added local files, then one
 * add-button cell. Positions run over getPhotos(), which joins photoList and newPhotoList, and the
 * last position is always the add cell. A cell's delete action drops the photo from whichever list
 * holds it, notifies removeClickListener and refreshes the grid. The add cell calls the external
 * addClickListener, and addPhoto appends a path. Images are loaded from files by path.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.ninegridimageview.SquareEditImage;
import com.aw.citycommunity.widget.ninegridimageview.SquareImage;

import app.util.ToastUtil;
import listener.SafeClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择Adapapter
 */
public class PhotoGridAdapter2 extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ADD = 1;

    private Context context;
    private View.OnClickListener addClickListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemClickListener removeClickListener;

    private PhotoHolder currentHolder;
    /**
     * Default limit used by the add check and by getRemainingCount.
     */
    private int maxCount = 9;
    private List<String> photoList = new ArrayList<>();
    private List<String> newPhotoList = new ArrayList<>();

    SafeClickListener addClickHandler = new SafeClickListener() {
        @Override
        protected void onSafeClick(View v) {
            if (addClickListener != null) {

                // getCount includes the add cell. With 9 photos it is 10, so the toast shows; with
                // 8 photos it is 9, and the listener runs.
                int selectSize=getCount();
                if (selectSize>maxCount){
                    ToastUtil.showToast("最多只能选择"+maxCount+"张");
                }else {
                    addClickListener.onClick(v);
                }
            }
        }
    };

    public PhotoGridAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Builds a new list on each call, so changing the result does not affect the adapter. Null or
     * empty lists are skipped.
     */
    public List<String> getPhotos() {
        List<String> result = new ArrayList<>();

        if (photoList != null && !photoList.isEmpty()) {
            result.addAll(photoList);
        }

        if (newPhotoList != null && !newPhotoList.isEmpty()) {
            result.addAll(newPhotoList);
        }

        return result;
    }

    public int getPhotoCount() {

        return getPhotos().size();
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    /**
     * Stores the given list itself, so delete taps also remove entries from the caller's list.
     */
    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    public void addPhoto(String localPath) {
        newPhotoList.add(localPath);
        notifyDataSetChanged();
    }

    // one extra cell at the end for the add button
    @Override
    public int getCount() {
        List<String> showData = getPhotos();
        if (showData == null || showData.isEmpty()) {
            return 1;
        } else {
            return showData.size() + 1;
        }
    }

    /**
     * Counts only newly added photos against the limit. With maxCount 9, 3 existing and 2 new
     * photos, it returns 7.
     */
    public int getRemainingCount() {
        return maxCount - newPhotoList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // BaseAdapter's default is 1, so this gives two types, and photo cells and the add cell
        // are recycled separately.
        return super.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no photos getCount is 1, so position 0 is the add cell.
        return (position == getCount() - 1) ? TYPE_ADD : TYPE_ITEM;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        View view;
        if (getItemViewType(position) == TYPE_ITEM) {
            // A photo cell is built once and its holder stored under R.id.id_view_holder; recycled
            // views reuse that holder. currentHolder only points at the holder of the cell
            // currently being bound.
            if (convertView == null) {
                view = new SquareEditImage(context);
                currentHolder = new PhotoHolder();
                currentHolder.image = (SquareEditImage) view;

                currentHolder.image.setLayoutParams(createLayoutParams());
                currentHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setTag(R.id.id_view_holder, currentHolder);
            } else {
                view = convertView;
                currentHolder = (PhotoHolder) view.getTag(R.id.id_view_holder);
            }

            // position is always below the photo count here because the last position is the add
            // cell.
            ImageLoader.loadFile(context, currentHolder.image, new File(getPhotos().get(position)));

            // The listener is replaced on every bind so that it captures this bind's position.
            currentHolder.image.setOnClickLinstener(new SquareEditImage.ImageActionListener() {

                @Override
                public void onDeleteClick(View v) {
                    // positions cover the existing photos first, then the newly added ones
                    if (photoList.size() > position) {
                        photoList.remove(position);
                    } else {
                        // With 3 existing photos, position 4 removes newPhotoList entry 1.
                        newPhotoList.remove(position - photoList.size());
                    }
                    if (removeClickListener != null) {
                        // Called after the removal, with the removed photo's old position and a
                        // null parent.
                        removeClickListener.onItemClick(null, v, position, v.getId());
                    }

                    notifyDataSetChanged();
                }

                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(null, view, position, view.getId());
                    }
                }
            });
        } else {

            if (convertView == null) {
                view = new SquareImage(context);
                AddButtonHolder holder = new AddButtonHolder();
                holder.image = (SquareImage) view;

                holder.image.setLayoutParams(createLayoutParams());
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setTag(R.id.id_view_holder, holder);
            } else {
                view = convertView;
            }

            // Read after the branch for both fresh and recycled views, since an add cell is always
            // a SquareImage tagged when it was created.
            AddButtonHolder holder =  (AddButtonHolder) view.getTag(R.id.id_view_holder);
            holder.image.setImageResource(R.mipmap.upload_photo_carema);
            holder.image.setOnClickListener(addClickHandler);
        }

        return view;
    }

    private AbsListView.LayoutParams createLayoutParams() {
        // -1 is MATCH_PARENT, so each cell fills its grid slot in both directions.
        return new AbsListView.LayoutParams(-1, -1);
    }

    public void setAddClickListener(View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRemoveClickListener(AdapterView.OnItemClickListener removeClickListener) {
        this.removeClickListener = removeClickListener;
    }

   public void setMaxCount(int max) {
        maxCount = max;
    }

    private class PhotoHolder {
        public SquareEditImage image;
    }

    private class AddButtonHolder {
        public SquareImage image;
    }
}
