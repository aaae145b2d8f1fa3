/*
 * Fetches one share reward by its id from the platform API and hands the result to a
 * ShareRewardInfoListener. Unlike the form-based requests, the id is passed straight to the
 * service without signing. The listener hears onRequestStart before the subscription. On the main
 * thread it then gets onRequestFinish, followed by either getData or showError.
 */
package com.dorrotix.main.presenter.shareReward.info;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.share.ShareRewardInfoModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareRewardInfoImple extends BasePresenterImpl implements ShareRewardInfoPresenter {

    private Context context;

    private ShareRewardInfoListener shareRewardInfoListener;

    public ShareRewardInfoImple(Context context, ShareRewardInfoListener shareRewardInfoListener) {
        this.context = context;
        this.shareRewardInfoListener = shareRewardInfoListener;
    }

    @Override
    public void shareRewardInfo(String shareRewardId ) {
        shareRewardInfoListener.onRequestStart();
        // The subscription is handed to the base presenter's addSubscription, and this class keeps
        // no reference to it.
        addSubscription(ApiManager.getInstence().getPlatformApiService().shareRewardInfo(shareRewardId)
                .subscribeOn(Schedulers.io())   // 在子线程中进行Http访问
                .observeOn(AndroidSchedulers.mainThread())  // UI线程处理返回接口
                .subscribe(new Observer<ShareRewardInfoModel>() {
                    // No-op; onRequestFinish is only reached through onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        shareRewardInfoListener.onRequestFinish();
                        shareRewardInfoListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShareRewardInfoModel shareRewardInfoModel) {
                        shareRewardInfoListener.onRequestFinish();
                        shareRewardInfoListener.getData(shareRewardInfoModel);

                    }
                }));
    }
}
