/*
 * Wraps one specification of a goods item for the details screen's spec list. The constructor
 * builds the combined spec name, the formatted discount price and a commission text prefixed with
 * "佣金¥", once each.
 */
package com.dorrotix.stock.ui.dis.sale.goods.details;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.goods.GoodsSpecListEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockMyDisGoodsDetailsItemSpecSaleViewModel extends ItemViewModel<StockMyDisGoodsDetailsSaleViewModel> {

    public ObservableField<GoodsSpecListEntity.GoodsSpecListEntityItem> entity = new ObservableField<>();
    public ObservableField<String> specName = new ObservableField<>();
    public ObservableField<String> discount = new ObservableField<>();
    public ObservableField<String> disAmount = new ObservableField<>();

    public StockMyDisGoodsDetailsItemSpecSaleViewModel(@NonNull StockMyDisGoodsDetailsSaleViewModel viewModel, GoodsSpecListEntity.GoodsSpecListEntityItem speEntity) {
        super(viewModel);
        this.entity.set(speEntity);
        // The two spec name fields are passed together to CommUtil.getSpecName, and its result is
        // the row's only name text.
        this.specName.set(CommUtil.getSpecName(speEntity.getGoodsSpecName(),speEntity.getGoodsSpecName2()));
        // Unlike disAmount, the discount text gets no currency prefix here.
        this.discount.set(CommUtil.getCurrencyFormt(String.valueOf(speEntity.getGoodsSpecDiscount())));
        this.disAmount.set("佣金¥" + CommUtil.getCurrencyFormt(String.valueOf(speEntity.getDisAmount())));
    }



    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });
}
