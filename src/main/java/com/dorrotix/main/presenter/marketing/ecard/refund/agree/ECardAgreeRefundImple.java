package com.dorrotix.main.presenter.marketing.ecard.refund.agree;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.refund.ECardAgreeRefundModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardAgreeRefundImple extends BasePresenterImpl implements ECardAgreeRefundPresenter {
    private Context context;
    private ECardAgreeRefundListener listener;
    public ECardAgreeRefundImple(Context context,ECardAgreeRefundListener listener){
        this.context=context;
        this.listener=listener;
    }
    @Override
    public void eCardAgreeRefund(Integer id, String orderNo, Double refundAmount) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardAgreeRefund(id,orderNo,refundAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ECardAgreeRefundModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ECardAgreeRefundModel returnValue) {
                        listener.onRequestFinish();
                        listener.getData(returnValue);
                    }
                }));
    }
}
