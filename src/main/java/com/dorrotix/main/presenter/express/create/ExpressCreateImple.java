/*
 * Creates an express entry from an ExpressCreateVo and reports to an ExpressCreateListener. Unlike
 * the map-based presenters, the value object goes to the platform API service as given, with no
 * HttpUtils step. The listener gets onRequestStart first, then on the main thread onRequestFinish,
 * followed by getData with the created model or showError with a message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.express.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.express.ExpressCreateModel;
import com.dorrotix.main.model.express.ExpressCreateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressCreateImple extends BasePresenterImpl implements ExpressCreatePresenter {
    private Context context;
    private ExpressCreateListener expressCreateListener;

    public ExpressCreateImple(Context context, ExpressCreateListener expressCreateListener) {
        this.context = context;
        this.expressCreateListener = expressCreateListener;
    }

    @Override
    public void expressCreate(ExpressCreateVo expressCreateVo) {
        // Fires on the caller's thread before subscribing, so it always precedes the finish
        // callbacks.
        expressCreateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().expressCreate(expressCreateVo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ExpressCreateModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    expressCreateListener.onRequestFinish();
                    expressCreateListener.showError(ExceptionHandle.handleException(e).message);
                }

                @Override
                public void onNext(ExpressCreateModel expressCreateModel) {
                    expressCreateListener.onRequestFinish();
                    expressCreateListener.getData(expressCreateModel);
                }
            }));
    }
}
