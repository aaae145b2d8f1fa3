/*
 * Builds one lock-record row for a goods spec, turning the spec's force-free flag and day record
 * into bindable text, colour and background. A click opens the lock details screen for this
 * record.
 */
package com.dorrotix.stock.ui.stock.sale.goods.details;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.base.utils.DateUtils;
import com.dorrotix.stock.R;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleSpecEntity;
import com.dorrotix.stock.ui.stock.sale.goods.details.lock.StockLockDetailsSaleActivity;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Item的ViewModel
 */
public class StockMyGoodsDetailsSaleItemViewModel extends ItemViewModel<StockMyGoodsDetailsSaleViewModel> {

    /**
     * The whole record is kept so the click handler can parcel it for the next screen.
     */
    public ObservableField<StockGoodsDetailsSaleSpecEntity.GoodsSpecItem> entity = new ObservableField<>();
    public ObservableField<String> lockday = new ObservableField<>();
    public ObservableField<String> stockNum = new ObservableField<>();
    public ObservableField<String> state = new ObservableField<>();
    public ObservableInt textColor = new ObservableInt();
    public ObservableField<Drawable> background = new ObservableField<>();

    //给Item绑定的点击事件
    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putParcelable("entity", entity.get());
            viewModel.startActivity(StockLockDetailsSaleActivity.class, bundle);
            // Registers the parent view model for RxBus events after the details screen is
            // started, so it can react to what happens there.
            viewModel.addRxBusListener();
        }
    });

    public StockMyGoodsDetailsSaleItemViewModel(@NonNull StockMyGoodsDetailsSaleViewModel viewModel, StockGoodsDetailsSaleSpecEntity.GoodsSpecItem entity) {
        super(viewModel);
        this.entity.set(entity);
        //初始化
        if (entity.isForceFree().equals("0")) {
            state.set("锁额中");
            textColor.set(BaseApplication.getInstance().getColor(R.color.stock_orange));
            background.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_orange_3));
        } else {
            state.set("已解锁");
            textColor.set(BaseApplication.getInstance().getColor(R.color.text_gray_9));
            background.set(BaseApplication.getInstance().getDrawable(R.drawable.bg_border_rec_gray1));
        }
        try {
            String beginday = entity.getStockDayRecord().getStartDate();
            int lockAmountDay = entity.getStockDayRecord().getLockAmountDay();
            // Keeps only the date part before the first space, and its dashes become slashes for
            // display.
            String start = beginday.split(" ")[0];
            // The end date comes from DateUtils, shifting the converted start date by
            // lockAmountDay days.
            String endDate = DateUtils.getNextDate(DateUtils.subColonToDateString(start), lockAmountDay);
            lockday.set("锁额有效期:" + start.replace("-", "/") + "-" + DateUtils.addLineToDateString(endDate, "/"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
