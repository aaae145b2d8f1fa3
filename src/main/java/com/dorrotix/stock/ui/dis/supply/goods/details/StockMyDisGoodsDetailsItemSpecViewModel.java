/*
 * Turns one spec entry of a goods item into display strings for a spec row: a combined spec name,
 * its price and its commission, all fixed when the row is built.
 */
package com.dorrotix.stock.ui.dis.supply.goods.details;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.goods.GoodsSpecListEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockMyDisGoodsDetailsItemSpecViewModel extends ItemViewModel<StockMyDisGoodsDetailsViewModel> {
    public ObservableField<GoodsSpecListEntity.GoodsSpecListEntityItem> entity = new ObservableField<>();

    public ObservableField<String> specName = new ObservableField<>();  //商品规格

    public ObservableField<String> discount = new ObservableField<>();  // 商品价格

    public ObservableField<String> disAmount = new ObservableField<>(); //佣金

    public StockMyDisGoodsDetailsItemSpecViewModel(@NonNull StockMyDisGoodsDetailsViewModel viewModel, GoodsSpecListEntity.GoodsSpecListEntityItem entity) {
        super(viewModel);
        this.entity.set(entity);
        // The two spec name parts are merged by CommUtil.getSpecName into one label.
        this.specName.set(CommUtil.getSpecName(entity.getGoodsSpecName(), entity.getGoodsSpecName2()));
        // The price is formatted without a currency prefix, while the commission text below
        // carries both its label and the ¥ sign.
        this.discount.set(CommUtil.getCurrencyFormt(String.valueOf(entity.getGoodsSpecDiscount())));
        this.disAmount.set("佣金¥"+CommUtil.getCurrencyFormt(String.valueOf(entity.getDisAmount())));
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });
}
