// Stand-in for the pull-to-refresh library's PtrFrameLayout (com.chanven.lib.cptr), which no
// registry serves; written from this app's callers. A downward pull on the content, when the handler
// allows it, starts the handler's refresh (a progress view shows until refreshComplete()); when
// load-more is enabled, scrolling the list (a RecyclerView in this layout) to its end calls the
// load-more listener once, until loadMoreComplete() says whether more pages follow.
package com.chanven.lib.cptr;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

/**
 * A pull here shows a bare ProgressBar above the content and slides the content down, and a
 * load-more adds nothing to the list. The library instead draws its own header view and, while
 * loading more, shows a footer row in the list.
 */
public class PtrFrameLayout extends FrameLayout {
    private final View header;
    private final int touchSlop;
    private final int pullDistance;
    private PtrHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView watchedList;
    private boolean refreshing, dragging, loadMoreEnable, loadingMore;
    private float downY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setPtrHandler(PtrHandler handler) {
        ptrHandler = handler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        watchList(this);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        loadingMore = false;
        watchList(this);
    }

    /** Ends a load-more; hasMore says whether the next end of the list loads again. */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        loadMoreEnable = hasMore;
    }

    /** Starts a refresh as a released pull does. */
    public void autoRefresh() {
        if (refreshing) return;
        refreshing = true;
        header.setVisibility(VISIBLE);
        header.bringToFront();
        moveContent(pullDistance);
        if (ptrHandler != null) ptrHandler.onRefreshBegin(this);
    }

    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        moveContent(0);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) return getChildAt(i);
        }
        return null;
    }

    private void moveContent(float y) {
        View content = getContent();
        if (content != null) content.setTranslationY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || (ev.getActionMasked() == MotionEvent.ACTION_DOWN && ptrHandler != null);
    }

    private boolean track(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !refreshing && ptrHandler != null && dy > touchSlop
                        && ptrHandler.checkCanDoRefresh(this, getContent(), header)) {
                    dragging = true;
                }
                if (dragging) moveContent(Math.max(0, dy / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) break;
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy / 2 >= pullDistance) {
                    autoRefresh();
                } else {
                    moveContent(0);
                }
                return true;
        }
        return dragging;
    }

    private void watchList(View view) {
        if (view instanceof RecyclerView) {
            if (view == watchedList) return;
            watchedList = (RecyclerView) view;
            watchedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView list, int dx, int dy) {
                    if (dy > 0 && !list.canScrollVertically(1) && loadMoreEnable && !loadingMore
                            && !refreshing && loadMoreListener != null) {
                        loadingMore = true;
                        loadMoreListener.loadMore();
                    }
                }
            });
        } else if (view instanceof ViewGroup && watchedList == null) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && watchedList == null; i++) {
                watchList(group.getChildAt(i));
            }
        }
    }
}
