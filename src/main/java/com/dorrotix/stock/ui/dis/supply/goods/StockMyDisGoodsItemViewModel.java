/*
 * Wraps one distribution goods entity as a list row, formatting its price once for binding and
 * turning a row tap into an openDetails event on the parent list ViewModel.
 */
package com.dorrotix.stock.ui.dis.supply.goods;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.supply.DisGoodsPageSupplyEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockMyDisGoodsItemViewModel extends ItemViewModel<StockMyDisGoodsViewModel> {
    public ObservableField<DisGoodsPageSupplyEntity> entity = new ObservableField<>();
    public ObservableField<String> goodsDiscount = new ObservableField<>();

    public StockMyDisGoodsItemViewModel(@NonNull StockMyDisGoodsViewModel viewModel, DisGoodsPageSupplyEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // The number is turned into a string before formatting and prefixed with ¥ here, so the
        // layout binds goodsDiscount as ready-made text.
        this.goodsDiscount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getGoodsDiscount())));
    }

    /**
     * 商品详情
     */
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The key goodsNo must match the key that StockMyDisGoodsDetailsActivity.initParam
            // reads back.
            bundle.putString("goodsNo",entity.get().getGoodsNo());
            // The list screen starts the details for a result, so it reloads after a take-off.
            viewModel.uc.openDetails.setValue(bundle);
        }
    });
}
