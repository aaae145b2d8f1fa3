// Stand-in for SwipeRecyclerView's SwipeMenuCreator: fills the menu of a row (only the right menu
// is shown; the left one is passed as null).
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
