/*
 * Sends an UpdateLiveNoticeVo to the live API service to change an existing live notice and
 * returns the outcome to an UpdateLiveNoticeListener. The network work runs on the io scheduler
 * and the results are observed on the Android main thread. The listener is told onRequestStart
 * first. When the outcome arrives it gets onRequestFinish, followed by the UpdateLiveNoticeModel
 * or a message from ExceptionHandle.handleException.
 */
package com.dorrotix.main.presenter.marketing.live.live.notice.update;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.notice.UpdateLiveNoticeModel;
import com.dorrotix.main.model.marketing.live.notice.UpdateLiveNoticeVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateLiveNoticeImple extends BasePresenterImpl implements UpdateLiveNoticePresenter {

    private Context context;
    private UpdateLiveNoticeListener listener;

    public UpdateLiveNoticeImple(Context context, UpdateLiveNoticeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void updateLiveNotice(UpdateLiveNoticeVo liveNoticeVo) {
        // Issued before the request so the listener can show its pending state while the io thread
        // works.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getLiveApiService().updateLiveNotice(liveNoticeVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateLiveNoticeModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(UpdateLiveNoticeModel liveNoticeModel) {
                        listener.onRequestFinish();
                        listener.getData(liveNoticeModel);
                    }
                }));
    }
}
