/*
 * Backs a list of image folders. Row 0 is an "all images" entry whose count sums every folder's
 * files and whose cover comes from the first folder, and rows 1..n map to folders 0..n-1. The
 * caller supplies folders with setFolders and moves the indicator with setSelectedIndex. getView
 * reuses row views through a FolderViewHolder kept in each view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.ninegridimageview.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater;

    private List<ImageItem> folders = new ArrayList<>();
    /**
     * An adapter position, where 0 is the all-images row, so that row starts selected.
     */
    int selectedIndex = 0;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    int coverSize;

    /**
     * A non-empty list is kept by reference, not copied. Null or empty input clears the list
     * currently held, which may be one a caller passed earlier. Either way the list is redrawn.
     */
    public void setFolders(List<ImageItem> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    // the first row is the "all images" entry
    @Override
    public int getCount() {
        return folders.size() + 1;
    }

    /**
     * Returns null for the all-images row and shifts every other index down by one, so
     * getFolder(1) is the first folder.
     */
    public ImageItem getFolder(int i) {
        if (i == 0) return null;
        return folders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Object getItem(int i) {
        return getFolder(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderViewHolder holder = null;
        // A fresh view gets a new holder, which tags itself on the view; a recycled view gets that
        // holder back from its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_folder, viewGroup, false);
            holder = new FolderViewHolder(view);
        } else {
            holder = (FolderViewHolder) view.getTag();
        }
        if (holder != null) {
            if (i == 0) {
                holder.name.setText("所有图片");
                holder.size.setText(countAllImages() + "张");
                if (folders.size() > 0) {
                    ImageItem imageItem = folders.get(0);
                    ImageLoader.loadFile(context, holder.cover, new File(imageItem.file.path));
                }
            } else {
                holder.bind(getFolder(i));
            }
            // The indicator is set in both cases, and INVISIBLE keeps its space so rows stay
            // aligned.
            if (selectedIndex == i) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * Folders holding 3 and 5 files give 8, shown as "8张".
     */
    private int countAllImages(){
        int size= 0;
        if(folders == null || folders.size() ==0){return 0;}
        for(ImageItem imageItem :folders){

            size += imageItem.files.size();
        }
       return size;
    }

    class FolderViewHolder  {
        ImageView cover;

        TextView name;

        TextView size;

        ImageView indicator;

        FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.cover);
            name = (TextView) view.findViewById(R.id.name);
            size = (TextView) view.findViewById(R.id.size);
            indicator = (ImageView) view.findViewById(R.id.indicator);
            view.setTag(this);
        }

        void bind(ImageItem folder) {
            name.setText(folder.title);
            size.setText(folder.files.size() + "张");
            ImageLoader.loadFile(context, cover, new File(folder.file.path));
        }
    }

    /**
     * Redraws only when the index changes.
     */
    public void setSelectedIndex(int i) {
        if (selectedIndex != i) {
            selectedIndex = i;
            notifyDataSetChanged();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
