/*
 * Creates a cloud account through the store API service and reports the CloudAccountCreateModel,
 * or an error message, to a CloudAccountCreateListener. cloudAccountCreate signs the map and
 * notifies the listener. It then runs the call on an IO thread, with results observed on the
 * Android main thread. Unlike the stock presenters here, it calls HttpUtils.signForObject directly
 * rather than through a private sign helper, and it uses getStoreApiService.
 */
package com.dorrotix.main.presenter.store.accountCreate;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.cloud.CloudAccountCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function: 创建账户相关功能的实现类
 * Module: CloudAccountCreateImple
 */
public class CloudAccountCreateImple extends BasePresenterImpl implements CloudAccountCreatePresenter{

    private Context context;
    private CloudAccountCreateListener cloudAccountCreateListener;

    public CloudAccountCreateImple(Context context, CloudAccountCreateListener cloudAccountCreateListener) {
        this.context = context;
        this.cloudAccountCreateListener = cloudAccountCreateListener;
    }

    @Override
    public void cloudAccountCreate(Map<String, Object> map) {

        // Signing comes before onRequestStart and the service call, so the map that reaches
        // cloudAccountCreate is the one already passed through HttpUtils.signForObject.
        HttpUtils.signForObject(map);

        cloudAccountCreateListener.onRequestStart();

        Subscription subscription = ApiManager.getInstence()
                .getStoreApiService()
                .cloudAccountCreate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CloudAccountCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        cloudAccountCreateListener.onRequestFinish();
                        cloudAccountCreateListener.showError(ExceptionHandle.handleException(t).message);
                    }

                    // A successful response first ends the loading state, then hands the model to
                    // getData.
                    @Override
                    public void onNext(CloudAccountCreateModel cloudAccountCreateModel) {

                        cloudAccountCreateListener.onRequestFinish();
                        cloudAccountCreateListener.getData(cloudAccountCreateModel);
                    }
                });
        addSubscription(subscription);
    }
}
