/*
 * Requests deletion of a rebate item identified by an integer id and reports the result to a
 * ShareRebateDelListener. Unlike the map-based presenters, it runs no signing step. onRequestStart
 * fires, then the service observable runs on the io scheduler and delivers its results to the main
 * thread.
 */
package com.dorrotix.main.presenter.rebate.del;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.rebate.ShareRebateDelModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareRebateDelImple extends BasePresenterImpl implements ShareRebateDelPresenter {
    private Context context;
    private ShareRebateDelListener listener;
    
   
    public ShareRebateDelImple(Context context, ShareRebateDelListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void shareRebateDel(Integer id) {

        // Called on the caller's thread before the request is subscribed.
        listener.onRequestStart();
       
        // The id goes to the service unchanged, with no signing.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().shareRebateDel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareRebateDelModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks call onRequestFinish before handing over the outcome,
                        // pairing it with the onRequestStart issued before subscribing.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShareRebateDelModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
        }));
    }
    
}
