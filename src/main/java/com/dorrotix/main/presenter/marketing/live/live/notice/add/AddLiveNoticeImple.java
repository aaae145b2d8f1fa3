/*
 * Posts an AddLiveNoticeVo through the live API service to add a live notice and relays the reply
 * to an AddLiveNoticeListener. The request runs on the io scheduler and its callbacks are observed
 * on the Android main thread. The listener gets onRequestStart before the call. On the outcome it
 * gets onRequestFinish, then either the returned AddLiveNoticeModel or an error message from
 * ExceptionHandle.
 */
package com.dorrotix.main.presenter.marketing.live.live.notice.add;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.notice.AddLiveNoticeModel;
import com.dorrotix.main.model.marketing.live.notice.AddLiveNoticeVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddLiveNoticeImple extends BasePresenterImpl implements AddLiveNoticePresenter {

    private Context context;
    private AddLiveNoticeListener listener;

    public AddLiveNoticeImple(Context context, AddLiveNoticeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void addLiveNotice(AddLiveNoticeVo addLiveNoticeVo) {
        // Marks the start before the observable is built, so the listener's request state opens
        // first.
        listener.onRequestStart();
        // The subscription is registered with the inherited addSubscription instead of being
        // stored in this class.
        addSubscription(ApiManager.getInstence().getLiveApiService().addLiveNotice(addLiveNoticeVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddLiveNoticeModel>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(AddLiveNoticeModel addLiveNoticeModel) {
                        listener.onRequestFinish();
                        listener.getData(addLiveNoticeModel);
                    }
                }));
    }

}
