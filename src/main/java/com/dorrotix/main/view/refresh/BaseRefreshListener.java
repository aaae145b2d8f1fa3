package com.dorrotix.main.view.refresh;

/**
 * Called by {@link PullToRefreshLayout} when the list is pulled down at its top (refresh) or up at
 * its end (load more).
 */
public abstract class BaseRefreshListener {
    public abstract void refresh();

    public abstract void loadMore();
}
