// Stand-in for SwipeRecyclerView's SwipeMenuBridge: the open menu a click came from.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final Runnable close;

    SwipeMenuBridge(Runnable close) {
        this.close = close;
    }

    public void closeMenu() {
        close.run();
    }
}
