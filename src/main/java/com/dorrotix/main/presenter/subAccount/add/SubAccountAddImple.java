/*
 * Submits a new platform sub-account to the platform account API service and reports back to a
 * SubAccountAddListener. subAccountAdd signs the parameter map and marks the request as started.
 * It then subscribes to the service call on the IO scheduler and observes the results on the main
 * thread, so the listener may update views. Success delivers the SubAccountAddModel through
 * getData, and failure delivers a handled message through showError; each is preceded by
 * onRequestFinish.
 */
package com.dorrotix.main.presenter.subAccount.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.subAccount.SubAccountAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加平台子账号
 */
public class SubAccountAddImple extends BasePresenterImpl implements SubAccountAddPresenter {
    /**
     * Set once in the constructor and dereferenced without a null check, so a null listener makes
     * subAccountAdd throw before any request is sent.
     */
    private SubAccountAddListener subAccountAddListener;
    private Context context;
    public SubAccountAddImple(Context context, SubAccountAddListener subAccountAddListener) {
        this.context=context;
        this.subAccountAddListener = subAccountAddListener;
    }

    @Override
    public void subAccountAdd(Map<String, Object> params) {
        HttpUtils.signForObject(params);
        subAccountAddListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformAccountApiService().subAccountAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubAccountAddModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subAccountAddListener.onRequestFinish();
                        subAccountAddListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SubAccountAddModel subAccountAddModel) {
                        subAccountAddListener.onRequestFinish();
                        subAccountAddListener.getData(subAccountAddModel);
                    }
                })
        );
    }
}
