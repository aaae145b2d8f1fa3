/*
 * Creates a virtual customer. virtualCustomerCreate passes the map to HttpUtils.signForObject,
 * tells the listener the request has started, and sends the map through the platform API service
 * rather than the marketing one. The create model or the error message then comes back to the
 * listener on the Android main thread. The same request steps appear in the other presenters here;
 * only the service, the endpoint and the model type differ.
 */
package com.dorrotix.main.presenter.virtual.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.virtual.VirtualCustomerCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 虚拟会员创建
 *
 */
public class VirtualCustomerCreateImple extends BasePresenterImpl implements VirtualCustomerCreatePresenter {
    private Context context;
    private VirtualCustomerCreateListener virtualCustomerCreateListener;

    public VirtualCustomerCreateImple(Context context, VirtualCustomerCreateListener virtualCustomerCreateListener) {
        this.context = context;
        this.virtualCustomerCreateListener = virtualCustomerCreateListener;
    }

    @Override
    public void virtualCustomerCreate(Map<String, Object> map) {
        // Must come before the service call, because the request is built from the map as it is
        // after this call.
        HttpUtils.signForObject(map);
        virtualCustomerCreateListener.onRequestStart();
        // The platform API service is used here, not the marketing one; the call runs on an IO
        // thread and delivers callbacks on the main thread.
        addSubscription(ApiManager.getInstence().getPlatformApiService().virtualCustomerCreate(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VirtualCustomerCreateModel>() {

                    // Empty because completion needs no extra work once onNext or onError has
                    // ended the loading state.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends loading, then turns the throwable into a ResponeThrowable through
                        // ExceptionHandle and shows its message.
                        virtualCustomerCreateListener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                        virtualCustomerCreateListener.showError(responeThrowable.message);
                    }

                    @Override
                    public void onNext(VirtualCustomerCreateModel model) {
                        // Same order as the error path: finish first, then the created model.
                        virtualCustomerCreateListener.onRequestFinish();
                        virtualCustomerCreateListener.getData(model);
                    }

                }));
    }
}
