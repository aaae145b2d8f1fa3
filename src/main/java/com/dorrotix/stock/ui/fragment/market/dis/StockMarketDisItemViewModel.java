/*
 * Wraps one goods record for a row of the Dis list. It precomputes the discount label, styles the
 * price views through binding commands, opens the detail screen on click and forwards the add
 * action to the parent list view model.
 */
package com.dorrotix.stock.ui.fragment.market.dis;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.entity.dis.goods.GoodsPageEntity;
import com.dorrotix.stock.ui.dis.goods.details.StockDisDetailsActivity;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

import view.HtmlTagHandler;

public class StockMarketDisItemViewModel extends ItemViewModel<StockMarketDisViewModel> {
    public ObservableField<GoodsPageEntity> entity = new ObservableField<>();
    public ObservableField<String> goodsDiscount = new ObservableField<>();

    /**
     * Passes the record's goodsNo in the Bundle, and the parent view model starts the detail
     * activity.
     */
    public BindingCommand onItemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle datas = new Bundle();
            datas.putString("goodsNo", entity.get().getGoodsNo());
            viewModel.startActivity(StockDisDetailsActivity.class, datas);
        }
    });

    public BindingCommand<TextView> textviewAmount = new BindingCommand<>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView view) {
            // Adds strike-through to the flags the paint already has.
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    });

    public BindingCommand<TextView> textviewDisAmount = new BindingCommand<>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView view) {
            // The formatted amount is split so that everything except its last three characters
            // goes inside an mfont tag at 72px. For "12.50", "12" is enlarged and ".50" stays at
            // normal size. A formatted string shorter than three characters makes substring throw.
            String money = CommUtil.getCurrencyFormt(String.valueOf(entity.get().getDisAmount()));
            view.setText(Html.fromHtml("赚¥<mfont size='72px'>" + money.substring(0, money.length() - 3) + "</mfont>" + money.substring(money.length() - 3), null, new HtmlTagHandler("mfont")));
        }
    });

    public StockMarketDisItemViewModel(@NonNull StockMarketDisViewModel viewModel, GoodsPageEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Computed once here from the constructor argument, so it does not follow later changes to
        // entity.
        goodsDiscount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(entity.getGoodsDiscount())));
    }

    public BindingCommand onDisGoodsAddClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.requestDisGoodsAdd(entity.get());
        }
    });
}
