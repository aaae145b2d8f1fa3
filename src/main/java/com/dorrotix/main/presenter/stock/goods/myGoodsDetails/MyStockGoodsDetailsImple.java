/*
 * Loads the details of one goods item by id from the platform stock API and passes them to a
 * listener. The network call runs on the IO scheduler and results are delivered on the Android
 * main thread. The listener gets a start signal, then a finish signal followed by either the
 * details model or a message taken from ExceptionHandle. The subscription is handed to the
 * inherited addSubscription.
 */
package com.dorrotix.main.presenter.stock.goods.myGoodsDetails;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.stock.MyStockGoodsDetailsNewModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyStockGoodsDetailsImple extends BasePresenterImpl implements MyStockGoodsDetailsPresenter {

    private Context context;
    private MyStockGoodsDetailsListener listener;

    public MyStockGoodsDetailsImple(Context context, MyStockGoodsDetailsListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void myStockGoodsDetails(String goodsId) {
        // The goods id goes straight to the API call without any check here, so an empty or null
        // id reaches the request unchanged.
        listener.onRequestStart();

        Subscription subscription = ApiManager.getInstence().getPlatformStockApiService()
                .myStockGoodsDetailsNew(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyStockGoodsDetailsNewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ExceptionHandle turns any Throwable into an object whose message field
                        // is what the listener shows.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(MyStockGoodsDetailsNewModel response) {
                        // Finish is reported before the data, so the loading state ends just
                        // before the details are handed over.
                        listener.onRequestFinish();
                        listener.getData(response);
                    }
                });
        addSubscription(subscription);
    }
}
