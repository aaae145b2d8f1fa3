/*
 * Sends the winDel request for an id and content string through the store API service and reports
 * the result to a WinDelListener. winDel signals the start, runs the call on the RxJava io
 * scheduler and delivers the WinDelModel or an error message on the Android main thread. The
 * subscription is passed to addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.win.activity.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WinDelImple  extends BasePresenterImpl implements  WinDelPresenter {
    private Context context;
    private WinDelListener listener;

    public WinDelImple(Context context, WinDelListener listener) {
        this.context = context;
        this.listener = listener;
    }           public static WinDelListener getListener(WinDelImple imple) {
        // Static accessor the anonymous Observer uses, with WinDelImple.this, to reach the stored
        // listener.
        return imple.listener;
    }


    /**
     * onRequestStart runs before the request is built, so it comes before either outcome callback.
     */
    @Override
    public void winDel(Integer id, String content) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().winDel(id,content)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<WinDelModel>() {
            // Left empty because onNext and onError each call onRequestFinish themselves.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the listener gets onRequestFinish, then the message ExceptionHandle
                // derives from the throwable.
                getListener(WinDelImple.this).onRequestFinish();
                getListener(WinDelImple.this).showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(WinDelModel winDelModel) {
                // A response ends the request state before the model is handed to getData.
                getListener(WinDelImple.this).onRequestFinish();
                getListener(WinDelImple.this).getData(winDelModel);
            }

        }));
    }
}
