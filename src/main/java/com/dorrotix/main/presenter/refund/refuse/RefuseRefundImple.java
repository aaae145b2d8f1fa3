/*
 * Submits a refusal of a refund and reports the outcome to a RefuseRefundListener. refuseRefund
 * passes the parameter map through HttpUtils.signForObject, signals start, and runs the platform
 * request on the io scheduler. On the Android main thread it signals finish before passing on the
 * response model or an error message.
 */
package com.dorrotix.main.presenter.refund.refuse;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.refund.RefuseRefundModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefuseRefundImple extends BasePresenterImpl implements RefuseRefundPresenter{
    private Context context;
    private RefuseRefundListener refuseRefundListener;
    public RefuseRefundImple(Context context, RefuseRefundListener listener) {
        super();
        this.context = context;
        this.refuseRefundListener = listener;
    }

    @Override
    public void refuseRefund(Map<String, Object> map) {
        // Must stay ahead of the request call, since the service receives the map as it stands
        // after this step.
        HttpUtils.signForObject(map);
        refuseRefundListener.onRequestStart();
        // The returned subscription is handed to addSubscription on the base presenter.
        addSubscription(ApiManager.getInstence().getPlatformApiService().refuseRefund(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RefuseRefundModel>() {
                    // Completion adds nothing; finish is signalled only in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        refuseRefundListener.onRequestFinish();
                        refuseRefundListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(RefuseRefundModel model) {
                        refuseRefundListener.onRequestFinish();
                        refuseRefundListener.getData(model);
                    }
                }));
    }
}
