// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public class LineManagers {
    /** A 1 px line under each item. */
    public static LineManagerFactory horizontal() {
        return horizontal(1);
    }

    /** A line of the given height in px under each item. */
    public static LineManagerFactory horizontal(int size) {
        return recyclerView -> new DividerLine(size);
    }

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }
}
