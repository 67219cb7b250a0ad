/*
 * Single-method contract for saving the image found at a URL.
 */
package com.aw.citycommunity.widget.picturebig;

/**
 * 图片保存接口
 */
public interface ImageSaver{
	public void saveImage(String url);
}
