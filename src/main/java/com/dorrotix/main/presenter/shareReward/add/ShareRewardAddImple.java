/*
 * Sends a signed share-reward add form to the platform API and passes the outcome to a
 * ShareRewardAddListener. shareRewardAdd signs the form, signals start, then subscribes to the
 * service call. The result or error comes back on the main thread. There the listener is first
 * told the request finished, then given the model or an error message.
 */
package com.dorrotix.main.presenter.shareReward.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.share.ShareRewardAddModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareRewardAddImple extends BasePresenterImpl implements ShareRewardAddPresenter {

    private Context context;

    private ShareRewardAddListener shareRewardAddListener;

    public ShareRewardAddImple(Context context, ShareRewardAddListener shareRewardAddListener) {
        this.context = context;
        this.shareRewardAddListener = shareRewardAddListener;
    }

    @Override
    public void shareRewardAdd(Map<String, Object> form) {
        // Signing runs before onRequestStart and before the form reaches the service, so the map
        // handed to shareRewardAdd is the one after signing.
        HttpUtils.signForObject(form);
        shareRewardAddListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().shareRewardAdd(form)
                .subscribeOn(Schedulers.io())   // 在子线程中进行Http访问
                .observeOn(AndroidSchedulers.mainThread())  // UI线程处理返回接口
                .subscribe(new Observer<ShareRewardAddModel>() {
                    // Left empty: the finish callback fires only from onNext or onError, so a call
                    // that completes without emitting an item never reaches the listener.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        shareRewardAddListener.onRequestFinish();
                        shareRewardAddListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShareRewardAddModel shareRewardAddModel) {
                        shareRewardAddListener.onRequestFinish();
                        shareRewardAddListener.getData(shareRewardAddModel);

                    }
                }));
    }
}
