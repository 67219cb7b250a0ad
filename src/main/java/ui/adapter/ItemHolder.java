/*
 * Inflates a row layout once and caches its child views by id, so list adapters that recycle
 * convert views skip repeated lookups. get either builds a new holder, which stores itself in the
 * row's tag, or reads the holder back from a recycled row's tag, then records the current
 * position. The set methods look up children through getView and return the holder so calls can be
 * chained.
 */
package ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemHolder {
    private View convertView;
    private final SparseArray<View> views;
    private int position;

    private ItemHolder(Context context,ViewGroup parent,int layoutId,int position) {
        this.position = position;
        this.views = new SparseArray<>();
        this.convertView = LayoutInflater.from(context).inflate(layoutId,parent,false);
        convertView.setTag(this);
    }

    public static ItemHolder get(Context context,View convertView,ViewGroup parent,int layoutId,int position) {
        ItemHolder holder;
        if(convertView == null) {
            holder = new ItemHolder(context,parent,layoutId,position);
        } else {
            // The tag is cast straight to ItemHolder, and layoutId is not used on this path.
            holder = (ItemHolder) convertView.getTag();
        }
        holder.position = position;
        return holder;
    }

    public View getConvertView() {
        return convertView;
    }


    public <T extends View> T getView(int viewId) {
        View v = views.get(viewId);
        if(v == null) {
            // A missing id caches null, so the search repeats on the next call.
            v = convertView.findViewById(viewId);
            views.put(viewId,v);
        }
        return (T) v;
    }

    public ItemHolder setText3(int viewId,String text) {
        TextView tv = (TextView)getView(viewId);
        tv.setText(text);
        return this;
    }

    public ItemHolder setImageResource3(int viewId,int resId) {
        ImageView iv = (ImageView)getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ItemHolder setImageBitmap3(int viewId,Bitmap bitmap) {
        ImageView iv =(ImageView)getView(viewId);
        iv.setImageBitmap(bitmap);
        return this;
    }

    public int getPosition() {
        return position;
    }
}
