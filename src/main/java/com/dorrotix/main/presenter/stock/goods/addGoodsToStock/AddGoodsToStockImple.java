/*
 * Adds a goods item to stock by its barcode through the platform stock API and reports the outcome
 * to an AddGoodsToStockListener. addGoodsToStock signals onRequestStart, subscribes on the IO
 * scheduler and observes on the Android main thread, so the callbacks below run on the main
 * thread. Either outcome calls onRequestFinish first. It then calls getData with the model, or
 * showError with the message taken from ExceptionHandle.
 */
package com.dorrotix.main.presenter.stock.goods.addGoodsToStock;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.AddGoodsToStockModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddGoodsToStockImple extends BasePresenterImpl implements AddGoodsToStockPresenter {

    private Context context;
    private AddGoodsToStockListener listener;

    /**
     * The listener is used right away by addGoodsToStock and later by the callbacks, so it must be
     * non-null for as long as a request can still answer.
     */
    public AddGoodsToStockImple(Context context, AddGoodsToStockListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void addGoodsToStock(String barcode) {
        listener.onRequestStart();
        // The barcode is passed to the API service as it is, and nothing here checks it for null
        // or empty.
        addSubscription(ApiManager.getInstence().getPlatformStockApiService().addGoodsToStock(barcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddGoodsToStockModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable responthrowable  = ExceptionHandle.handleException(e);
                        listener.showError(responthrowable.message);
                    }

                    @Override
                    public void onNext(AddGoodsToStockModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));

    }
}
