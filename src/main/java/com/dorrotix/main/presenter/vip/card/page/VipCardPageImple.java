/*
 * Loads the prepaid card page and reports progress and outcome to a listener. The caller's
 * parameter and header maps go to the marketing API service without changes, and nothing is signed
 * here. The request runs on the IO scheduler and its callbacks run on the Android main thread, so
 * the listener can update views directly. On success and on error, the listener first gets
 * onRequestFinish and then either the model or a message.
 */
package com.dorrotix.main.presenter.vip.card.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.card.VipCardPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员预存卡页面
 */
public class VipCardPageImple extends BasePresenterImpl implements VipCardPagePresenter {

    private Context context;
    private VipCardPageListener listener;
    public VipCardPageImple(Context context, VipCardPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardPage(Map<String, Object> param, Map<String, Object> header) {
        // The start notice is sent before the subscription begins, so the listener always hears it
        // before any finish notice.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().vipCardPage(param,header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardPageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // ExceptionHandle turns the raw throwable into a displayable message, so
                        // the listener only ever receives text.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardPageModel data) {
                        listener.onRequestFinish();
                        listener.getData(data);
                    }
                }));
    }
}
