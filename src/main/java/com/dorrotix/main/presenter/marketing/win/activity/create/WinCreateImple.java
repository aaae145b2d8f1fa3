/*
 * Submits a WinCreateVo to the store API service's winCreate call and reports the outcome to a
 * WinCreateListener. No signing is applied. The listener hears onRequestStart on the calling
 * thread while the request runs on an IO thread. onRequestFinish, followed by getData or
 * showError, arrives on the Android main thread.
 */
package com.dorrotix.main.presenter.marketing.win.activity.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.win.activity.WinCreateModel;
import com.dorrotix.main.model.marketing.win.activity.WinCreateVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: 活动创建 表现层
 */
public class WinCreateImple extends BasePresenterImpl implements WinCreatePresenter {

    private Context context;
    /**
     * Holds the view-side callbacks for the presenter's lifetime; other code can read it through
     * the static getListener.
     */
    private WinCreateListener listener;

    public WinCreateImple(Context context, WinCreateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void winCreate(WinCreateVo vo) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().winCreate(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WinCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Finish is reported before the error so the caller's loading state ends even
                    // when the request fails.
                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(WinCreateModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
                }));
    }

    public static WinCreateListener getListener(WinCreateImple presenterImple) {
        return presenterImple.listener;
    }
}
