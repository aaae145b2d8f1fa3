/*
 * Requests one page of records from the platform marketing service and passes the result to a
 * FifthGPageListener. fifthGPage signals the start, runs the call on the IO scheduler and delivers
 * the outcome on the Android main thread. Each outcome calls onRequestFinish first, then getData
 * with the model or showError with a message from ExceptionHandle.
 */
package com.dorrotix.main.presenter.marketing.fifth.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.fifth.FifthGPageModel;
import com.dorrotix.main.model.marketing.fifth.FifthGPageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  分页查询
 */
public class FifthGPageImple extends BasePresenterImpl implements FifthGPagePresenter {

    private Context context;
    private FifthGPageListener listener;

    public FifthGPageImple(Context context, FifthGPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void fifthGPage(Integer pageNum, Integer pageSize, FifthGPageVo fifthGPageVo) {
        // Signalled before the subscription exists, so start always comes before finish.
        listener.onRequestStart();
        // The arguments go to the service unchanged, and addSubscription hands the subscription to
        // the base class.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().fifthGPage(pageNum,pageSize,fifthGPageVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FifthGPageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(FifthGPageModel fifthGPageModel) {
                        // Finish precedes getData, so the listener's loading state is cleared
                        // before it handles the data.
                        listener.onRequestFinish();
                        listener.getData(fifthGPageModel);
                    }
                }));
    }
}
