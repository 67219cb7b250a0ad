package com.zenriren.view;

/**
 * 加载更多底部View的状态接口
 */
public interface LoadingFooter {

  /**
   * 开始加载
   */
  void startLoading();

  /**
   * 设置正常状态
   */
  void setNormalState();

  /**
   * 设置loading状态
   */
  void setLoadingState();

  /**
   * 设置加载完毕
   */
  void setNoMoreState();

  /**
   * 是否终结
   * @return boolean
   */
  boolean isEnd();

  /**
   * 是否正在加载
   * @return boolean
   */
  boolean isLoading();

  /**
   * 设置footer是否显示
   * @param visibility visibility
   */
  void setViewVisibility(int visibility);
}
