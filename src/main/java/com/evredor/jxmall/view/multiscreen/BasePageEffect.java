/*
 * Default flat page transition: drawPages draws the left and right pages named by the manager's
 * container, each under its own matrix from getPageMatrix, which here is the identity. Subclasses
 * override getPageMatrix or drawPages to change the effect, reading the scroll and size fields set
 * through setScroll and the size setters.
 */
package com.evredor.jxmall.view.multiscreen;

import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

/**
 * 默认页面动画效果(平面滚动动画)
 * 动画控制更新可以继承此类，然后按需复写其中方法<br>
 * 
 */
public class BasePageEffect implements PageEffect {
	
	//滚动动画处理绘制画面辅助设置
	private static final DrawFilter drawFilter = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	/**
	 * Reused by each getPageMatrix call, so a returned matrix holds only until the next call.
	 */
	protected Matrix matrix = new Matrix();
	protected int pageWidth;
	protected int pageHeight;
	protected int scrollX;		  //滚动偏移，当前ViewPage某一侧（左或者右）偏移量
	protected int scrollY;
	
	PageEffectManager manager;

	public BasePageEffect() {

	}

	public BasePageEffect(PageEffectManager manager, int pageWidth, int pageHeight) {
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
		this.manager = manager;
	}

	public int getPageWidth() {
		return pageWidth;
	}

	@Override
	public void setPageWidth(int pageWidth) {
		this.pageWidth = pageWidth;
	}

	public int getPageHeight() {
		return pageHeight;
	}

	@Override
	public void setPageHeight(int pageHeight) {
		this.pageHeight = pageHeight;
	}

	@Override
	public void setScroll(int scrollX, int scrollY) {
		this.scrollX = scrollX;
		this.scrollY = scrollY;
	}


	/**
	 * @param canvas
	 */
	@Override
	public void draw(Canvas canvas, long drawingTime) {
		drawPages(canvas, drawingTime);
	}


	/**
	 * 绘制页面过渡滚动动画
	 * @param canvas
	 */
	@Override
	public void drawPages(Canvas canvas,long drawingTime) {
		
		PageContainer container = manager.getContainer();
		
		// 需要绘制(过渡滚动)的左右两侧页面索引(ViewPage当前已加载子View列表index)
		final int left = container.getLeftPageIndex();
		final int right = container.getRightPageIndex();

		// Turns on anti-aliasing and bitmap filtering so transformed pages are drawn smoothed.
		canvas.setDrawFilter(drawFilter);
		//绘制ViewPage等需要过渡滚动动画的左右两侧页面
		canvas.save();
		// Each page gets its own save/restore, so the left page's transform never carries over to
		// the right page.
		canvas.concat(getPageMatrix(left, container)); //设置页面过渡Matrix变换
		container.drawChild(canvas, container.getChildAt(left),drawingTime);
		canvas.restore();
		canvas.save();
		canvas.concat(getPageMatrix(right, container));
		container.drawChild(canvas, container.getChildAt(right),drawingTime);
		canvas.restore();
	}

	/**
	 * 页面过渡滚动动画核心，设置动画变化Matrix
	 * @param index
	 * @return
	 */
	protected Matrix getPageMatrix(int index, PageContainer container) {
		// Identity matrix: the base effect draws both pages with no extra transform.
		matrix.reset();
		return matrix;
	}
	
	
	@Override
	public void reset() {
		
	}
	

}
