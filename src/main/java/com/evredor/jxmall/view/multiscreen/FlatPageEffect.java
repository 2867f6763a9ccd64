/*
 * Flat transition with no rotation: draw renders the left page and drawPages the right page, and
 * in looping mode one of them is shifted by the full strip width to sit beside the other end.
 */
package com.evredor.jxmall.view.multiscreen;

import android.graphics.Canvas;

/**
 * Flat Panel
 *
 */
public class FlatPageEffect extends BasePageEffect {
	
	PageContainer container;
	
	public FlatPageEffect(){
		
	}
	
	public FlatPageEffect(PageEffectManager manager,int pageWidth,int pageHeight){
		super(manager,pageWidth, pageHeight);
		this.container = manager.getContainer();
	}

	/**
	 * 
	 * XXX 增加滚动循环切换整体页面内容 
	 * @see com.evredor.jxmall.view.multiscreen.BasePageEffect#draw(android.graphics.Canvas, long)
	 */
	@Override
	public void draw(Canvas canvas,long drawingTime) {
		int count = container.getChildCount();
		int scrollOffset = pageWidth* (count-1);
		int left = container.getLeftPageIndex();

		// Looping with the left index on the last page and scrollX at or below 0: the shift is
		// -(count*pageWidth), e.g. -1200 for 3 pages of 400.
		if (left>=count-1&& scrollX<=0 //当滚动到左侧第一间视图时，右侧为页面最后一个视图
				&&container.isLooping()) {
			//固定显示位置
			canvas.save();
			canvas.translate(-scrollOffset-pageWidth, 0);
			container.drawChild(canvas, container.getChildAt(left),drawingTime);
			canvas.restore();

		} else {
			container.drawChild(canvas, container.getChildAt(left),drawingTime);
		}
	}


	@Override
	public void drawPages(Canvas canvas,long drawingTime) {
		final int count = container.getChildCount();
		final int scrollOffset = pageWidth * (count-1);
		int right = container.getRightPageIndex();
		// Mirror case: right index wrapped to 0 while scrollX is past the last page's start, so
		// page 0 moves count widths right, e.g. +1200 for 3 pages of 400.
		if(right == 0 && scrollX> scrollOffset &&(container.isLooping())){
			canvas.save();
			canvas.translate(scrollOffset+pageWidth, 0);
			container.drawChild(canvas, container.getChildAt(right),drawingTime);
			canvas.restore();
		}else{
			container.drawChild(canvas, container.getChildAt(right),drawingTime);
		}
		
	}


}
