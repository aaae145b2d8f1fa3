/*
 * Wraps one goods entity as a list row. The constructor computes the display strings once, and the
 * click command opens the goods details route keyed by goods number.
 */
package com.dorrotix.stock.ui.stock.supply.goods;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockMyGoodsItemViewModel extends ItemViewModel<StockMyGoodsViewModel> {

    public ObservableField<StockGoodsEntity> entity = new ObservableField<>();
    public ObservableField<String> stockSupplyCost = new ObservableField<>();
    public ObservableField<String> stockCreditPre = new ObservableField<>();

    public StockMyGoodsItemViewModel(@NonNull StockMyGoodsViewModel viewModel, StockGoodsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // The cost is turned into a string, formatted by CommUtil and prefixed with a yuan sign.
        // These strings are not recomputed if the entity field is later set to another value.
        stockSupplyCost.set("¥"+CommUtil.getCurrencyFormt(String.valueOf(entity.getStockSupplyCost())));
        stockCreditPre.set(entity.getStockCreditPre()+"%");
    }

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Reads goodsNo from the entity held at click time and navigates through ARouter to
            // the details path.
            ARouter.getInstance().build("/main/stock/supply/goods/details")
                    .withString("goodsNo", entity.get().getGoodsNo())
                    .navigation();
        }
    });

}
