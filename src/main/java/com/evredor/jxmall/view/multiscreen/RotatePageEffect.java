/*
 * Rotating transition: each page turns about its own vertical centre line by 180 degrees per page
 * width of distance from the scroll position, and is hidden once the angle passes 90 degrees
 * either way.
 */
package com.evredor.jxmall.view.multiscreen;

import android.graphics.Camera;
import android.graphics.Matrix;

/**
 * 旋转效果滚动动画实现
 * 
 */
public class RotatePageEffect extends BasePageEffect {
 
	//一半圆旋转角度
	private static final int HALF_TURN_DEGREES = 180;	
	protected Camera camera = new Camera();
	
	protected float degreesPerPixel; //每移动一个像素需要滚动的角度
	
	/**
	 * 页面滚动旋转中轴点
	 */
	protected int pivotX;
	protected int pivotY;
	
	public RotatePageEffect(){
	}
	public RotatePageEffect(PageEffectManager manager,int pageWidth,int pageHeight){
		super(manager,pageWidth, pageHeight);
		//每移动一个像素需要滚动的角度,依赖于View宽度
		degreesPerPixel = HALF_TURN_DEGREES / (float )pageWidth;

	}
	

	
	/**
	 * @param pageWidth
	 *            the pageWidth to set
	 */
	@Override
	public void setPageWidth(int pageWidth) {
		super.setPageWidth(pageWidth);
		// Recomputed whenever the width changes; e.g. width 360 gives 0.5 degrees per pixel.
		degreesPerPixel = HALF_TURN_DEGREES / (float )pageWidth;
	}

	
	@Override
	protected Matrix getPageMatrix(final int index, PageContainer container) {
		final int targetWidth = pageWidth;
		Camera camera = this.camera;
		Matrix matrix = this.matrix;		
		
		//需要执行旋转角度
		//every pixels have need a fixed degree to rotate to control its rotate behaviour
		float degrees = (index * targetWidth - scrollX) * degreesPerPixel;
		
		// E.g. width 360, index 1, scrollX 180 gives degrees (360-180)*0.5 = 90 and pivotX 540,
		// the page's own centre.
		pivotX = index * targetWidth + targetWidth/2;
		pivotY = pageHeight/2;
		
		final int size = container.getChildCount();
		if(container.isLooping()){
			//1>.当scrollX<0,从右面(最后面)旋转过来
			if(index >= size-1 && scrollX<0){
				// E.g. width 360, scrollX -90 gives 45-180 = -135, so the last page stays hidden
				// until scrollX reaches -180.
				degrees = -scrollX*degreesPerPixel - HALF_TURN_DEGREES;
			}
			// 右面打圈填充
			// 2>.滚动offset> (page_size-1)*pageWidth.
			// 减去对应页面偏移为虚拟滚动偏移
			else if(index<=0 && scrollX> targetWidth* (size-1)){
				degrees = HALF_TURN_DEGREES - (scrollX - targetWidth * (size-1)) * degreesPerPixel;
			}
		}
		// 当动画页面超过90度后，页面转到背面，不显示
		if (degrees > 90 || degrees < -90) {
			// Scaling by zero collapses the page so nothing of it is drawn.
			matrix.setScale(0, 0);
		} else {
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			// 矩阵前转换到中心，矩阵后转换到屏幕
			matrix.preTranslate(-pivotX, -pivotY);
			//scroll 对齐处理
			matrix.postTranslate(scrollX+targetWidth /2, pivotY);
		}
		return matrix;
	}
	
	
	
}
