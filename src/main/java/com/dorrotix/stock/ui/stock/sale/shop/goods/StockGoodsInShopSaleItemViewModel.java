/*
 * Wraps one goods record for a row of the supplier's goods list and builds the display strings for
 * the amounts and the credit percentage in the constructor. Tapping the row opens
 * StockMyGoodsDetailsSaleActivity with the goods number under "goodsNo".
 */
package com.dorrotix.stock.ui.stock.sale.shop.goods;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity;
import com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * 库存商品(子)列表
 **/
public class StockGoodsInShopSaleItemViewModel extends ItemViewModel<StockGoodsInShopSaleViewModel> {

    public ObservableField<StockGoodsInShopEntity.StockGoodsInShopEntityItem> entity = new ObservableField<>();
    public ObservableField<String> goodsAmount = new ObservableField<>();
    public ObservableField<String> stockSupplyCost = new ObservableField<>();
    public ObservableField<String> stockCreditPre = new ObservableField<>();

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("goodsNo", entity.get().getGoodsNo());//商品编码
            viewModel.startActivity(StockMyGoodsDetailsSaleActivity.class, bundle);//跳转到商品详情页
        }
    });



    public StockGoodsInShopSaleItemViewModel(@NonNull StockGoodsInShopSaleViewModel viewModel, StockGoodsInShopEntity.StockGoodsInShopEntityItem entity) {
        super(viewModel);
        this.entity.set(entity);
        //金额格式化
        this.goodsAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getGoodsAmount())));
        this.stockSupplyCost.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getStockSupplyCost())));
        // The credit figure gets no currency formatting, only a % sign, so a value whose text is
        // 30 displays as 30%.
        this.stockCreditPre.set(entity.getStockCreditPre()+"%");
    }
}
