/*
 * Requests refund fee information from the platform service and passes it to a RefundFeeListener.
 * refundFee runs the parameter map through HttpUtils.signForObject, signals start, and subscribes
 * to the request on the io scheduler. On the main thread it then signals finish before delivering
 * either the fee model or an error message.
 */
package com.dorrotix.main.presenter.refund.fee;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.refund.RefundFeeModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundFeeImple extends BasePresenterImpl implements RefundFeePresenter {
    private Context context;
    private RefundFeeListener refundFeeListener;

    public RefundFeeImple(Context context, RefundFeeListener refundFeeListener) {
        super();
        this.context = context;
        this.refundFeeListener = refundFeeListener;
    }

    @Override
    public void refundFee(Map<String, Object> map) {
        // Called before onRequestStart and before the request is built, so the service receives
        // the map as it stands after this call.
        HttpUtils.signForObject(map);
        refundFeeListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().refundFee(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RefundFeeModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        refundFeeListener.onRequestFinish();
                        refundFeeListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(RefundFeeModel model) {
                        // Finish is signalled before getData, as in onError.
                        refundFeeListener.onRequestFinish();
                        refundFeeListener.getData(model);
                    }
                }));
    }
}
