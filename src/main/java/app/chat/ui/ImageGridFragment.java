/*
 * Lists the device's videos from MediaStore in a grid and hands the tapped one back to the calling
 * activity. onViewCreated fills the shared videos list through loadVideos before attaching
 * VideoAdapter. The adapter and the click listener then both index that same list by position. The
 * chosen video's file path and its length in whole seconds go back as the activity result, and
 * then the activity is finished.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aw.citycommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The local videos (MediaStore), newest first, as a grid of thumbnails with their length. A tap
 * returns the video to the chat: RESULT_OK with "path" and "dur" (seconds).
 */
public class ImageGridFragment extends Fragment {

    /**
     * Filled by loadVideos on each view creation and cleared first, so a recreated view does not
     * add duplicates.
     */
    private final List<VideoItem> videos = new ArrayList<>();
    private GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ease_image_grid_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.gridView);
        TextView emptyView = (TextView) view.findViewById(R.id.empty_tv);
        // Loading before setAdapter lets the adapter report its count from the first layout. With
        // no videos or a null cursor the list stays empty and the empty view shows instead.
        loadVideos();
        gridView.setEmptyView(emptyView);
        gridView.setAdapter(new VideoAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                VideoItem item = videos.get(position);
                Intent intent = new Intent();
                intent.putExtra("path", item.path);
                // Milliseconds become whole seconds by integer division, which truncates: a 65400
                // ms video sends 65.
                intent.putExtra("dur", item.duration / 1000);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    private void loadVideos() {
        videos.clear();
        // The rows are sorted ascending by date added, and loadVideos reverses that order below.
        // The projection order fixes the column indices read in the loop: 0 is the file path and 1
        // is the duration.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                item.path = cursor.getString(0);
                item.duration = cursor.getInt(1);
                // Inserting each row at index 0 reverses the ascending cursor order, so the newest
                // video ends up first.
                videos.add(0, item);
            }
        } finally {
            // Closing in finally releases the cursor even if a read throws.
            cursor.close();
        }
    }

    private static class VideoItem {
        String path;
        /**
         * Milliseconds, as read from the DURATION column.
         */
        int duration;
    }

    private class VideoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public Object getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.ease_choose_griditem, parent, false);
            }
            ImageView thumbView = (ImageView) convertView.findViewById(R.id.imageView);
            TextView lengthView = (TextView) convertView.findViewById(R.id.chatting_length_iv);
            VideoItem item = videos.get(position);
            // The thumbnail is decoded from the video file on every bind; nothing is cached
            // between calls.
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(item.path, MediaStore.Images.Thumbnails.MICRO_KIND);
            thumbView.setImageBitmap(thumb);
            int seconds = item.duration / 1000;
            // Minutes and zero-padded seconds: 125000 ms gives 125 s, shown as 2:05.
            lengthView.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            return convertView;
        }
    }
}
