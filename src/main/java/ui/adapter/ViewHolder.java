/*
 * Caches child views of a list item by id, attached to the item through its tag so get finds the
 * same holder for a recycled view.
 */
package ui.adapter;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private View itemView;
    private SparseArray<View> views;

    public static ViewHolder get(View convertView) {
        // A non-null tag is cast to ViewHolder, so the item's tag must not be used for anything
        // else.
        ViewHolder holder = (ViewHolder)convertView.getTag();
        if(holder == null) {
            holder = new ViewHolder(convertView);
            // Must come after the constructor, which sets the tag to the SparseArray; this call
            // replaces it with the holder so later get calls find it.
            convertView.setTag(holder);
        }
        return holder;
    }


    private ViewHolder(View itemView) {
        this.itemView = itemView;
        this.views = new SparseArray<>();
        itemView.setTag(views);
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if(view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getTextView(int viewId) {
        return (TextView) findView(viewId);
    }

    public Button getButton(int viewId) {
        return (Button) findView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) findView(viewId);
    }

    public void setText4(int viewId,CharSequence text) {
        TextView tv = getTextView(viewId);
        tv.setText(text);
    }

    public void setImageBitmap4(int viewId,Bitmap bitmap) {
        ImageView imageView = getImageView(viewId);
        imageView.setImageBitmap(bitmap);
    }
}
