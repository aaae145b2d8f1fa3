/*
 * Submits a company application request to the cloud account service and reports its progress to a
 * listener. ystCompanyApply passes the caller's map to HttpUtils.signForObject and sends that same
 * map to the service. It then runs the call on an IO thread and delivers the reply on the Android
 * main thread. Each outcome first calls onRequestFinish, then either getData with the model or
 * showError with a message.
 */
package com.dorrotix.main.presenter.yst.companyApply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.yst.YstCompanyApplyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 企业利息宝申请
 */

public class YstCompanyApplyImple extends BasePresenterImpl implements YstCompanyApplyPresenter{

    private Context context;
    private YstCompanyApplyListener ystCompanyApplyListener;

    public YstCompanyApplyImple(Context context, YstCompanyApplyListener ystCompanyApplyListener) {
        this.context = context;
        this.ystCompanyApplyListener = ystCompanyApplyListener;
    }

    @Override
    public void ystCompanyApply(Map<String, Object> map) {
        HttpUtils.signForObject(map);
        // Runs synchronously on the caller's thread before the request is built, so the listener
        // hears start before any result callback.
        ystCompanyApplyListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getCloudAccountApiService().ystCompanyApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YstCompanyApplyModel>() {
            @Override
            public void onCompleted() {
            }

            // Failures are turned by ExceptionHandle into a ResponeThrowable, and only its message
            // text reaches the listener.
            @Override
            public void onError(Throwable e) {
                ystCompanyApplyListener.onRequestFinish();
                ExceptionHandle.ResponeThrowable r = ExceptionHandle.handleException(e);
                ystCompanyApplyListener.showError(r.message);
            }

            @Override
            public void onNext(YstCompanyApplyModel ystCompanyApplyModel) {
                ystCompanyApplyListener.onRequestFinish();
                ystCompanyApplyListener.getData(ystCompanyApplyModel);
            }
        }));
    }
}
