/*
 * Requests a page of rebate customer data using a caller-supplied parameter map and hands the
 * parsed ShareRebateCustomerPageModel, or an error message, to a ShareRebateCustomerPageListener.
 * The map goes through HttpUtils.signForObject and onRequestStart fires. The service observable is
 * then subscribed on the io scheduler, with its callbacks delivered on the Android main thread.
 */
package com.dorrotix.main.presenter.rebate.customerpage;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.rebate.ShareRebateCustomerPageModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareRebateCustomerPageImple extends BasePresenterImpl implements ShareRebateCustomerPagePresenter {
    private Context context;
    private ShareRebateCustomerPageListener listener;
    
   
    public ShareRebateCustomerPageImple(Context context, ShareRebateCustomerPageListener listener) {
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void shareRebateCustomerPage(Map<String, Object> map) {
       HttpUtils.signForObject(map);

        listener.onRequestStart();
       
        // The returned Subscription is passed to addSubscription inherited from BasePresenterImpl.
        // The network work runs on Schedulers.io(), while onNext and onError run on the main
        // thread, so the listener may update views.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().shareRebateCustomerPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareRebateCustomerPageModel>() {
                    // Left empty because onNext has already reported the finish and delivered the
                    // data.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShareRebateCustomerPageModel model) {
                        listener.onRequestFinish();
                        listener.getData(model);
                    }
        }));
    }
    
}
