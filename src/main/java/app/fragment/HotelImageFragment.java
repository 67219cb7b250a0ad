/*
 * Shows hotel image groups, where each entry is itself a list, in a vertical RecyclerView. The
 * data may arrive through setImages either before or after onLazyLoad. The ready flag records
 * whether onLazyLoad has run, and whichever of the two happens second pushes the list into the
 * adapter.
 */
package app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.HotelImageEntity;

import app.adapter.HotelImageListAdapter;
import app.base.BaseFragment;

import java.util.List;

public class HotelImageFragment extends BaseFragment {

   private List<List<HotelImageEntity>> imageList;
   private HotelImageListAdapter imageAdapter;
   private RecyclerView recyclerView;
   private boolean ready;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup rootContainer, @Nullable Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_hotel_all_image, null);
   }

   @Override
   protected void initViews() {
      recyclerView = (RecyclerView) findView(R.id.recycler_view);
      recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      // The adapter is built with whatever imageList holds now, which is null if setImages has not
      // been called yet.
      imageAdapter = new HotelImageListAdapter(getContext(), imageList);
      recyclerView.setAdapter(imageAdapter);
   }

   @Override
   protected void onLazyLoad() {
      super.onLazyLoad();
      // ready is set before the check, so any later setImages call goes straight to the adapter.
      this.ready = true;
      if (imageList != null) {
         imageAdapter.setItems(imageList);
      }
   }

   public void setImages(List<List<HotelImageEntity>> imageList) {
      this.imageList = imageList;
      // Before the lazy load only the reference is stored, and onLazyLoad hands it over later.
      if (this.ready) {
         imageAdapter.setItems(imageList);
      }
   }
}
