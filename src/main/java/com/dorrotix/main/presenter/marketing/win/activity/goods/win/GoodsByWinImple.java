/*
 * Sends the goodsByWin request for an id and content string through the store API service and
 * reports the result to a GoodsByWinListener. goodsByWin signals the start, runs the call on the
 * RxJava io scheduler and delivers the GoodsByWinModel or an error message on the Android main
 * thread. The subscription is passed to addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.win.activity.goods.win;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.goods.GoodsByWinModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsByWinImple extends BasePresenterImpl implements GoodsByWinPresenter {
    private Context context;
    private GoodsByWinListener listener;

    public GoodsByWinImple(Context context, GoodsByWinListener listener) {
        this.context = context;
        this.listener = listener;
    }             public static GoodsByWinListener getListener(GoodsByWinImple imple) {
        // Static accessor the anonymous Observer uses, with GoodsByWinImple.this, to reach the
        // stored listener.
        return imple.listener;
    }

    /**
     * onRequestStart runs before the request is built, so it comes before either outcome callback.
     */
    @Override
    public void goodsByWin( Integer id, String content) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().goodsByWin(  id,  content)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GoodsByWinModel>() {
            // Left empty because onNext and onError each call onRequestFinish themselves.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the listener gets onRequestFinish, then the message ExceptionHandle
                // derives from the throwable.
                getListener(GoodsByWinImple.this).onRequestFinish();
                getListener(GoodsByWinImple.this).showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(GoodsByWinModel goodsByWinModel) {
                // A response ends the request state before the model is handed to getData.
                getListener(GoodsByWinImple.this).onRequestFinish();
                getListener(GoodsByWinImple.this).getData(goodsByWinModel);

            }

        }));
    }
}
