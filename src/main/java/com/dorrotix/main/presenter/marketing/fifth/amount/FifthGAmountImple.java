package com.dorrotix.main.presenter.marketing.fifth.amount;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.fifth.FifthGAmountModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FifthGAmountImple extends BasePresenterImpl implements FifthGAmountPresenter {
    private Context context;
    private FifthGAmountListener listener;
    public FifthGAmountImple(Context context,FifthGAmountListener listener){
        this.context=context;
        this.listener=listener;
    }
    @Override
    public void fifthGAmount(String activityId) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().fifthGAmount(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FifthGAmountModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(FifthGAmountModel returnValue) {
                        listener.onRequestFinish();
                        listener.getData(returnValue);
                    }
                }));
    }
}
