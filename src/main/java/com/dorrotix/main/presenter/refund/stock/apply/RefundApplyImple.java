/*
 * Sends a refund application to the store API with a signed parameter map. The listener is told
 * the request started, then finished, followed by the reply or an error message. Network work runs
 * on the IO scheduler and every listener call runs on the main thread.
 */
package com.dorrotix.main.presenter.refund.stock.apply;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.refund.stock.RefundApplyModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 采购订单申请退款
 */
public class RefundApplyImple extends BasePresenterImpl implements RefundApplyPresenter {

    private Context context;
    private RefundApplyListener refundApplyListener;

    public RefundApplyImple(Context context, RefundApplyListener refundApplyListener) {
        this.context = context;
        this.refundApplyListener = refundApplyListener;
    }

    @Override
    public void refundApply(Map<String, Object> map) {
        // Adds or replaces the sign entry in the caller's map; it must run before the map is
        // handed to refundApply so that every entry is covered.
        HttpUtils.signForObject(map);
        refundApplyListener.onRequestStart();
        // Unlike the platform calls, this one goes through the store API service.
        addSubscription(ApiManager.getInstence().getStoreApiService().refundApply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefundApplyModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading state ends first, then the converted error text is shown.
                        refundApplyListener.onRequestFinish();
                        refundApplyListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(RefundApplyModel model) {
                        // Same order on success: finish, then the decoded reply.
                        refundApplyListener.onRequestFinish();
                        refundApplyListener.getData(model);
                    }
                }));
    }
}
