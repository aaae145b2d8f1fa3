/*
 * Fetches the distribution goods list from the platform goods API service using a parameter map,
 * and hands the result to a DisGoodsListListener. The map is passed through
 * HttpUtils.signForObject before the call is built. Start is reported synchronously, the call runs
 * on an IO thread, and the response or error message is delivered on the Android main thread after
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.distribution.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.distribution.DisGoodsListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DisGoodsListImple extends BasePresenterImpl implements DisGoodsListPresenter{
    private Context context;
    private DisGoodsListListener listener;

    public DisGoodsListImple(Context context, DisGoodsListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void disGoodsList(Map<String, Object> map) {
        // This runs first, on the exact map then given to disGoodsList, so any entries it adds
        // reach the server.
        HttpUtils.signForObject(map);
        listener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getPlatformGoodsApiService().disGoodsList(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DisGoodsListModel>() {

                            // No work is done on completion because both the success and error
                            // paths report finish themselves.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                listener.onRequestFinish();
                                // Only the message produced by ExceptionHandle reaches the
                                // listener, not the Throwable itself.
                                listener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(DisGoodsListModel model) {
                                listener.onRequestFinish();
                                // A throw from getData goes to onError via RxJava, which then
                                // calls onRequestFinish again.
                                listener.getData(model);
                            }
                        })
        );
    }
}
