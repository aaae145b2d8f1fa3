/*
 * Requests one page of surprise goods, filtered by a value object, and reports the page to a
 * listener. The call runs on an RxJava IO thread and results return on the Android main thread.
 * The listener sees onRequestStart first, then onRequestFinish before either the data or the error
 * message.
 */
package com.dorrotix.main.presenter.goods.surprise.page;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageModel;
import com.dorrotix.main.model.goods.surprise.SurpriseGoodsPageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SurpriseGoodsPageImple extends BasePresenterImpl implements SurpriseGoodsPagePresenter{

    private Context context;
    private SurpriseGoodsPageListener listener;

    public SurpriseGoodsPageImple(Context context, SurpriseGoodsPageListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void surpriseGoodsPage(Integer pageNum, Integer pageSize, SurpriseGoodsPageVo vo) {
        listener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformGoodsApiService().surpriseGoodsPage(pageNum, pageSize, vo)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SurpriseGoodsPageModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the throwable is mapped by ExceptionHandle, and only its message text
                // reaches the listener.
                listener.onRequestFinish();
                listener.showError(ExceptionHandle.handleException(e).message);
            }

            @Override
            public void onNext(SurpriseGoodsPageModel surpriseGoodsPageModel) {
                listener.onRequestFinish();
                listener.getData(surpriseGoodsPageModel);
            }
        }));
    }
}
