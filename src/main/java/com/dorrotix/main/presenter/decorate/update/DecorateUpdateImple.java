/*
 * Sends an update request built from a DecorateAddVo to the platform API service and reports the
 * outcome to a DecorateUpdateListener. decorateUpdate reports start, runs the call on an IO
 * thread, and delivers either the response model or an error message on the Android main thread,
 * calling onRequestFinish first in both cases.
 */
package com.dorrotix.main.presenter.decorate.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.decorate.DecorateAddVo;
import com.dorrotix.main.model.decorate.DecorateUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类名：装修更新
 */

public class DecorateUpdateImple extends BasePresenterImpl implements DecorateUpdatePresenter {
    private Context context;
    private DecorateUpdateListener decorateUpdateListener;

    public DecorateUpdateImple(Context context, DecorateUpdateListener decorateUpdateListener) {
        this.context = context;
        this.decorateUpdateListener = decorateUpdateListener;
    }

    @Override
    public void decorateUpdate(DecorateAddVo vo) {
        // Runs on the caller's thread before anything is subscribed, so start is reported before
        // any callback can report finish.
        decorateUpdateListener.onRequestStart();
        // The Subscription returned by subscribe goes to the base class's addSubscription instead
        // of being kept in this class.
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().decorateUpdate(vo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<DecorateUpdateModel>() {

                            // Nothing happens on completion, because onNext or onError has already
                            // called onRequestFinish.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                decorateUpdateListener.onRequestFinish();
                                // The text shown comes from the message of ExceptionHandle's
                                // result, not from the raw Throwable.
                                decorateUpdateListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(DecorateUpdateModel model) {
                                // This runs once for each emitted item. If getData throws, RxJava
                                // passes the exception to onError, which calls onRequestFinish a
                                // second time.
                                decorateUpdateListener.onRequestFinish();
                                decorateUpdateListener.getData(model);
                            }
                        })
        );
    }
}
