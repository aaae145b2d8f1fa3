/*
 * Holds the single action of the success screen: the bound onFinishClick command fires the finish
 * event, which the activity observes to set RESULT_OK and close.
 */
package com.dorrotix.stock.ui.stock.supply.apply;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dorrotix.stock.data.StockRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class StockShopKindApplySuccViewModel extends BaseViewModel<StockRepository> {
    public UIChangeObservable uc = new UIChangeObservable();

    public StockShopKindApplySuccViewModel(@NonNull Application application,StockRepository repository) {
        super(application, repository);
    }

    public BindingCommand onFinishClick = new BindingCommand(this::notifyFinish);
    /**
     * call() emits with a null value; for the observer only the emission matters, not the value.
     */
    private void notifyFinish() {
        uc.finish.call();
    }

    /******************** 自定义监听 **********************/
    public class UIChangeObservable {
        public SingleLiveEvent<String> finish = new SingleLiveEvent<>();
    }
}
