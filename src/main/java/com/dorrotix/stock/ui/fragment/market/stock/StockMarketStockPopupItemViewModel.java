/*
 * Wraps one goods entry of the popup info for the popup list. It holds the entity for the row
 * layout and, when the row is clicked, opens the goods details route with that entry's goods
 * number.
 */
package com.dorrotix.stock.ui.fragment.market.stock;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.stock.entity.popup.PopupInfoGoodsEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockMarketStockPopupItemViewModel extends ItemViewModel<StockMarketStockViewModel> {
    public ObservableField<PopupInfoGoodsEntity> entity = new ObservableField<>();
    public StockMarketStockPopupItemViewModel(@NonNull StockMarketStockViewModel viewModel, PopupInfoGoodsEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }

    //条目被点击
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // TextUtils.isEmpty also covers null, so entries with no goods number ignore the click
            // instead of navigating without one.
            if(TextUtils.isEmpty(entity.get().getGoodsNo())){
                return;
            }
            ARouter.getInstance()
                    .build("/main/stock/market/goods/details")
                    .withString("goodsNo", entity.get().getGoodsNo())
                    .navigation();
        }
    });
}
