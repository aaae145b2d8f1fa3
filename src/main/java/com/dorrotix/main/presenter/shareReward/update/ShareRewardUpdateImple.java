/*
 * Submits a signed share-reward update form to the platform API and reports back through a
 * ShareRewardUpdateListener. The flow matches the add request: sign the map, call onRequestStart,
 * then subscribe with network work on the io scheduler and delivery on the main thread. Both
 * terminal paths call onRequestFinish before passing on the data or an error message. The listener
 * therefore sees finish before the outcome.
 */
package com.dorrotix.main.presenter.shareReward.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.share.ShareRewardUpdateModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareRewardUpdateImple extends BasePresenterImpl implements ShareRewardUpdatePresenter {

    private Context context;

    private ShareRewardUpdateListener shareRewardUpdateListener;

    public ShareRewardUpdateImple(Context context, ShareRewardUpdateListener shareRewardUpdateListener) {
        this.context = context;
        this.shareRewardUpdateListener = shareRewardUpdateListener;
    }

    @Override
    public void shareRewardUpdate(Map<String, Object> form) {
        // Must come before the service call, because the same map object is passed to
        // shareRewardUpdate after signing.
        HttpUtils.signForObject(form);
        shareRewardUpdateListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformApiService().shareRewardUpdate(form)
                .subscribeOn(Schedulers.io())   // 在子线程中进行Http访问
                .observeOn(AndroidSchedulers.mainThread())  // UI线程处理返回接口
                .subscribe(new Observer<ShareRewardUpdateModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        shareRewardUpdateListener.onRequestFinish();
                        // The listener gets only the message text produced by
                        // ExceptionHandle.handleException, not the throwable itself.
                        shareRewardUpdateListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(ShareRewardUpdateModel shareRewardUpdateModel) {
                        shareRewardUpdateListener.onRequestFinish();
                        shareRewardUpdateListener.getData(shareRewardUpdateModel);

                    }
                }));
    }

}
