/*
 * Loads the details of one rebate item by integer id and passes the resulting
 * ShareRebateDetailsModel, or an error message, to a ShareRebateDetailsListener. The listener
 * hears onRequestStart first. The request then runs on the io scheduler, and each outcome comes
 * back on the Android main thread, preceded by onRequestFinish.
 */
package com.dorrotix.main.presenter.rebate.details;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.rebate.ShareRebateDetailsModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareRebateDetailsImple extends BasePresenterImpl implements ShareRebateDetailsPresenter {
    private Context context;
    private ShareRebateDetailsListener listener;
    
   
    public ShareRebateDetailsImple(Context context, ShareRebateDetailsListener listener) {
        this.context = context;
        this.listener = listener;
    }
    
    


    @Override
    public void shareRebateDetails(Integer id) {

        listener.onRequestStart();
       
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().shareRebateDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareRebateDetailsModel>() {
                    // Completion does nothing, so finish is reported only from onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // ExceptionHandle.handleException turns the Throwable into an object whose
                        // message field is the text the listener shows.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShareRebateDetailsModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
        }));
    }
    
}
