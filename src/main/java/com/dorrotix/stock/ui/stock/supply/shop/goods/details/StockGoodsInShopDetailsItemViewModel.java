/*
 * Models one lock record row of a goods spec. The constructor computes the status label, text
 * colour, background and validity text once from the given GoodsSpecItem. A click opens
 * StockLockDetailsActivity with the parent's shop name and logo and the item as a Parcelable.
 */
package com.dorrotix.stock.ui.stock.supply.shop.goods.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.base.utils.DateUtils;
import com.dorrotix.stock.R;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.lock.StockLockDetailsActivity;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class StockGoodsInShopDetailsItemViewModel extends ItemViewModel<StockGoodsInShopDetailsViewModel> {

    public ObservableField<StockGoodsDetailsSaleSpecEntity.GoodsSpecItem> entity = new ObservableField<>();

    public ObservableField<String> state = new ObservableField<>();

    public ObservableInt textColor = new ObservableInt();
    public ObservableField<Drawable> background = new ObservableField<>();

    public ObservableField<String> lockday = new ObservableField<>();

    public ObservableField<String> stockNum = new ObservableField<>();

    public StockGoodsInShopDetailsItemViewModel(@NonNull StockGoodsInShopDetailsViewModel viewModel, StockGoodsDetailsSaleSpecEntity.GoodsSpecItem goodsSpecItem) {
        super(viewModel);
        entity.set(goodsSpecItem);

        // "0" marks a record that is still locked and gets the orange style. Any other value is
        // shown as unlocked in gray.
        if(goodsSpecItem.isForceFree().equals("0")){
            state.set("锁额中");
            textColor.set(BaseApplication.getInstance().getColor(R.color.stock_orange));
            background.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_orange_3));
        }else{
            state.set("已解锁");
            textColor.set(BaseApplication.getInstance().getColor(R.color.text_gray_9));
            background.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_gray1));
        }

        // A missing day record or a start date in another format is printed here and not rethrown.
        // lockday then stays null and the row shows no period.
        try {
            String startDateTime = goodsSpecItem.getStockDayRecord().getStartDate();
            int leaveDay = goodsSpecItem.getStockDayRecord().getLockAmountDay();
            // Splits the value on spaces and keeps the first part, the date before any time part.
            String[] startDate = startDateTime.split(" ");
            // The end date is the start date moved forward by lockAmountDay days, using DateUtils.
            String endDate = DateUtils.getNextDate(DateUtils.subColonToDateString(startDate[0]), leaveDay);

            // Replaces dashes with slashes in the start date and formats the end date with "/" to
            // match.
            lockday.set("锁额有效期:" + startDate[0].replace("-","/")+"-"+ DateUtils.addLineToDateString(endDate,"/"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转到锁额的详情
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Read when the row is clicked, so the values are whatever the activity last put on
            // the parent.
            bundle.putString("shopName",viewModel.shopName);
            bundle.putString("logo",viewModel.logo);
            bundle.putParcelable("entity",entity.get());
            viewModel.startActivity(StockLockDetailsActivity.class,bundle);
        }
    });
}
