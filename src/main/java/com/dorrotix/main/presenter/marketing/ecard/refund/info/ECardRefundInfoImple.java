package com.dorrotix.main.presenter.marketing.ecard.refund.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.order.ECardRefundInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardRefundInfoImple extends BasePresenterImpl implements ECardRefundInfoPresenter {
    private Context context;
    private ECardRefundInfoListener listener;
    public ECardRefundInfoImple(Context context,ECardRefundInfoListener listener){
        this.context=context;
        this.listener=listener;
    }
    @Override
    public void eCardRefundInfo(String orderNo) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardRefundInfo(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ECardRefundInfoModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ECardRefundInfoModel returnValue) {
                        listener.onRequestFinish();
                        listener.getData(returnValue);
                    }
                }));
    }
}
