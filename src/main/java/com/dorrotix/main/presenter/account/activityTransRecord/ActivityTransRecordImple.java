/*
 * Fetches activity transaction records by page and reports them to a listener. activityTransRecord
 * signals onRequestStart, sends the page number, page size and ActivityTransRecordVo through the
 * platform API service rather than the account one, runs on the io scheduler and, on the Android
 * main thread, delivers either the ActivityTransRecordModel or an error message mapped by
 * ExceptionHandle. Both paths call onRequestFinish first, and the subscription is kept through
 * addSubscription.
 */
package com.dorrotix.main.presenter.account.activityTransRecord;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.http.ExceptionHandle.ResponeThrowable;
import com.dorrotix.main.model.account.ActivityTransRecordModel;
import com.dorrotix.main.model.account.ActivityTransRecordVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动交易记录
 *
 */

public class ActivityTransRecordImple extends BasePresenterImpl implements ActivityTransRecordPresenter {

    private Context context;
    private ActivityTransRecordListener transRecordListener;

    public ActivityTransRecordImple(Context context, ActivityTransRecordListener transRecordListener) {
        this.context = context;
        this.transRecordListener = transRecordListener;
    }

    @Override
    public void activityTransRecord(Integer pageNum, Integer pageSize, ActivityTransRecordVo vo) {
        transRecordListener.onRequestStart();
        // The boxed page arguments and vo are passed straight to the service, with no defaults or
        // null checks here.
        addSubscription(ApiManager.getInstence().getPlatformApiService().activityTransRecord(pageNum, pageSize, vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ActivityTransRecordModel>() {

                    @Override
                    public void onError(Throwable e) {
                        transRecordListener.onRequestFinish();
                        ResponeThrowable throwable = ExceptionHandle.handleException(e);
                        transRecordListener.showError(throwable.message);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // The result arrives as one model, and the listener receives it after
                    // onRequestFinish.
                    @Override
                    public void onNext(ActivityTransRecordModel model) {
                        transRecordListener.onRequestFinish();
                        transRecordListener.getData(model);
                    }
                }));
    }

    /**
     * Static accessor returning the listener of the given instance.
     */
    public static ActivityTransRecordListener getTransRecordListener(ActivityTransRecordImple activityTransRecordImple) {
        return activityTransRecordImple.transRecordListener;
    }
}
