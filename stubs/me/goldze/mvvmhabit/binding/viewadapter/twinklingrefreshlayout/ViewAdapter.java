// Stand-in for the MVVMHabit library (unserved), written from this app's calls.
package me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * Takes a SmartRefreshLayout, unlike MVVMHabit, whose adapter here takes a
     * TwinklingRefreshLayout.
     */
    public static void onRefreshAndLoadMoreCommand(SmartRefreshLayout layout, BindingCommand<?> onRefreshCommand,
            BindingCommand<?> onLoadMoreCommand) {
        layout.setOnRefreshListener(refreshLayout -> {
            if (onRefreshCommand != null) {
                onRefreshCommand.execute();
            }
        });
        layout.setOnLoadMoreListener(refreshLayout -> {
            if (onLoadMoreCommand != null) {
                onLoadMoreCommand.execute();
            }
        });
    }
}
