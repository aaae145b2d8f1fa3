/*
 * Sends a freeze-amount request for a single type code string and passes the result to a listener.
 * It follows the same sequence as the other stock presenters: onRequestStart on the caller's
 * thread, the call on an RxJava IO scheduler, then onRequestFinish on the Android main thread
 * followed by getData or showError. No signing step runs here; the argument is a plain string, not
 * a map.
 */
package com.dorrotix.main.presenter.stock.freezeAmount;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockFreezeAmountModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockFreezeAmountImple extends BasePresenterImpl implements StockFreezeAmountPresenter {
    private Context context;
    private StockFreezeAmountListener listener;


    public StockFreezeAmountImple(Context context, StockFreezeAmountListener listener) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * Static accessor used by the observer callbacks to reach the outer presenter's listener.
     */
    public static StockFreezeAmountListener getListener(StockFreezeAmountImple imple) {
        return imple.listener;
    }
    @Override
    public void stockFreezeAmount(String typeCode) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence()
                .getPlatformStockApiService()
                .stockFreezeAmount(typeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockFreezeAmountModel>() {
                    // Completion is ignored, so finish is signalled only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(StockFreezeAmountImple.this).onRequestFinish();
                        // Only the message of the ExceptionHandle result is shown; the original
                        // Throwable is not passed on.
                        getListener(StockFreezeAmountImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockFreezeAmountModel model) {
                        getListener(StockFreezeAmountImple.this).onRequestFinish();
                        getListener(StockFreezeAmountImple.this).getData(model);
                    }
                }));
    }
}
