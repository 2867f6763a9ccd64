// Stand-in for the pull-to-refresh library's loadmore.OnLoadMoreListener (com.chanven.lib.cptr),
// which no registry serves: called when the list reaches its end while load-more is enabled.
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
