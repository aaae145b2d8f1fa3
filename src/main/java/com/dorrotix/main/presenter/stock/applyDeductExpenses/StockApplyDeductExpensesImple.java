/*
 * Submits a deduct-expenses request described by a StockApplyDeductExpensesVo value object and
 * reports the outcome to a listener. The request runs on an RxJava IO scheduler and its callbacks
 * on the Android main thread. The listener sees onRequestStart before the call, then
 * onRequestFinish followed by getData on success, or by showError with a message from
 * ExceptionHandle on failure.
 */
package com.dorrotix.main.presenter.stock.applyDeductExpenses;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockApplyDeductExpensesModel;
import com.dorrotix.stock.entity.stock.sale.goods.StockApplyDeductExpensesVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockApplyDeductExpensesImple extends BasePresenterImpl implements StockApplyDeductExpensesPresenter {
    private Context context;
    private StockApplyDeductExpensesListener listener;


    public StockApplyDeductExpensesImple(Context context, StockApplyDeductExpensesListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor for the presenter's listener; the anonymous observer below uses it with the
     * outer instance instead of reading the field directly.
     */
    public static StockApplyDeductExpensesListener getListener(StockApplyDeductExpensesImple imple) {
        return imple.listener;
    }


    @Override
    public void stockApplyDeductExpenses(StockApplyDeductExpensesVo vo) {
        // Signals the start on the caller's thread before the request is subscribed.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence()
                .getPlatformStockApiService()
                .stockApplyDeductExpenses(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockApplyDeductExpensesModel>() {
                    // Completion is ignored, so onRequestFinish comes only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getListener(StockApplyDeductExpensesImple.this).onRequestFinish();
                        getListener(StockApplyDeductExpensesImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockApplyDeductExpensesModel model) {
                        getListener(StockApplyDeductExpensesImple.this).onRequestFinish();
                        getListener(StockApplyDeductExpensesImple.this).getData(model);
                    }
                }));
    }
}
