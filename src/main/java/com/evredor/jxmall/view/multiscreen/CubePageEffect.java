/*
 * Cube-style transition: drawFace turns the left page about a vertical axis by a quarter turn per
 * page width of distance from the scroll position, while the right page goes through
 * getPageMatrix, which only shifts it. In looping mode both paths treat the last page as sitting
 * before the first and the first after the last. Camera and container are set only by the
 * constructor that takes a manager.
 */
package com.evredor.jxmall.view.multiscreen;

import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * 立方体效果滚动动画实现
 * 
 */
public class CubePageEffect extends BasePageEffect {
	
	private Camera camera;
	private Matrix transformMatrix = new Matrix();
	PageContainer container;
	
	private int pivotY;   //Y轴中轴点 
	public CubePageEffect(){
	}
	public CubePageEffect(PageEffectManager manager,int pageWidth,int pageHeight){
		super(manager,pageWidth, pageHeight);
		
		camera = new Camera();
		pivotY = pageHeight/2;
		this.container = manager.getContainer();
	}
	

	/**
	 * @param pageWidth
	 *            the pageWidth to set
	 */
	@Override
	public void setPageWidth(int pageWidth) {
		super.setPageWidth(pageWidth);
	}
	/**
	 * @param pageHeight
	 *            the pageHeight to set
	 */
	@Override
	public void setPageHeight(int pageHeight) {
		super.setPageHeight(pageHeight);
		this.pivotY = pageHeight/2;
	}

	
	@Override
	public void drawPages(Canvas canvas,long drawingTime) {
		int right = container.getRightPageIndex();
		int left = container.getLeftPageIndex();
		
		
		canvas.save();
		this.drawFace(canvas, left, container.getChildAt(left),drawingTime);
		canvas.restore();
		
		
		canvas.save();
		canvas.concat(getPageMatrix(right, container)); //设置页面过渡Matrix变换
		container.drawChild(canvas, container.getChildAt(right),drawingTime);
		canvas.restore();
		
	}
	
	
	/**
	 * 绘制页面过渡滚动动画
	 * @param canvas
	 */
	public void drawFace(Canvas canvas,int index,View viewPageChild,long drawingTime) {
		final int targetWidth  = pageWidth;
		final Camera camera = this.camera;
		Matrix drawMatrix = this.matrix;
		final int translateX = index*targetWidth;
		final int size = container.getChildCount();
		final int scrollX = this.scrollX;
		
		
		// 最后一页在[0, targetWidth]滚动范围内不绘制
		if(index >= size-1 && scrollX >= 0  && scrollX <= targetWidth){
			// Reached when the left index is the last page and scrollX lies in [0, pageWidth];
			// that page is then not drawn.
			return ;
		}
		
		// Pixel distance of the page from the scroll position; e.g. width 400, index 1, scrollX
		// 200 gives 200, so rotateY gets 200*90/400 = 45 degrees.
		int toXDegrees = translateX - scrollX;
		int centerXOffset = targetWidth/2;
		int pivotX = scrollX + targetWidth/2;
		
		final int pivotY = this.pivotY;	
		// Looping wrap, e.g. 3 pages of 400 at scrollX 1000: index 0 gets 1200-1000 = 200, as if
		// it sat one width after the last page.
		if(container.isLooping()){
			if(index >= size-1 && scrollX <0){
				toXDegrees =  -targetWidth- scrollX;
			}else if(index <= 0){
				toXDegrees =  size*targetWidth- scrollX;
			}
		}else{
			if(index >= size-1 && scrollX < translateX){
				return;
			}
		}
		
		// The page's offset from the scroll position is turned into a Y rotation, a quarter turn
		// per page width.
		camera.save();
		camera.rotateY(toXDegrees * 90f / targetWidth);
		camera.getMatrix(drawMatrix);
		camera.restore();

		// Moves the page centre to the origin before rotating and to pivotX, scroll position plus
		// half a width, afterwards; the later preTranslate by -translateX first cancels the page's
		// own offset.
		drawMatrix.preTranslate(-centerXOffset, -pivotY);
		drawMatrix.postTranslate(+pivotX, pivotY);
		canvas.save();
		drawMatrix.preTranslate(-translateX, 0);
		canvas.concat(drawMatrix);

		// 20 = HAS_ALPHA_LAYER_SAVE_FLAG | CLIP_TO_LAYER_SAVE_FLAG
		canvas.saveLayerAlpha(viewPageChild.getLeft(), viewPageChild.getTop(),viewPageChild.getRight(),viewPageChild.getBottom(),
				255,
				20);
		container.drawChild(canvas, viewPageChild,drawingTime);
		canvas.restore();
		canvas.restore();

	}
	
	
	@Override
	protected Matrix getPageMatrix(int index, PageContainer container) {
		Matrix matrix = transformMatrix;

		final int size = container.getChildCount();
		final int targetWidth = pageWidth;
		matrix.reset();

		//右面又左面填充
		if(container.isLooping()){
			// Same wrap as drawFace: e.g. 3 pages of 400 at scrollX 900 (past 800) shift page 0
			// right by 1200 so it follows the last page.
			if(index >= size-1 && scrollX <0){
				return matrix;
			}
			//从第一页往左滑动，从最右侧填充到左侧
			if(index <= 0 && scrollX >(size-1)*targetWidth){
				matrix.postTranslate(size*targetWidth, 0);
			}
		}

		return matrix;
	}
	
}
