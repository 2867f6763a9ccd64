package com.evredor.jxmall.view.multiscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Page容器（用于处理滚动动画）
 * 
 */
public interface PageContainer {
	/**
	 * 绘制子页面。
	 * 
	 */
	public boolean drawChild(Canvas canvas, View child, long drawingTime);
	
	

	/**
	 * 返回左边相邻页面的索引
	 * @see #getRightPageIndex()
	 * @return left
	 */
	public int getLeftPageIndex();

	/**
	 * 返回右边相邻页面的索引
	 * @see #getLeftPageIndex()
	 * @return right
	 */
	public int getRightPageIndex();

	/**
	 * 获取ViewPage内容页面
	 * @param index
	 * @return
	 */
	public View getChildAt(int index);
	
	/**
	 * 获取ViewPage子页面总数
	 * @return
	 */
	public int getChildCount();

	/**
	 * Same signature as View.getContext, so a View subclass meets it as is.
	 */
	public Context getContext();
	
	
	/**
	 * When true, effects draw the first page after the last and the last before the first.
	 */
	public boolean isLooping();
}
