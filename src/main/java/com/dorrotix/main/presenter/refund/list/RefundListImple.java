/*
 * Loads refunds from the platform service and hands them to a RefundListListener. refundList sends
 * a parameter map and a separate pageParams map without passing either through
 * HttpUtils.signForObject. It signals start first, then on the main thread signals finish before
 * delivering the list model or an error message.
 */
package com.dorrotix.main.presenter.refund.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.refund.RefundListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RefundListImple extends BasePresenterImpl implements RefundListPresenter {

    private Context context;
    private RefundListListener refundListListener;
    public RefundListImple(Context context, RefundListListener listener) {
        super();
        this.context = context;
        this.refundListListener = listener;
    }

    @Override
    public void refundList(Map<String, Object> map, Map<String, Object> pageParams) {
        refundListListener.onRequestStart();
        // Both maps go to the service unchanged by this class; the request runs on the io
        // scheduler, and callbacks return on the Android main thread.
        addSubscription(ApiManager.getInstence().getPlatformApiService().refundList(map,pageParams).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RefundListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        refundListListener.onRequestFinish();
                        // ExceptionHandle turns the throwable into an object whose message field
                        // is what the listener shows.
                        refundListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(RefundListModel model) {
                        refundListListener.onRequestFinish();
                        refundListListener.getData(model);
                    }
                }));
    }
}
