/*
 * Sends an ExpressCreateVo to the platform API service's update endpoint and reports the reply to
 * an ExpressUpdateListener. The request is subscribed on the io scheduler and observed on the
 * Android main thread, and the subscription is registered with the base presenter through
 * addSubscription. Every call first signals onRequestStart, then exactly one of the success or
 * error paths signals onRequestFinish before passing on its data or message.
 */
package com.dorrotix.main.presenter.express.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.express.ExpressCreateVo;
import com.dorrotix.main.model.express.ExpressUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressUpdateImple extends BasePresenterImpl implements ExpressUpdatePresenter {

    private Context context;
    private ExpressUpdateListener expressUpdateListener;

    public ExpressUpdateImple(Context context, ExpressUpdateListener expressUpdateListener) {
        this.context = context;
        this.expressUpdateListener = expressUpdateListener;
    }

    @Override
    public void expressUpdate(ExpressCreateVo expressCreateVo) {
        // Signalled before the request is built, so any loading state is shown before network work
        // begins.
        expressUpdateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().expressUpdate(expressCreateVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpressUpdateModel>() {
                    // Left empty because onNext and onError already call onRequestFinish.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path clears the request state, then shows the message that
                        // ExceptionHandle derives from the Throwable.
                        expressUpdateListener.onRequestFinish();
                        expressUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ExpressUpdateModel expressUpdateModel) {
                        // On success, finish precedes getData, matching the error path's order.
                        expressUpdateListener.onRequestFinish();
                        expressUpdateListener.getData(expressUpdateModel);
                    }
                }));
    }
}
