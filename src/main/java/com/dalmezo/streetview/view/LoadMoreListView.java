/*
 * A ListView that watches its own scrolling and calls the load-more listener once the last item is
 * in view. A loading flag stops further calls until setCanLoad reports that the page has arrived
 * and says whether another page may follow.
 */
package com.dalmezo.streetview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 滑到底部时加载更多的 ListView；加载完一页后由 setCanLoad 决定能否继续加载
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private boolean canLoad;
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    /**
     * This also clears loading, so it must be called after every page; until then onScroll never
     * requests again.
     */
    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount > 0 keeps an empty list from loading. Example: first visible 15 plus 5
        // visible reaches 20 items, so the load fires.
        if (canLoad && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && onLoadMoreListener != null) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }
}
