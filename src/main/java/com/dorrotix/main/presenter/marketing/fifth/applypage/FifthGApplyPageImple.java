package com.dorrotix.main.presenter.marketing.fifth.applypage;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageModel;
import com.dorrotix.main.model.marketing.fifth.FifthGApplyPageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FifthGApplyPageImple extends BasePresenterImpl implements FifthGApplyPagePresenter {
    private Context context;
    private FifthGApplyPageListener listener;
    public FifthGApplyPageImple(Context context,FifthGApplyPageListener listener){
        this.context=context;
        this.listener=listener;
    }
    @Override
    public void fifthGApplyPage(Integer pageIndex, Integer pageSize, FifthGApplyPageVo vo) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().fifthGApplyPage(pageIndex,pageSize,vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FifthGApplyPageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(FifthGApplyPageModel returnValue) {
                        listener.onRequestFinish();
                        listener.getData(returnValue);
                    }
                }));
    }
}
