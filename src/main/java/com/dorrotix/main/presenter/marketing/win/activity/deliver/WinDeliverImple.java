/*
 * Sends the winDeliver request for a code and salt string through the store API service and
 * reports the result to a WinDeliverListener. winDeliver signals the start, runs the call on the
 * RxJava io scheduler and delivers the WinDeliverModel or an error message on the Android main
 * thread. The subscription is passed to addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.win.activity.deliver;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinDeliverModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WinDeliverImple extends BasePresenterImpl implements WinDeliverPresenter {
    private Context context;
    private WinDeliverListener listener;

    public WinDeliverImple(Context context, WinDeliverListener listener) {
        this.context = context;
        this.listener = listener;
    }                  public static WinDeliverListener getListener(WinDeliverImple imple) {
        // Static accessor the anonymous Observer uses, with WinDeliverImple.this, to reach the
        // stored listener.
        return imple.listener;
    }
    /**
     * onRequestStart runs before the request is built, so it comes before either outcome callback.
     */
    @Override
    public void winDeliver( String code, String salt) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().winDeliver(  code,  salt)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<WinDeliverModel>() {
            // Left empty because onNext and onError each call onRequestFinish themselves.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the listener gets onRequestFinish, then the message ExceptionHandle
                // derives from the throwable.
                getListener(WinDeliverImple.this).onRequestFinish();
                getListener(WinDeliverImple.this).showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(WinDeliverModel winDeliverModel) {
                // A response ends the request state before the model is handed to getData.
                getListener(WinDeliverImple.this).onRequestFinish();
                getListener(WinDeliverImple.this).getData(winDeliverModel);

            }

        }));
    }
}
