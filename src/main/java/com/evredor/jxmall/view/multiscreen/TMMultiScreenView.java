/*
 * Lays out children side by side, each one view width wide, and pages by scrolling the group
 * horizontally. At rest only the current child is drawn; while dragging or settling, the
 * PageEffect draws around the scroll position, using getLeftPageIndex and getRightPageIndex from
 * this PageContainer. A horizontal drag past the touch slop takes the gesture, and on release
 * snapToScreen starts a Scroller animation. computeScroll steps that animation, and when it ends
 * it wraps the target into range, reports the change and schedules the next auto-scroll through
 * AutoScrollHandler.
 */
package com.evredor.jxmall.view.multiscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 多屏幕滑动视图：每个子View为一页，手势翻页、循环翻页、自动滚动，翻页过程由PageEffect绘制。
 * 点击当前页回调OnItemClickListener，滚动与翻页回调OnPageChangeListener（配合TMMultiScreenViewScroller指示器）。
 */
public class TMMultiScreenView extends ViewGroup implements PageContainer {

    private static final int SNAP_VELOCITY = 600;
    private static final int SCROLL_STATE_IDLE = 0;

    /**
     * Holds the local idle value or PageEffect's dragging or settling state.
     */
    int scrollState = SCROLL_STATE_IDLE;
    Scroller scroller;
    boolean autoScrollEnabled = true;
    /**
     * Milliseconds from attaching, or from a finished page change, to the next automatic page
     * turn.
     */
    int autoScrollDelay = 4000;
    AutoScrollHandler autoScrollHandler = new AutoScrollHandler(this);

    private int currentScreen;
    /**
     * While looping it may be -1 or the page count, meaning the virtual page before the first or
     * after the last. computeScroll wraps it.
     */
    private int targetScreen;
    /**
     * Set by snapToScreen and cleared when computeScroll sees the Scroller done. While it is set,
     * layout leaves the scroll alone and drawing goes through the page effect.
     */
    private boolean snapping;
    private boolean looping = true;
    private float lastMotionX;
    private float downX;
    private int touchSlop;
    private VelocityTracker velocityTracker;
    /**
     * The same instance is given to the Scroller, so the page count set in snapToScreen reaches
     * the running animation.
     */
    private OvershootInterpolator interpolator = new OvershootInterpolator();
    private PageEffectManager effectManager;
    private PageEffect pageEffect;

    private OnItemClickListener itemClickListener;
    private OnPageChangeListener pageChangeListener;

    public TMMultiScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, interpolator);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        effectManager = new PageEffectManager(this);
        pageEffect = effectManager.selectEffect(PageEffectManager.TYPE_FLAT);
        // Clears the ViewGroup default that skips this view's own drawing pass.
        setWillNotDraw(false);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public void removeAllViews() {
        // Stops any animation and returns to page 0 at scroll 0. Otherwise currentScreen could
        // point past the new children and dispatchDraw would ask for a missing child.
        super.removeAllViews();
        scroller.forceFinished(true);
        snapping = false;
        currentScreen = 0;
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = 0;
        // Each child is measured exactly at the group's width with the parent's height spec. The
        // group takes the tallest child's height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // An exact height from the parent overrides the tallest child.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i spans i*width to (i+1)*width, so scrollX = i*width shows page i: at width
            // 720, page 2 starts at 1440.
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // The effect needs the page size to draw transitions.
        pageEffect.setPageWidth(width);
        pageEffect.setPageHeight(b - t);
        // Re-aligns to the current page after a size change, but not mid-drag or mid-animation,
        // where that would make the page jump.
        if (!snapping && scrollState != PageEffect.SCROLL_STATE_DRAGGING) {
            scrollTo(currentScreen * width, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no children, getChildAt(currentScreen) would be null, so nothing is drawn.
        if (getChildCount() == 0) {
            return;
        }
        long drawingTime = getDrawingTime();
        // At rest only the current page is drawn; the off-screen neighbours are skipped.
        if (!snapping && scrollState != PageEffect.SCROLL_STATE_DRAGGING) {
            drawChild(canvas, getChildAt(currentScreen), drawingTime);
            return;
        }
        // The effect draws from the live scroll offset.
        pageEffect.setScroll(getScrollX(), getScrollY());
        pageEffect.draw(canvas, drawingTime);
        // 平面效果的draw只绘制左侧页面，右侧页面由drawPages绘制
        if (!effectManager.isTypeEnabled()) {
            pageEffect.drawPages(canvas, drawingTime);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Overrides ViewGroup's protected method as public, so code outside the class, for example
        // through PageContainer, can draw a child.
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public int getLeftPageIndex() {
        int width = getWidth();
        int count = getChildCount();
        if (width == 0 || count == 0) {
            return 0;
        }
        // A negative scroll happens only when dragging right of page 0, and the page shown there
        // is the last one.
        if (getScrollX() < 0) {
            return count - 1;
        }
        // Integer division picks the page whose left edge is at or before scrollX (width 720,
        // scrollX 1000 gives 1), clamped to the last page when dragged past the end.
        return Math.min(getScrollX() / width, count - 1);
    }

    @Override
    public int getRightPageIndex() {
        int width = getWidth();
        int count = getChildCount();
        // At a negative scroll the page on the right is page 0.
        if (width == 0 || count == 0 || getScrollX() < 0) {
            return 0;
        }
        int right = getScrollX() / width + 1;
        // Past the last page the right page is page 0 when looping, otherwise the last page
        // itself: 3 pages, width 720, scrollX 1500 gives right 3, which becomes 0 when looping.
        if (right >= count) {
            return isLooping() ? 0 : count - 1;
        }
        return right;
    }

    @Override
    public boolean isLooping() {
        // A single page never loops, because there is no other page to wrap to.
        return looping && getChildCount() > 1;
    }

    /**
     * 自动滚动到下一页（最后一页之后回到第一页）
     */
    public void scrollToNextPage() {
        // currentScreen + 1 may equal the page count; snapToScreen decides whether that is clamped
        // or wrapped.
        snapToScreen(currentScreen + 1);
    }

    private void snapToScreen(int whichScreen) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        if (!isLooping()) {
            // Without looping the target is clamped to real pages.
            whichScreen = Math.max(0, Math.min(whichScreen, count - 1));
        } else {
            // With looping, one virtual page beyond each end is allowed. The animation scrolls
            // there, and computeScroll then swaps to the real page: with 3 pages, target 3 scrolls
            // to 3*width and ends on page 0.
            whichScreen = Math.max(-1, Math.min(whichScreen, count));
        }
        targetScreen = whichScreen;
        snapping = true;
        scrollState = PageEffect.SCROLL_STATE_SETTLING;
        interpolator.setPageCount(count);
        // Distance from the current scroll to the target page's left edge; negative when going
        // back.
        int dx = whichScreen * getWidth() - getScrollX();
        // Duration is one millisecond per pixel with a 300 ms floor: dx 720 takes 720 ms, dx 100
        // takes 300 ms.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.max(300, Math.abs(dx)));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame moves the scroll, reports it and requests another
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            if (pageChangeListener != null) {
                pageChangeListener.onScrolled(getScrollX());
            }
            postInvalidate();
        } else if (snapping) {
            int count = getChildCount();
            int oldScreen = currentScreen;
            snapping = false;
            scrollState = SCROLL_STATE_IDLE;
            // Wraps the virtual targets. With 3 pages, -1 becomes 2 and 3 becomes 0; adding count
            // keeps the remainder non-negative.
            currentScreen = count == 0 ? 0 : (targetScreen + count) % count;
            // Jumps from a virtual offset to the real page's offset, for example from -width to
            // 2*width.
            scrollTo(currentScreen * getWidth(), 0);
            if (pageChangeListener != null) {
                pageChangeListener.onScrolled(getScrollX());
                pageChangeListener.onScreenChanged(oldScreen, currentScreen, true);
            }
            // Each completed page change restarts the auto-scroll delay.
            scheduleAutoScroll();
            invalidate();
        }
    }

    void scheduleAutoScroll() {
        // Removing any queued message 0 first keeps at most one auto-scroll pending, so repeated
        // calls restart the delay instead of stacking.
        autoScrollHandler.removeMessages(0);
        if (autoScrollEnabled) {
            autoScrollHandler.sendEmptyMessageDelayed(0, autoScrollDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending auto-scroll so the handler does not page a view that is off the
        // window.
        autoScrollHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the gesture starts so later moves can be measured against it.
                downX = lastMotionX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel beyond the touch slop starts a drag. Vertical movement is
                // not checked.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    scrollState = PageEffect.SCROLL_STATE_DRAGGING;
                    // Keeps ancestors such as a scrolling parent from taking the gesture once
                    // paging has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        // Once dragging, the rest of the gesture goes to onTouchEvent instead of the children.
        return scrollState == PageEffect.SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // One tracker per gesture, obtained lazily and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ends the running animation. The next computeScroll still sees snapping set and
                // completes the snap on its target page.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != PageEffect.SCROLL_STATE_DRAGGING && Math.abs(x - downX) > touchSlop) {
                    scrollState = PageEffect.SCROLL_STATE_DRAGGING;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (scrollState == PageEffect.SCROLL_STATE_DRAGGING) {
                    // Scrolls opposite to the finger's movement since the last event, so moving
                    // the finger right lowers scrollX and reveals the page to the left.
                    scrollBy((int) (lastMotionX - x), 0);
                    if (pageChangeListener != null) {
                        pageChangeListener.onScrolled(getScrollX());
                    }
                    invalidate();
                }
                // Updated on every move, dragging or not, so the first dragged step does not
                // include the slop distance.
                lastMotionX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollState == PageEffect.SCROLL_STATE_DRAGGING) {
                    // Velocity in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocityX = (int) velocityTracker.getXVelocity();
                    // Guards the division below against a zero width before layout.
                    int width = getWidth() == 0 ? 1 : getWidth();
                    // A fling faster than SNAP_VELOCITY px/s moves one page in its direction; a
                    // positive velocity (finger moving right) goes to the previous page.
                    if (velocityX > SNAP_VELOCITY) {
                        snapToScreen(currentScreen - 1);
                    } else if (velocityX < -SNAP_VELOCITY) {
                        snapToScreen(currentScreen + 1);
                    } else {
                        // Otherwise it snaps to the nearest page. With width 720, scrollX 1000
                        // gives floor(1360/720) = 1 and scrollX 1100 gives 2. floor sends scrollX
                        // -400 to -1, the virtual page before the first.
                        snapToScreen((int) Math.floor((getScrollX() + width / 2f) / width));
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // An up without a drag counts as a tap on the current page.
                    performClick();
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // Calls super so any OnClickListener and accessibility still fire. With an item listener
        // set and pages present, the click is reported as handled.
        boolean handled = super.performClick();
        if (itemClickListener != null && getChildCount() > 0) {
            itemClickListener.onScreenItemClick(getChildAt(currentScreen), currentScreen);
            return true;
        }
        return handled;
    }

    /**
     * 点击当前页
     */
    public interface OnItemClickListener {
        void onScreenItemClick(View view, int position);
    }

    /**
     * 翻页与滚动：onScrolled传入当前水平滚动距离，onScreenChanged传入翻页前后的页面索引
     */
    public interface OnPageChangeListener {
        /**
         * curScreen is the page before the change and nextScreen the page after it. Every call
         * made here passes true for horizontal.
         */
        void onScreenChanged(int curScreen, int nextScreen, boolean horizontal);

        /**
         * While looping, scrollX can be negative or lie beyond the last page's offset.
         */
        void onScrolled(int scrollX);
    }
}
