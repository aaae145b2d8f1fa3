/*
 * Represents one row of the record list. It keeps the record entity for binding and a display
 * string for its free amount, which is formatted once at construction; the item click command has
 * an empty body.
 */
package com.dorrotix.stock.ui.stock.supply.applyrecord;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.supply.StockApplyRecordEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockApplyRecordItemViewModel extends ItemViewModel<StockApplyRecordViewModel>{
    public ObservableField<StockApplyRecordEntity.StockApplyRecordEntityItem> entity = new ObservableField<>();
    public ObservableField<String> lockAmount = new ObservableField<>("0.00");

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public StockApplyRecordItemViewModel(@NonNull StockApplyRecordViewModel viewModel, StockApplyRecordEntity.StockApplyRecordEntityItem item) {
        super(viewModel);
        entity.set(item);
        // getFreeAmount is scaled by 0.01 before formatting, so a stored 12345 becomes 123.45.
        // This replaces the field's initial "0.00".
        lockAmount.set(CommUtil.getCurrencyFormt(String.valueOf(item.getFreeAmount() * 0.01)));
    }
}
