/*
 * Wraps one logistics entry for a row of the list, holding the entry in an observable field that
 * the row layout can bind to.
 */
package com.dorrotix.stock.ui.stock.sale.order;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.stock.entity.stock.sale.order.StockLogisticsEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockLogisticsItemViewModel extends ItemViewModel<StockLogisticsViewModel> {

    public ObservableField<StockLogisticsEntity.X> entity = new ObservableField<>();

    public StockLogisticsItemViewModel(@NonNull StockLogisticsViewModel viewModel, StockLogisticsEntity.X x) {
        super(viewModel);
        entity.set(x);
    }

    /**
     * Finds this row's index with indexOf on the parent list, so it gives -1 if this row is not in
     * that list.
     */
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }

    /**
     * Bound as the row's click command, but its action body is empty, so a tap has no effect.
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
}
