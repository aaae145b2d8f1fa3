/*
 * Fetches a shop's goods filtered by a name from the platform marketing API service and reports
 * the request's progress and result to a GoodsListByNameListener. The network call runs on the
 * RxJava io scheduler, and its callbacks are switched back to the Android main thread, so the
 * listener can touch views directly.
 */
package com.dorrotix.main.presenter.seckill.goodsListByName;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.GoodsListByNameModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListByNameImple extends BasePresenterImpl implements GoodsListByNamePresenter{

    private Context context;
    private GoodsListByNameListener goodsListByNameListener;

    public GoodsListByNameImple(Context context, GoodsListByNameListener goodsListByNameListener){
        this.context = context;
        this.goodsListByNameListener = goodsListByNameListener;
    }

    @Override
    public void goodsListByName(String shopId, String name) {
        // Runs synchronously on the caller's thread before the request is even built, so the
        // listener always sees the start before any finish, error or data.
        goodsListByNameListener.onRequestStart();
        // subscribeOn moves the API call off the caller's thread, and observeOn delivers every
        // callback below on the main thread; the shopId and name are passed on as given, with no
        // checks here.
        Subscription subscription =
                ApiManager.getInstence().getPlatformMarketingApiService().goodsListByName(shopId,name)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GoodsListByNameModel>() {
                            // Completion does nothing; the listener hears only through onNext or
                            // onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Finish is reported before the error text, so the loading state
                                // ends first; the message comes from ExceptionHandle rather than
                                // the raw throwable.
                                goodsListByNameListener.onRequestFinish();
                                goodsListByNameListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(GoodsListByNameModel model) {
                                goodsListByNameListener.onRequestFinish();
                                goodsListByNameListener.getData(model);
                            }
                        });
        // The subscription goes to the inherited addSubscription instead of being kept in a field
        // here.
        addSubscription(subscription);
    }
}
