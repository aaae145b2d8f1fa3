/*
 * Fetches a page of live types for a page number, page size and filter object, and passes the
 * outcome to a LiveTypeListListener. The call is built on the live API service, subscribed on the
 * io scheduler and observed on the Android main thread. So every listener callback after
 * onRequestStart runs on the main thread. The subscription is handed to addSubscription in
 * BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.live.live.type.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.LiveTypeListModel;
import com.dorrotix.main.model.marketing.live.LiveTypeListVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播类型列表
 */
public class LiveTypeListImple extends BasePresenterImpl implements LiveTypeListPresenter {
    private Context context;
    private LiveTypeListListener listener;

    public LiveTypeListImple(Context context, LiveTypeListListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void liveTypeList(int pageNum, int pageSize, LiveTypeListVo vo) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getLiveApiService().liveTypeList(pageNum, pageSize, vo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveTypeListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both outcome paths report onRequestFinish first, then showError here or
                        // getData in onNext.
                        getListener(LiveTypeListImple.this).onRequestFinish();
                        getListener(LiveTypeListImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(LiveTypeListModel res) {
                        getListener(LiveTypeListImple.this).onRequestFinish();
                        getListener(LiveTypeListImple.this).getData(res);
                    }
                })
        );
    }

    /**
     * Returns the listener stored by the constructor; the observer callbacks read it through this
     * accessor.
     */
    public static LiveTypeListListener getListener (LiveTypeListImple obj) {
        return obj.listener;
    }
}
