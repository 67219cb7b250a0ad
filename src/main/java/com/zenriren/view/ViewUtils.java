package com.zenriren.view;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

  /**
   * 得到文本并去除首尾空格
   * @param view TextView
   * @return String
   */
  public static String getTextTrimmed(TextView view) {
    return view.getText().toString().trim();
  }

  /**
   * 得到实体View，并缓存在view的tag中
   * @param view View
   * @param viewId view Id
   * @return view
   */
  public static <T extends View> T findViewCached(View view, int viewId) {
    // The view's tag becomes the cache, so the tag must be unset or already this cache; another
    // tag type makes the cast throw.
    SparseArray<View> holder = (SparseArray<View>) view.getTag();
    if (holder == null) {
      holder = new SparseArray<>();
      view.setTag(holder);
    }
    View childView = holder.get(viewId);
    // A lookup that finds nothing stores null, so it is retried on the next call.
    if (childView == null) {
      childView = view.findViewById(viewId);
      holder.put(viewId, childView);
    }
    return (T) childView;
  }

  /**
   * 得到实体View
   * @param view view
   * @param viewId view Id
   * @return view
   */
  public static <T extends View> T findView(View view, int viewId) {
    return (T) view.findViewById(viewId);
  }
}
