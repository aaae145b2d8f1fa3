/*
 * Requests an SMS verification code from the cloud account service and reports the result to a
 * YstSendMessageListener. ystSendMessage calls HttpUtils.signForObject on the caller's map and
 * sends that same map. It signals onRequestStart, runs the call on an IO thread and observes it on
 * the main thread. Either path calls onRequestFinish first, then getData with the model or
 * showError with the handled message.
 */
package com.dorrotix.main.presenter.yst.sendMessage;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstSendMessageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 利息宝短信验证码
 */

public class YstSendMessageImple extends BasePresenterImpl implements YstSendMessagePresenter{

    private Context context;
    private YstSendMessageListener ystSendMessageListener;

    public YstSendMessageImple(Context context, YstSendMessageListener ystSendMessageListener) {
        this.context = context;
        this.ystSendMessageListener = ystSendMessageListener;
    }

    @Override
    public void ystSendMessage(Map<String, Object> map) {
        HttpUtils.signForObject(map);
        ystSendMessageListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystSendMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstSendMessageModel>() {
            // Left empty because onNext already finishes the request and delivers the model for
            // the single reply.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ystSendMessageListener.onRequestFinish();
                ExceptionHandle.ResponeThrowable r = ExceptionHandle.handleException(e);
                ystSendMessageListener.showError(r.message);
            }

            @Override
            public void onNext(YstSendMessageModel ystSendMessageModel) {
                ystSendMessageListener.onRequestFinish();
                ystSendMessageListener.getData(ystSendMessageModel);
            }
        }));
    }
}
