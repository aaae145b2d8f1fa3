/*
 * Sends a freeze-limit request using a parameter map that first goes through
 * HttpUtils.signForObject. The request runs on an RxJava IO scheduler and the callbacks on the
 * Android main thread. The listener receives onRequestStart before the call, then onRequestFinish
 * followed by either getData with the StockFreezeLimitModel or showError with a message from
 * ExceptionHandle.
 */
package com.dorrotix.main.presenter.stock.freezeLimit;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.StockFreezeLimitModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StockFreezeLimitImple extends BasePresenterImpl implements StockFreezeLimitPresenter {
    private Context context;
    private StockFreezeLimitListener listener;


    public StockFreezeLimitImple(Context context, StockFreezeLimitListener listener) {
        this.context = context;
        this.listener = listener;
    }
    /**
     * Private wrapper around HttpUtils.signForObject; only stockFreezeLimit calls it, and the map
     * it gets is the same object later sent to the API.
     */
    private void sign(Map<String,Object> map){
        HttpUtils.signForObject(map);
    }
    public static StockFreezeLimitListener getListener(StockFreezeLimitImple imple) {
        return imple.listener;
    }

    @Override
    public void stockFreezeLimit(Map<String,Object> map) {
        // Signing must come before the map is handed to stockFreezeLimit below, so that it acts on
        // the map before the request is built.
        sign(map);
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence()

                .getPlatformStockApiService()
                .stockFreezeLimit(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StockFreezeLimitModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error, so the listener leaves its
                        // in-progress state before it shows the message.
                        getListener(StockFreezeLimitImple.this).onRequestFinish();
                        getListener(StockFreezeLimitImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(StockFreezeLimitModel model) {
                        getListener(StockFreezeLimitImple.this).onRequestFinish();
                        getListener(StockFreezeLimitImple.this).getData(model);
                    }
                }));
    }
}
