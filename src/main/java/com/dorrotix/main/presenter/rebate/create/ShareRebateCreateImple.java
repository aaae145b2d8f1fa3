/*
 * Sends a rebate-creation request built from a caller-supplied parameter map and reports its
 * progress and outcome to a ShareRebateCreateListener. The map first goes through
 * HttpUtils.signForObject, then the listener hears onRequestStart. The call then runs on the io
 * scheduler, and its results come back on the Android main thread, where the listener receives
 * either the parsed model or an error message.
 */
package com.dorrotix.main.presenter.rebate.create;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.rebate.ShareRebateCreateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareRebateCreateImple extends BasePresenterImpl implements ShareRebateCreatePresenter {
    private Context context;
    private ShareRebateCreateListener listener;
    
   
    public ShareRebateCreateImple(Context context, ShareRebateCreateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void shareRebateCreate(Map<String, Object> map) {
       // Runs before the service call so any change it makes to the map is part of the request
       // that is sent.
       HttpUtils.signForObject(map);

        listener.onRequestStart();
       
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().shareRebateCreate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareRebateCreateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error text, so loading state is cleared
                        // before the message appears.
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShareRebateCreateModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
        }));
    }
    
}
