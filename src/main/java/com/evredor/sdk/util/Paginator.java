/*
 * Holds paging state for list loading: page size (default 15), current page starting at 1, totals,
 * and a flag for whether the server has more records. Callers set these fields and read back the
 * offset and the neighbouring page numbers. totalPages is stored exactly as given and is not
 * derived from totalCount.
 */
package com.evredor.sdk.util;

public class Paginator
{
    /** 每页的记录数 */  
    private int pageSize = 15;  

    /**当前页 */  
    private int currentPage = 1;  

    /**总页数 */  
    private int totalPages;  

    /** 总纪录数 */  
    private int totalCount;  

     /**  每次请求加载的记录数*/  
    private int pageCount;

     /** 已经加载成功的记录数*/  
    private int loadedCount;
    
    private int startIndex;
    
    /**
     * 服务器端是否还有剩余记录
     */
    private boolean hasMore = false ;
    
    public void setPageSize(int pageSize) {
    	this.pageSize = pageSize;
    }
    
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;        
    }
    
    /**
     * For example, 0 or -3 both become page 1.
     */
    public void setCurrentPage(int currentPage) {
        // 页码最小为1
        if(currentPage < 1){
            this.currentPage = 1;
        }else{
            this.currentPage = currentPage;
        }
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Zero-based index of the first record on the current page; with pageSize 15 and page 3 it is
     * 15 * 2 = 30.
     */
    public int getOffset(){
     return pageSize * (currentPage-1);
    }
    
    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getNextPage() {
     return currentPage + 1;
    }

    public int getPrevPage() {
     return currentPage - 1;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
