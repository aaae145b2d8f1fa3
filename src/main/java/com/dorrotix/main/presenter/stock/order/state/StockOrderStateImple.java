/*
 * Queries the state of a stock order through the platform stock API service's orderState call and
 * reports it to a StockOrderStateListener. The map is signed through the private sign helper
 * before the start callback and before the request is built. On the main thread the listener then
 * gets onRequestFinish and either getData or showError.
 */
package com.dorrotix.main.presenter.stock.order.state;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockOrderStateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockOrderStateImple extends BasePresenterImpl implements StockOrderStatePresenter {
    private Context context;
    private StockOrderStateListener orderStateListener;
    public StockOrderStateImple(Context context, StockOrderStateListener orderStateListener) {
        this.context = context;
        this.orderStateListener = orderStateListener;
    }

    /**
     * Wraps HttpUtils.signForObject so that every request from this presenter is signed the same
     * way.
     */
    private void sign(Map<String, Object> param) {
        HttpUtils.signForObject(param);
    }
    @Override
    public void stockOrderState(Map<String, Object> param) {
        // Signing has to happen first because the same map is passed to orderState below.
        sign(param);
        orderStateListener.onRequestStart();
        // The request runs on an IO thread and its callbacks come back on the main thread, so the
        // listener can update views.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().orderState(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockOrderStateModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error message, matching the order used on the
                        // success path.
                        orderStateListener.onRequestFinish();
                        orderStateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockOrderStateModel model) {
                        orderStateListener.onRequestFinish();
                        orderStateListener.getData(model);
                    }
                })
        );
    }
}
