/*
 * Queries icon data from the platform API service for an IconListener. icon forwards type, pi and
 * keyword as they are and runs the request on the IO scheduler. It then reports the IconModel or
 * an error message on the main thread.
 */
package com.dorrotix.main.presenter.other.icon;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.other.IconModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IconImple extends BasePresenterImpl implements IconPresenter {


    private Context context;
    private IconListener listener;

    public IconImple(Context context, IconListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void icon(Integer type, Integer pi, String keyword) {

        listener.onRequestStart();
        // Uses getPlatformApiService, while the other presenters in this package use the app or
        // store services. The three boxed arguments are passed through without any null check.
        addSubscription(ApiManager.getInstence().getPlatformApiService().icon(type, pi, keyword)
                .subscribeOn(Schedulers.io())//在 IO 线程中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程中，处理请求结果
                .subscribe(new Observer<IconModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener learns that the request ended before it receives the error
                        // text.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);

                    }

                    @Override
                    public void onNext(IconModel baseModel) {
                        listener.onRequestFinish();
                        listener.getData(baseModel);
                    }
                }));
    }
}
