/*
 * Fetches a page of refunds from the store API and hands it to a listener. Filters and paging go
 * as two maps, and the call runs on the IO scheduler with callbacks on the main thread. The
 * listener sees onRequestStart, then onRequestFinish and getData or showError.
 */
package com.dorrotix.main.presenter.refund.stock.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.refund.stock.RefundListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 采购订单退款列表
 */
public class RefundListImple extends BasePresenterImpl implements RefundListPresenter {

    private Context context;
    private RefundListListener refundListListener;

    public RefundListImple(Context context, RefundListListener refundListListener) {
        this.context = context;
        this.refundListListener = refundListListener;
    }

    @Override
    public void refundList(Map<String, Object> map, Map<String, Object> pageParams) {
        refundListListener.onRequestStart();
        // The filter map and the paging map travel as separate arguments to the store API service.
        addSubscription(ApiManager.getInstence().getStoreApiService().refundList(map, pageParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefundListModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends the loading state before reporting the ExceptionHandle message.
                        refundListListener.onRequestFinish();
                        refundListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(RefundListModel model) {
                        // The page arrives as one decoded model after the loading state is
                        // cleared.
                        refundListListener.onRequestFinish();
                        refundListListener.getData(model);
                    }
                }));
    }
}
