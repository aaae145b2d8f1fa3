/*
 * Loads one page of receipt orders and reports it to a ReceiptOrderListListener. receiptOrderList
 * calls onRequestStart, then sends the page, the page size and a ReceiptOrderListVo through
 * ApiManager's store service on the io scheduler. The callbacks are delivered on the Android main
 * thread. Both outcomes call onRequestFinish first. Success hands the ReceiptOrderListModel to
 * getData, and failure hands the message from ExceptionHandle to showError.
 */
package com.dorrotix.main.presenter.receipt.order.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.receipt.ReceiptOrderListModel;
import com.dorrotix.main.model.receipt.ReceiptOrderListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReceiptOrderListImple extends BasePresenterImpl implements ReceiptOrderListPresenter {

    private Context context;
    private ReceiptOrderListListener listener;

    public ReceiptOrderListImple(Context context, ReceiptOrderListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void receiptOrderList(Integer page, Integer pageSize, ReceiptOrderListVo model) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStorePreApiService()
                .receiptOrderList(page, pageSize, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReceiptOrderListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ReceiptOrderListModel data) {
                        listener.onRequestFinish();
                        listener.getData(data);

                    }
                }));
    }
}
