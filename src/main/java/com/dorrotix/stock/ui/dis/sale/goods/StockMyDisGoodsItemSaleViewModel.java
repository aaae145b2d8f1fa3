/*
 * Wraps one paged distribution-goods record as a list row. The constructor stores the entity and
 * builds a "¥"-prefixed amount string. A click hands the row's goods number to the parent list
 * view model, whose activity then opens the details screen.
 */
package com.dorrotix.stock.ui.dis.sale.goods;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.sale.goods.DisGoodsPageSaleEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockMyDisGoodsItemSaleViewModel extends ItemViewModel<StockMyDisGoodsSaleViewModel> {

    public ObservableField<DisGoodsPageSaleEntity> entity = new ObservableField<>();
    public ObservableField<String> disAmount = new ObservableField<>();

    public StockMyDisGoodsItemSaleViewModel(@NonNull StockMyDisGoodsSaleViewModel viewModel, DisGoodsPageSaleEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // The amount text is formatted once here, so a later change to the entity's amount does
        // not update the row.
        this.disAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getDisAmount())));
    }



    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The key goodsNo must match the extra that the details activity reads in initParam.
            Bundle bundle = new Bundle();
            bundle.putString("goodsNo",entity.get().getGoodsNo());
            // The list screen starts the details for a result, so it reloads after a deletion.
            viewModel.uc.openDetails.setValue(bundle);
        }
    });
}
