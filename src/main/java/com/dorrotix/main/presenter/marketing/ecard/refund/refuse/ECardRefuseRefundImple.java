package com.dorrotix.main.presenter.marketing.ecard.refund.refuse;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.ecard.refund.ECardRefuseRefundModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ECardRefuseRefundImple extends BasePresenterImpl implements ECardRefuseRefundPresenter {
    private Context context;
    private ECardRefuseRefundListener listener;
    public ECardRefuseRefundImple(Context context,ECardRefuseRefundListener listener){
        this.context=context;
        this.listener=listener;
    }
    @Override
    public void eCardRefuseRefund(Integer id, String refuseRefundReason) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getStoreApiService().eCardRefuseRefund(id,refuseRefundReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ECardRefuseRefundModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ECardRefuseRefundModel returnValue) {
                        listener.onRequestFinish();
                        listener.getData(returnValue);
                    }
                }));
    }
}
