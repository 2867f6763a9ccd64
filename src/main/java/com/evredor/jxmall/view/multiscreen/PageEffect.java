package com.evredor.jxmall.view.multiscreen;

import android.graphics.Canvas;

/**
 * 页面滚动动画效果接口
 * 
 */
public interface PageEffect {


	/**
	 * ViewPage 滚动状态
	 */
	public static final int SCROLL_STATE_DRAGGING = 1;
	/**
	 * AutoScrollHandler compares TMMultiScreenView.scrollState with SCROLL_STATE_DRAGGING and
	 * skips auto-scroll while dragging.
	 */
	public static final int SCROLL_STATE_SETTLING = 2;

	/**
	 * 重置动画
	 */
	public void reset();

	/**
	 * 绘制页面动画过程
	 */
	public void draw(Canvas canvas, long drawingTime);

	/**
	 * 设置页面内容宽度
	 */
	public void setPageWidth(int width);

	/**
	 * 设置页面内容高度
	 */
	public void setPageHeight(int height);

	/**
	 * 绘制滚动的页面（左右两个页面）
	 */
	public void drawPages(Canvas canvas, long drawingTime);
	
	
	/**
	 * 设置页面滚动offset
	 * @param scrollX 页面水平滚动距离
	 * @param scrollY 页面垂直滚动距离
	 */
	public void setScroll(int scrollX, int scrollY);
}
