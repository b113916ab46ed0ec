package com.beltalix.shop.ui.main.categories;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page once the last visible item comes within a threshold of the list end.
 * After a request it waits until the item count grows (the page arrived) before asking again, so
 * an empty page stops the paging. A count that shrinks (the list was replaced) starts over.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * A request is made when fewer items than this remain below the last visible one; multiplied
     * by the span count for grids.
     */
    private int visibleThreshold = 2;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /** True while waiting for more items; the caller loads the first page itself. */
    private boolean loading = true;

    private final RecyclerView.LayoutManager layoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    private int getLastVisibleItemPosition() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager)
                    .findLastVisibleItemPositions(null);
            int last = RecyclerView.NO_POSITION;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        // GridLayoutManager is a LinearLayoutManager.
        return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    }

    /**
     * Also called with dx = dy = 0 after a layout that changes the visible range, so a page that
     * does not fill the screen leads to the next request without any scrolling.
     */
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = getLastVisibleItemPosition();

        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = totalItemCount == 0;
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && lastVisibleItemPosition != RecyclerView.NO_POSITION
                && lastVisibleItemPosition + visibleThreshold >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount, view);
        }
    }

    /**
     * page counts the requests made by this listener, starting at 1; totalItemsCount is the
     * number of items already in the list.
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
