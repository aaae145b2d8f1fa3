/*
 * Wraps one apply-record row for the list, keeping the entity for binding along with an amount
 * string derived from it.
 */
package com.dorrotix.stock.ui.stock.sale.applyrecord;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.sale.StockApplyRecordSaleEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockApplyRecordSaleItemViewModel extends ItemViewModel<StockApplyRecordSaleViewModel> {
    public ObservableField<StockApplyRecordSaleEntity.StockApplyRecordSaleEntityItem> entity = new ObservableField<>();
    public ObservableField<String> lockAmount = new ObservableField<>();
    /**
     * Row clicks are accepted but trigger nothing.
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });
    public StockApplyRecordSaleItemViewModel(@NonNull StockApplyRecordSaleViewModel viewModel, StockApplyRecordSaleEntity.StockApplyRecordSaleEntityItem entity) {
        super(viewModel);
        this.entity.set(entity);
        // freeAmount is scaled by 0.01 before formatting, so 1250 becomes 12.5 and then goes to
        // getCurrencyFormt; the parent ViewModel sums the same scaled values for its total.
        lockAmount.set(CommUtil.getCurrencyFormt(String.valueOf(entity.getFreeAmount() * 0.01)));
    }
}
