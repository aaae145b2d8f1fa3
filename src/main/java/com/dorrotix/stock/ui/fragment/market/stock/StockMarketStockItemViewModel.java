/*
 * Wraps one goods entry from a page of stock goods for a list row. It keeps the entity, builds the
 * goods amount once as a ¥-prefixed string, and exposes commands that the row layout binds to.
 * Clicking the row opens the goods details route with the entry's goods number. Two view commands
 * style the price text views when they are bound.
 */
package com.dorrotix.stock.ui.fragment.market.stock;

import android.graphics.Paint;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity;
import com.alibaba.android.arouter.launcher.ARouter;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

import view.HtmlTagHandler;

public class StockMarketStockItemViewModel extends ItemViewModel<StockMarketStockViewModel> {
    public ObservableField<StockGoodsEntity> entity = new ObservableField<>();
    public ObservableField<String> goodsDiscount = new ObservableField<>();
    public StockMarketStockItemViewModel(@NonNull StockMarketStockViewModel viewModel, StockGoodsEntity entity) {
        super(viewModel);

        this.entity.set(entity);
        // This is computed only once, here, so a later change to the entity in the field does not
        // update this string.
        this.goodsDiscount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getGoodsAmount())));
    }

    //条目被点击
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance()
                    .build("/main/stock/market/goods/details")
                    .withString("goodsNo", entity.get().getGoodsNo())
                    .navigation();
        }
    });
    //设置中划线
    public BindingCommand<TextView> textviewAmount = new BindingCommand<>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView textView) {
            // Strike-through is added to the paint's existing flags, keeping the others.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    });
    //设置商品价格格式
    public BindingCommand<TextView> textviewSupplyCost = new BindingCommand<>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView textView) {
            //初始化组合商品金额格式
            String supplyCost = CommUtil.getCurrencyFormt(String.valueOf(entity.get().getStockSupplyCost()));
            // The last three characters of the formatted cost stay outside the mfont tag, which
            // HtmlTagHandler is given to handle. For a formatted cost of 1234.50, the tag wraps
            // 1234 and .50 follows it. The string needs at least three characters or substring
            // throws.
            textView.setText(Html.fromHtml("¥<mfont size='72px'>" + supplyCost.substring(0,(supplyCost.length()-3)) + "</mfont>" + supplyCost.substring((supplyCost.length()-3)), null, new HtmlTagHandler("mfont")));
        }
    });


}
