/*
 * Requests one page of live entries for a caller-given page number, page size and filter object,
 * and reports the outcome to the LivePageListener passed to the constructor. The listener hears
 * onRequestStart first. Then, on the Android main thread, it hears onRequestFinish followed by
 * either getData with the result or showError with a message. The request runs on the io
 * scheduler, and its subscription is registered through addSubscription from BasePresenterImpl.
 */
package com.dorrotix.main.presenter.marketing.live.live.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.live.LivePageModel;
import com.dorrotix.main.model.marketing.live.LivePageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播列表
 */
public class LivePageImple extends BasePresenterImpl implements LivePagePresenter {
    private Context context;
    private LivePageListener listener;

    public LivePageImple(Context context, LivePageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void livePage(int pageNum, int pageSize, LivePageVo vo) {
        // Start is signalled on the calling thread, before the request is built or subscribed.
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getLiveApiService().livePage(pageNum, pageSize, vo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LivePageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish is reported before the error text, which ExceptionHandle derives
                        // from the throwable.
                        getListener(LivePageImple.this).onRequestFinish();
                        getListener(LivePageImple.this).showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(LivePageModel res) {
                        getListener(LivePageImple.this).onRequestFinish();
                        getListener(LivePageImple.this).getData(res);
                    }
                })
        );
    }

    public static LivePageListener getListener (LivePageImple obj) {
        return obj.listener;
    }
}
