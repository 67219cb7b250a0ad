/*
 * Loads each image URI string into the nine-grid through ImageLoader and opens PictureBigActivity
 * when a cell is tapped. The click sends the list given to the constructor, not the list passed in
 * with the click, along with the tapped index.
 */
package com.aw.citycommunity.widget.ninegridimageview;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.aw.citycommunity.util.ImageLoader;
import com.aw.citycommunity.widget.picturebig.PictureBigActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择预览的九宫格adapter
 */
public class PreviewNineGridAdapter extends NineGridAdapter<String> {

    private List<String> pictureUris;

    public PreviewNineGridAdapter(List<String> pictureUris) {
        this.pictureUris = pictureUris;
    }

    @Override
    protected void displayImage(Context context, ImageView imageView, String s) {
        ImageLoader.loadImage200(context, imageView, s);
    }

    @Override
    protected void onPictureClick(Context context, int index, List<String> pictureUri) {
        super.onPictureClick(context, index, pictureUri);
        // With no stored URIs there is nothing to show, so the viewer is not started.
        if (pictureUris == null || pictureUris.isEmpty()) return;
        Intent intent = new Intent(context, PictureBigActivity.class);
        // The cast requires the constructor's list to be an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putExtra("picture_uris", (ArrayList<String>) pictureUris);
        // A zero-based index into that list, so tapping the third cell sends 2.
        intent.putExtra("position", index);
        context.startActivity(intent);
    }
}
