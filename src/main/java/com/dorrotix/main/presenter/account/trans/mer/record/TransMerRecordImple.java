/*
 * Loads a page of transfer records from the platform API service, given a page number, a page size
 * and a TransMerRecordVo filter object. The request runs on an IO thread. Its result or error is
 * delivered to the listener on the Android main thread. onRequestFinish is always called just
 * before getData or showError.
 */
package com.dorrotix.main.presenter.account.trans.mer.record;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.account.TransMerRecordModel;
import com.dorrotix.main.model.account.TransMerRecordVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransMerRecordImple extends BasePresenterImpl implements TransMerRecordPresenter {
    private Context context;
    private TransMerRecordListener transRecordListener;

    public TransMerRecordImple(Context context, TransMerRecordListener transRecordListener){
        this.context = context;
        this.transRecordListener = transRecordListener;
    }

    @Override
    public void transMerRecord(Integer page, Integer pageSize, TransMerRecordVo transMerRecordVo) {
        // Start is reported synchronously, before the request is subscribed.
        transRecordListener.onRequestStart();
        // page and pageSize are boxed Integers and are passed through as given, with no null or
        // range check here.
        addSubscription(ApiManager.getInstence().getPlatformApiService().transMerRecord(page, pageSize, transMerRecordVo)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<TransMerRecordModel>() {
                   @Override
                   public void onCompleted() {
                   }

                   @Override
                   public void onError(Throwable e) {
                       transRecordListener.onRequestFinish();
                       transRecordListener.showError(ExceptionHandle.handleException(e).message);
                   }

                   @Override
                   public void onNext(TransMerRecordModel transRecordModel) {
                       // Finish comes first, so the listener sees the request closed before the
                       // records arrive.
                       transRecordListener.onRequestFinish();
                       transRecordListener.getData(transRecordModel);
                   }
               }));
    }
}
