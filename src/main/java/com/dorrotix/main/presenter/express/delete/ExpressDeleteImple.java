/*
 * Deletes one express entry by id and reports to an ExpressDeleteListener. expressDelete signals
 * the start, passes the id straight to the platform API service and observes on the Android main
 * thread. There, onRequestFinish is called first, then getData with the delete model or showError
 * with the message ExceptionHandle extracts from the failure.
 */
package com.dorrotix.main.presenter.express.delete;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.express.ExpressDeleteModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressDeleteImple extends BasePresenterImpl implements ExpressDeletePresenter {
    private Context context;
    private ExpressDeleteListener expressDeleteListener;

    public ExpressDeleteImple(Context context, ExpressDeleteListener expressDeleteListener) {
        this.context = context;
        this.expressDeleteListener = expressDeleteListener;
    }

    @Override
    public void expressDelete(String expressId) {
        // Sent synchronously before the request is built, so the start signal always comes before
        // any finish signal.
        expressDeleteListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().expressDelete(expressId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ExpressDeleteModel>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    expressDeleteListener.onRequestFinish();
                    expressDeleteListener.showError(ExceptionHandle.handleException(e).message);
                }

                @Override
                public void onNext(ExpressDeleteModel expressDeleteModel) {
                    expressDeleteListener.onRequestFinish();
                    expressDeleteListener.getData(expressDeleteModel);
                }
            }));
    }
}
