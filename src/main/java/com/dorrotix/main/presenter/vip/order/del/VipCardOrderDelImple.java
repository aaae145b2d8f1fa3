/*
 * Deletes a prepaid card order by its id and reports the result to a listener. Only the order id
 * string is sent: no parameter map is built or signed. The call is subscribed on the IO scheduler
 * and observed on the Android main thread. The listener gets onRequestStart before the call, then
 * onRequestFinish followed by either the delete response model or an error message from
 * ExceptionHandle.
 */
package com.dorrotix.main.presenter.vip.order.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.vip.order.VipCardOrderDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 预存卡订单删除
 */
public class VipCardOrderDelImple extends BasePresenterImpl implements VipCardOrderDelPresenter {

    private Context context;
    private VipCardOrderDelListener listener;
    public VipCardOrderDelImple(Context context, VipCardOrderDelListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void vipCardOrderDel(String order_id) {
        listener.onRequestStart();
        // The order id is passed straight to the service, so a null or empty id is not checked
        // here.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().vipCardOrderDel(order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipCardOrderDelModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(VipCardOrderDelModel data) {
                        // onRequestFinish comes before getData, matching the order used on the
                        // error path.
                        listener.onRequestFinish();
                        listener.getData(data);
                    }
                }));
    }
}
