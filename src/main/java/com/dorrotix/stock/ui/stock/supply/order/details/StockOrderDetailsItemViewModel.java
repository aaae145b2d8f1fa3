/*
 * Wraps one ordered goods entry as a list row model, turning the raw entity into display strings
 * once, when the parent view model builds the goods list after loading an order.
 */
package com.dorrotix.stock.ui.stock.supply.order.details;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.supply.order.StockOrderDetailsEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * <p>
 * 描述：订单详情页商品 ViewModel
 */
public class StockOrderDetailsItemViewModel extends ItemViewModel<StockOrderDetailsViewModel> {

    //商品实体
    public ObservableField<StockOrderDetailsEntity.OrderGoods> entity = new ObservableField<>();
    //商品数量
    public ObservableField<String> goodsNum = new ObservableField<>();
    //商品单价
    public ObservableField<String> goodsAmount = new ObservableField<>();
    //商品规格
    public ObservableField<String> goodsSpecName = new ObservableField<>();

    //item的点击事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public StockOrderDetailsItemViewModel(@NonNull StockOrderDetailsViewModel viewModel, StockOrderDetailsEntity.OrderGoods entity) {
        super(viewModel);
        this.entity.set(entity);
        // Display values are fixed at construction. A unit price of 12.5 becomes "12.5", goes
        // through CommUtil.getCurrencyFormt and gets a ¥ prefix, while a quantity of 3 becomes
        // "x3". These strings are not recomputed later.
        this.goodsAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getGoodsAmount())));
        this.goodsNum.set("x" + entity.getGoodsNum());
        this.goodsSpecName.set(CommUtil.getSpecName(entity.getGoodsSpecName(), entity.getGoodsSpecName2()));
    }
}
