/*
 * Wraps one ordered goods record as a row of the order details list. It formats the row's price,
 * quantity and spec text once, when the row is built by StockDisOrderDetailsViewModel while it
 * handles the loaded order.
 */
package com.dorrotix.stock.ui.dis.order.details;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.order.OrderDetailsEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockDisOrderDetailsItemViewModel extends ItemViewModel<StockDisOrderDetailsViewModel> {

    public ObservableField<OrderDetailsEntity.OrderGoods> entity = new ObservableField<>();
    public ObservableField<String> goodsNum = new ObservableField<>();
    public ObservableField<String> goodsAmount = new ObservableField<>();
    public ObservableField<String> goodsSpecName = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * model must be non-null because its getters are called right away. The strings are set once
     * here, so later changes to model do not update them: a goodsNum of 3 shows as "x3" and the
     * amount gets a "¥" prefix.
     */
    public StockDisOrderDetailsItemViewModel(@NonNull StockDisOrderDetailsViewModel viewModel, OrderDetailsEntity.OrderGoods model) {
        super(viewModel);
        entity.set(model);
        goodsAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(model.getGoodsAmount())));
        goodsNum.set("x" + model.getGoodsNum());
        goodsSpecName.set(CommUtil.getSpecName(model.getGoodsSpecName(), model.getGoodsSpecName2()));
    }
}
