/*
 * Deletes a virtual customer. virtualCustomerDel passes the map to HttpUtils.signForObject, tells
 * the listener a request has started, and sends the map through the platform API service. The
 * delete model or the error message then comes back to the listener on the Android main thread.
 * The listener held from the constructor receives every callback, so a caller that drops it gets
 * no result.
 */
package com.dorrotix.main.presenter.virtual.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.virtual.VirtualCustomerDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 虚拟会员删除
 *
 */
public class VirtualCustomerDelImple extends BasePresenterImpl implements VirtualCustomerDelPresenter {
    private Context context;
    private VirtualCustomerDelListener virtualCustomerDelListener;

    public VirtualCustomerDelImple(Context context, VirtualCustomerDelListener virtualCustomerDelListener) {
        this.context = context;
        this.virtualCustomerDelListener = virtualCustomerDelListener;
    }

    @Override
    public void virtualCustomerDel(Map<String, Object> map) {
        // Signing runs first, so the delete request is built from the map only after this call.
        HttpUtils.signForObject(map);
        virtualCustomerDelListener.onRequestStart();
        // The platform API service performs the delete on an IO thread, and the callbacks arrive
        // on the main thread; addSubscription keeps the subscription in the base presenter.
        addSubscription(ApiManager.getInstence().getPlatformApiService().virtualCustomerDel(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VirtualCustomerDelModel>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading state ends first, and then the message from
                        // ExceptionHandle's ResponeThrowable is shown.
                        virtualCustomerDelListener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                        virtualCustomerDelListener.showError(responeThrowable.message);
                    }

                    @Override
                    public void onNext(VirtualCustomerDelModel model) {
                        // Finish is signalled before the delete result is handed over.
                        virtualCustomerDelListener.onRequestFinish();
                        virtualCustomerDelListener.getData(model);
                    }

                }));
    }
}
