/*
 * Requests one page of member records from the platform marketing service and passes the result to
 * a FifthGMemberPageListener. fifthGMemberPage tells the listener the request has started, runs
 * the service call on the IO scheduler, and delivers the outcome on the Android main thread. Each
 * outcome first calls onRequestFinish, then either getData with the model or showError with a
 * converted message.
 */
package com.dorrotix.main.presenter.marketing.fifth.memberpage;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageModel;
import com.dorrotix.main.model.marketing.fifth.FifthGMemberPageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *   会员分页查询
 */
public class FifthGMemberPageImple extends BasePresenterImpl implements FifthGMemberPagePresenter {

    private Context context;
    private FifthGMemberPageListener listener;

    public FifthGMemberPageImple(Context context, FifthGMemberPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void fifthGMemberPage(Integer pageNum, Integer pageSize , FifthGMemberPageVo fifthGMemberPageVo) {
        // The start is signalled before subscribing, so the listener sees it before any result can
        // arrive.
        listener.onRequestStart();
        // Page number, page size and the filter object reach the service unchanged; the resulting
        // subscription is given to the base class through addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().fifthGMemberPage(pageNum,pageSize,fifthGMemberPageVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FifthGMemberPageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // ExceptionHandle turns the throwable into an object whose message field
                        // is the text shown.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(FifthGMemberPageModel fifthGMemberPageModel) {
                        listener.onRequestFinish();
                        listener.getData(fifthGMemberPageModel);
                    }
                }));
    }


}
