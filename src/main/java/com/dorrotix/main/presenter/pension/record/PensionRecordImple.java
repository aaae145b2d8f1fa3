/*
 * Presenter that loads pension recharge records from the platform API service for a
 * PensionRecordListener. pensionRecord passes a header map and a parameter map unchanged to the
 * service call, with no signing step. The request runs on the IO scheduler and callbacks run on
 * the Android main thread. Either outcome calls the listener's finish hook first, then delivers
 * the PensionRecordModel or an error message.
 */
package com.dorrotix.main.presenter.pension.record;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.pension.PensionRecordModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 功能描述：养老充值记录
 */

public class PensionRecordImple extends BasePresenterImpl implements PensionRecordPresenter {

    private Context context;
    /**
     * Callback target; it is used without a null check before the request starts.
     */
    private PensionRecordListener pensionRecordListener;

    public PensionRecordImple(Context context, PensionRecordListener pensionRecordListener) {
        super();
        this.context = context;
        this.pensionRecordListener = pensionRecordListener;
    }

    @Override
    public void pensionRecord(Map<String, Object> header, Map<String, Object> params) {
        // Fired on the caller's thread before the subscription is created.
        pensionRecordListener.onRequestStart();
        addSubscription(
                ApiManager.getInstence().getPlatformApiService().pensionRecord(header, params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<PensionRecordModel>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                pensionRecordListener.onRequestFinish();
                                // The displayed text is ExceptionHandle's mapping of the
                                // throwable, shown only after finish clears the loading state.
                                pensionRecordListener.showError(ExceptionHandle.handleException(e).message);
                            }

                            @Override
                            public void onNext(PensionRecordModel pensionRecordModel) {
                                // Records are delivered after finish; completion itself triggers
                                // nothing.
                                pensionRecordListener.onRequestFinish();
                                pensionRecordListener.getData(pensionRecordModel);
                            }
                        }));
    }
}
