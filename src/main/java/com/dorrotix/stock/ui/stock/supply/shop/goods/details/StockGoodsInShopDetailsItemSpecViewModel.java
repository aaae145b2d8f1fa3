/*
 * Models one selectable spec row. The constructor stores the spec item and builds its display name
 * from its two spec-name parts. A click hands the stored item to the parent view model's setData.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods.details;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity;
import com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockGoodsInShopDetailsItemSpecViewModel extends ItemViewModel<StockMyGoodsDetailsSaleViewModel> {

    public ObservableField<StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem> entity = new ObservableField<>();

    public ObservableField<String> name = new ObservableField<>();

    public StockGoodsInShopDetailsItemSpecViewModel(@NonNull StockMyGoodsDetailsSaleViewModel viewModel,StockGoodsDetailsSaleEntity.StockGoodsDetailsSellEntityItem stockGoodsDetailsSellEntityItem) {
        super(viewModel);
        entity.set(stockGoodsDetailsSellEntityItem);
        // The name is computed only once here, so setting entity later does not update it.
        name.set(CommUtil.getSpecName(stockGoodsDetailsSellEntityItem.getGoodsSpecName(),stockGoodsDetailsSellEntityItem.getGoodsSpecName2()));
    }

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // entity holds the item given to the constructor unless something else sets it.
            viewModel.setData(entity.get());
        }
    });
}
