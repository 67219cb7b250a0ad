/*
 * Backs a photo picker grid: an optional camera tile at position 0, then one tile per FileItem,
 * with a selection set capped at maxSelected. getView inflates either the camera layout or an
 * image layout whose ViewHolder is stored in the view tag along with the tile's position. The
 * adapter is the click listener of every image tile, and onClick toggles the item in
 * selectedImages and redraws that tile's check mark and mask directly. Positions shift by one
 * while the camera tile is shown, and getImage undoes that shift. setImages clears the selection,
 * so selectImages must come after it to restore chosen names.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.ninegridimageview.FileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *图片选择adapter
 */
public class PhotoGridAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * View type ids returned by getItemViewType; they must stay below the count of 2 reported by
     * getViewTypeCount.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private boolean showCamera = true;
    private boolean showCheckmark = true;
    private LayoutInflater inflater;
    private AdapterView.OnItemClickListener itemClickListener;
    
    private Context context;

    private List<FileItem> images = new ArrayList<>();
    /**
     * Selected items are matched with contains and remove, so entries must be the same FileItem
     * objects as those in images, or equal to them.
     */
    private List<FileItem> selectedImages = new ArrayList<>();

    /**
     * Upper bound on selectedImages; tapping an unselected tile while the set is full changes
     * nothing.
     */
    private int maxSelected;
    /**
     * Tile edge in pixels. It is 0 until setImageSize is called, and while it is 0, bind loads no
     * image.
     */
    private int imageSize;

    private AbsListView.LayoutParams layoutParams;

    public PhotoGridAdapter(Context context, boolean showCamera, int maxselected) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.showCamera = showCamera;
        this.maxSelected = maxselected;

        // Until setImageSize runs, tiles fill their cell.
        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setShowCheckmark(boolean showCheckmark) {
        this.showCheckmark = showCheckmark;
    }

    public void setShowCamera(boolean show) {
        if (showCamera == show) return;

        showCamera = show;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * Adds each name found in the current images to the selection and skips names that are not
     * found. There is no check for items already selected, so repeating a name adds it again.
     */
    public void selectImages(ArrayList<String> imgNameList) {
        for (String imgName : imgNameList) {
            FileItem file = findImage(imgName);
            if (file != null) {
                selectedImages.add(file);
            }
        }
        // Refreshes whenever the selection is non-empty after the loop, even if this call added
        // nothing.
        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }
    private FileItem findImage(String name) {
        if (images == null || images.size() <= 0) {
            return null;
        }
        for (FileItem file : images) {
            // Matches the file path ignoring case; the first match wins.
            if (file.name.equalsIgnoreCase(name)) {
                return file;
            }
        }
        return null;
    }
    public void setImages(List<FileItem> images) {
        selectedImages.clear();
        // A non-empty list is stored by reference; a null or empty one clears the current list
        // instead, so images never becomes null here.
        if (images != null && images.size() > 0) {
            this.images = images;
        } else {
            this.images.clear();
        }
        notifyDataSetChanged();
    }

    public void setImageSize(int imageSize) {
        // Skips work when the size is unchanged; otherwise every tile gets square params of the
        // new size on its next getView.
        if (this.imageSize == imageSize) return;

        this.imageSize = imageSize;
        layoutParams = new AbsListView.LayoutParams(this.imageSize, this.imageSize);

        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With the camera shown, position 0 is the camera tile and every other position is an
        // image.
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public int getCount() {
        // For example, 5 images with the camera shown give 6 cells.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return getImage(i);
    }

    public FileItem getImage(int position) {
        if (showCamera) {
            // Position 0 maps to null for the camera tile; position 3 maps to images index 2.
            return position == 0 ? null : images.get(position - 1);
        } else {
            return images.get(position);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            convertView = inflater.inflate(com.aw.citycommunity.R.layout.list_item_camera, parent, false);
            // Clearing the tag makes sure this view is never taken as an image tile: a null tag
            // makes the image branch inflate a fresh layout.
            convertView.setTag(null);
        } else if (type == TYPE_IMAGE) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(com.aw.citycommunity.R.layout.list_item_image, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
                // A reused view without a ViewHolder tag, such as a camera tile, is replaced by a
                // newly inflated image layout.
                if (holder == null) {
                    convertView = inflater.inflate(com.aw.citycommunity.R.layout.list_item_image, parent, false);
                    holder = new ViewHolder(convertView);
                }
            }
            // The position is stored on the holder because the shared onClick receives only the
            // view and reads the position back from its tag.
            holder.position = position;
            convertView.setOnClickListener(this);
            holder.bind(getImage(position));
        }

        // Only the height is compared with imageSize, and on a mismatch the shared layoutParams
        // object is applied. While imageSize is still 0, the MATCH_PARENT params are applied to
        // every tile.
        final AbsListView.LayoutParams adjustedLayout = (AbsListView.LayoutParams)convertView.getLayoutParams();
        if (adjustedLayout.height != imageSize) {
            convertView.setLayoutParams(layoutParams);
        }

        return convertView;
    }


    @Override public void onClick(View v) {
        switch (v.getId()) {
            // Only image tile roots are handled, since getView attaches this listener to image
            // tiles alone.
            case R.id.image_root_view:
                ViewHolder holder = (ViewHolder) v.getTag();
                // The external listener is told before the selection changes, even when the
                // selection is full and the click is then ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, v, holder.position, 0);
                }
                if (selectedImages.contains(getImage(holder.position))) {
                    selectedImages.remove(getImage(holder.position));
                } else {
                    // For example, with maxSelected 9 and 9 already selected, the tile is not
                    // added, and break skips the check mark update.
                    if (maxSelected > selectedImages.size()) {
                        selectedImages.add(getImage(holder.position));
                    } else {
                        break;
                    }
                }
                // Updates only the clicked tile's views instead of calling notifyDataSetChanged,
                // so other tiles keep their current state.
                if (showCheckmark) {
                    holder.checkmarkView.setVisibility(View.VISIBLE);
                    if (selectedImages.contains(getImage(holder.position))) {
                        holder.checkmarkView.setImageResource(R.mipmap.btn_selected);
                        holder.maskView.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkmarkView.setImageResource(R.mipmap.btn_unselected);
                        holder.maskView.setVisibility(View.GONE);
                    }
                } else {
                    holder.checkmarkView.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * An inner class so that bind can read the adapter's showCheckmark, selectedImages, imageSize
     * and context.
     */
    class ViewHolder {

        ImageView imageView;
        ImageView checkmarkView;
        View maskView;
        int position;

        ViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.image);
            checkmarkView = (ImageView) view.findViewById(R.id.checkmark);
            maskView = view.findViewById(R.id.mask);
            // Storing the holder in the view tag is how getView and onClick recover it later.
            view.setTag(this);
        }

        void bind(FileItem item) {
            // The camera position yields null and is left untouched.
            if (item == null) return;

            if (showCheckmark) {
                checkmarkView.setVisibility(View.VISIBLE);
                if (selectedImages.contains(item)) {
                    checkmarkView.setImageResource(R.mipmap.btn_selected);
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    checkmarkView.setImageResource(R.mipmap.btn_unselected);
                    maskView.setVisibility(View.GONE);
                }
            } else {
                checkmarkView.setVisibility(View.GONE);
            }

            // FileItem.name is used directly as the file path.
            File imgFile = new File(item.name);
            if (imageSize > 0) {
                ImageLoader.loadFileDirect(context,imageView,imgFile);
            }
        }
    }
}
