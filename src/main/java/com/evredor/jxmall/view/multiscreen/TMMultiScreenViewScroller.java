package com.evredor.jxmall.view.multiscreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.evredor.jxmall.ResourceIds;

/**
 * Multiscroller view which will be displayed with the MultiScreenView.
 *  多屏幕控制类
 */
public class TMMultiScreenViewScroller extends View {
	/**
	 * Opaque white; used for every page dot that is not the current one.
	 */
	private static final int DEFAULT_PAGE_COLOR = 0xffffffff;
	private static final int DEFAULT_CURRENT_PAGE_COLOR = 0xffE93034;
	private static final int DEFAULT_DELAY = 2000;
	private static final int DEFAULT_DURATION = 500000;

	private Paint pageColorPaint;
	private Paint currentPageColorPaint;

	private int animationDelay;
	private int animationDuration;
	private Animation fadeAnimation;

	private int pageCount;
	private int currentPage;
	private int scrollOffset;	//当前页指示点在X轴上的偏移量

	public TMMultiScreenViewScroller(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TMMultiScreenViewScroller(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Load styled attributes
		final TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.Styleables.PageScrollController);
		final int colorPageColor = array.getColor(0, DEFAULT_PAGE_COLOR);	//白色
		final int colorCurrentPageIndicator = array.getColor(1, DEFAULT_CURRENT_PAGE_COLOR);
		this.animationDelay = array.getInteger(2, DEFAULT_DELAY);
		this.animationDuration = array.getInteger(3, DEFAULT_DURATION);
		array.recycle();

		// Setup paint
		this.pageColorPaint = new Paint();
		this.pageColorPaint.setAntiAlias(true);
		this.pageColorPaint.setColor(colorPageColor);

		this.currentPageColorPaint = new Paint();
		this.currentPageColorPaint.setAntiAlias(true);
		this.currentPageColorPaint.setColor(colorCurrentPageIndicator);

		// Setup animation
		this.fadeAnimation = new AlphaAnimation(1, 0);
		// With a non-positive duration the fade is left unconfigured and restartAnimation returns
		// early, so the indicator stays visible.
		if (this.animationDuration > 0) {
			this.fadeAnimation.setDuration(this.animationDuration);
			this.fadeAnimation.setRepeatCount(0);
			this.fadeAnimation.setInterpolator(new LinearInterpolator());
			this.fadeAnimation.setFillEnabled(true);
			// Fill-after keeps the indicator at alpha 0 once the fade ends, until the next restart
			// shows it again.
			this.fadeAnimation.setFillAfter(true);
		}
	}
	
	/**
	 * Get the number of pages
	 * 
	 * @return page count
	 */
	public int getPageCount() {
		return this.pageCount;
	}

	/**
	 * Set the number of pages.
	 * 
	 * @param pageCount
	 *            the total pages
	 */
	public void setNumPages(int pageCount) {
		// Counts of zero or less are stored as 1, so getPageWidth never divides by zero after this
		// call.
		this.pageCount = (pageCount > 0) ? pageCount : 1;

		invalidate();
		restartAnimation();
	}

	private void restartAnimation() {
		if (this.animationDuration <= 0)
			return;

		// The fade starts animationDelay ms after the last change; every new page or scroll value
		// pushes it back again.
		clearAnimation();
		this.fadeAnimation.setStartTime(AnimationUtils.currentAnimationTimeMillis() + this.animationDelay);
		setAnimation(this.fadeAnimation);
	}

	/**
	 * Get the current page index
	 * 
	 * @return current page index (zero-based)
	 */
	public int getCurrentPage() {
		return this.currentPage;
	}

	/**
	 * Set the current page
	 * 
	 * @param currentPage	current page index (zero-based)
	 */
	public void setCurrentPage(int currentPage) {
		if (this.currentPage != currentPage) {
			this.currentPage = currentPage;
			// Offset in indicator pixels, e.g. width 300 with 3 pages gives slots of 100, so page
			// 2 sits at 200.
			this.scrollOffset = getPageWidth() * currentPage; //记录控制view中选中page偏移量

			invalidate();
			restartAnimation();
		}
	}

	public int getPageWidth() {
		// pageCount stays 0 until setNumPages runs; returning 1 avoids a division by zero before
		// then.
		if (this.pageCount == 0)
			return 1;

		return getWidth() / this.pageCount;
	}

	/**
	 * Moves the current page indicator in proportion to the scroll position of the page container.
	 * 
	 * @param containerPageWidth
	 *            width of a single page in the page container
	 * @param containerScrollX
	 *            horizontal scroll offset of the page container
	 */
	public void scrollByRatio(int containerPageWidth, int containerScrollX) {
		// Maps container scroll into indicator space. For 3 pages of 1080 on a 300 px indicator:
		// 1080 / (3240 / 300) = 100, one slot.
		final float pageOffset = (float) containerScrollX / ((float) (this.pageCount * containerPageWidth) / getWidth());
		final int scrollX = (int) (pageOffset);
		setScrollOffset(scrollX);
	}

	/**
	 * Update the scroll offset of the indicator when a user has scrolled across the containing {@link TMMultiScreenView}.
	 * 
	 * @param scrollOffset
	 *            new scroll position (in pixel space).
	 */
	private void setScrollOffset(int scrollOffset) {
		// Unchanged values skip the redraw and leave a running fade alone.
		if (this.scrollOffset != scrollOffset) {
			this.scrollOffset = scrollOffset;

			invalidate();
			restartAnimation();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		final int pageWidth = getPageWidth();

		// E.g. height 30 gives radius 9.
		final int radius = (getHeight() / 3) - 1; //设置小圆点的大小

		// Draw the page indicators
		for (int x = 0; x < this.pageCount; x++) {
			// Dots sit at slot centers, e.g. slot width 100 gives 50, 150, 250.
			canvas.drawCircle((pageWidth / 2) + (x * pageWidth), getHeight() / 2, radius, pageColorPaint);
		}

		// Draw the current page indicator
		canvas.save();
		// The current dot is drawn at slot 0 and shifted, so it slides smoothly while scrolling
		// instead of snapping.
		canvas.translate(this.scrollOffset, 0); //将画布在X轴上移动
		canvas.drawCircle(pageWidth / 2, getHeight() / 2, radius, currentPageColorPaint);
		canvas.restore();
	}
}
