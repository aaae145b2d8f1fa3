/*
 * Loads the details of one member card type. vipCardTypeDetails tells the listener a request has
 * started, then asks the platform marketing API service for the details by tpl_id and module. It
 * reports the single result or the failure back on the Android main thread. The listener passed to
 * the constructor is the only way results reach the caller.
 */
package com.dorrotix.main.presenter.vip.type.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.type.VipCardTypeDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 会员类型详情
 *
 */

public class VipCardTypeDetailsImple extends BasePresenterImpl implements VipCardTypeDetailsPresenter{

    private Context context;
    private VipCardTypeDetailsListener listener;

    public VipCardTypeDetailsImple(Context context, VipCardTypeDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardTypeDetails(Integer tpl_id,String module) {
        // Start is signalled before the request is built, so the listener always sees it before a
        // finish callback.
        listener.onRequestStart();

        // The call runs on an RxJava IO thread and its callbacks arrive on the main thread, so the
        // listener can touch views directly; the subscription goes to the base presenter's
        // addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().vipCardTypeDetails(tpl_id,module).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardTypeDetailsModel>() {

                    // Left empty because the loading state is closed in onNext and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error text, so the loading state ends
                        // before the message is shown.
                        listener.onRequestFinish();
                        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
                        listener.showError(responeThrowable.message);
                    }

                    @Override
                    public void onNext(VipCardTypeDetailsModel model) {
                        // As on the error path, finish comes before the model is handed over.
                        listener.onRequestFinish();
                        listener.getData(model);
                    }

                }));

    }
}
