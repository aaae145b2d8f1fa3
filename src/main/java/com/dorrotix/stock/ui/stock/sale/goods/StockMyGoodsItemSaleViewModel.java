/*
 * Wraps one goods entry for the list, preparing a price label and a count label for binding.
 * Clicking it opens the goods detail screen for that entry.
 */
package com.dorrotix.stock.ui.stock.sale.goods;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.goods.GoodsPageEntity;
import com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Describe: 进货或下架商品 item
 */
public class StockMyGoodsItemSaleViewModel extends ItemViewModel<StockMyGoodsSaleViewModel> {

    public ObservableField<GoodsPageEntity> entity = new ObservableField<>();
    public ObservableField<String> retailAmount = new ObservableField<>();
    public ObservableField<String> stockNum = new ObservableField<>();
    //条目点击
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The detail screen receives only the goods number, under the key "goodsNo".
            Bundle bundle = new Bundle();
            bundle.putString("goodsNo", entity.get().getGoodsNo());
            viewModel.startActivity(StockMyGoodsDetailsSaleActivity.class, bundle);
            // Arms the parent's one-shot RxBus listener, so a later STOCK_GOODS_UPDATE_SUCC event
            // reloads the list from page one.
            viewModel.addRxBusListener();
        }
    });

    public StockMyGoodsItemSaleViewModel(@NonNull StockMyGoodsSaleViewModel viewModel, GoodsPageEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Unlike the apply-record rows, the retail amount is formatted without scaling and
        // prefixed with ¥; a stockNum of 5 gives 共5件.
        retailAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getRetailAmount())));
        stockNum.set("共" + entity.getStockNum() + "件");
    }

}
