/*
 * Sends the winDetails request for an id and content string through the store API service and
 * reports the result to a WinDetailsListener. winDetails signals the start, runs the call on the
 * RxJava io scheduler and delivers the WinDetailsModel or an error message on the Android main
 * thread. The subscription is passed to addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.win.activity.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WinDetailsImple extends BasePresenterImpl implements WinDetailsPresenter {
    private Context context;
    private WinDetailsListener listener;

    public WinDetailsImple(Context context, WinDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }           public static WinDetailsListener getListener(WinDetailsImple imple) {
        // Static accessor the anonymous Observer uses, with WinDetailsImple.this, to reach the
        // stored listener.
        return imple.listener;
    }
    /**
     * onRequestStart runs before the request is built, so it comes before either outcome callback.
     */
    @Override
    public void winDetails( Integer id, String content) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().winDetails(  id,  content)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<WinDetailsModel>() {
            // Left empty because onNext and onError each call onRequestFinish themselves.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the listener gets onRequestFinish, then the message ExceptionHandle
                // derives from the throwable.
                getListener(WinDetailsImple.this).onRequestFinish();
                getListener(WinDetailsImple.this).showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(WinDetailsModel winDetailsModel) {
                // A response ends the request state before the model is handed to getData.
                getListener(WinDetailsImple.this).onRequestFinish();
                getListener(WinDetailsImple.this).getData(winDetailsModel);


            }

        }));
    }
}
