/*
 * Exposes the market screen's search and switch commands and reports each switch to the fragment
 * through a SingleLiveEvent.
 */
package com.dorrotix.stock.ui.fragment.market;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class StockMarketViewModel extends BaseViewModel {

    /**
     * Mirrors the last value posted to marketSwitch; search passes its negation as the stock flag.
     */
    private boolean dis;
    public UIChangeObservable uc = new UIChangeObservable();
    public BindingCommand onSearchCommand = new BindingCommand<>(() -> search());
    public BindingCommand onMarketSwitchCommand = new BindingCommand<>(() -> switchMarket());

    public class UIChangeObservable {
        public SingleLiveEvent back = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> marketSwitch = new SingleLiveEvent<>();
    }

    public StockMarketViewModel(@NonNull Application application) {
        super(application);
    }

    private void search(){
        ARouter.getInstance().build("/main/search")
                .withBoolean("stock", !dis)
                .navigation();
    }

    private void switchMarket(){
        // A null value (no switch yet) counts as false, so the first press yields true and shows
        // the Dis child; each later press flips the value.
        dis = (uc.marketSwitch.getValue() == null || !uc.marketSwitch.getValue());
        uc.marketSwitch.setValue(dis);
    }
}
