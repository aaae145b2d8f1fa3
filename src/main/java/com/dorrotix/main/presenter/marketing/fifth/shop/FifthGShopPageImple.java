/*
 * Requests one page of shop records from the platform marketing service and passes the result to a
 * FifthGShopPageListener. fifthGShopPage signals the start, runs the call on the IO scheduler and
 * switches back to the Android main thread for callbacks. Each outcome calls onRequestFinish
 * first, then getData with the model or showError with the message ExceptionHandle produces.
 */
package com.dorrotix.main.presenter.marketing.fifth.shop;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.marketing.fifth.FifthGShopPageModel;
import com.dorrotix.main.model.marketing.fifth.FifthGShopPageVo;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  店铺分页查询
 */
public class FifthGShopPageImple extends BasePresenterImpl implements FifthGShopPagePresenter {

    private Context context;
    private FifthGShopPageListener listener;

    public FifthGShopPageImple(Context context, FifthGShopPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void fifthGShopPage(Integer pageNum, Integer pageSize, FifthGShopPageVo fifthGShopPageVo) {
        // Called before subscribing, so the listener can show progress before the network call
        // begins.
        listener.onRequestStart();
        // Page number, page size and filter object are forwarded unchanged; addSubscription passes
        // the subscription to the base class.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().fifthGShopPage(pageNum,pageSize,fifthGShopPageVo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FifthGShopPageModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onRequestFinish();
                        // The text shown comes from the message field of ExceptionHandle's result,
                        // not from the raw throwable.
                        listener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(FifthGShopPageModel fifthGShopPageModel) {
                        listener.onRequestFinish();
                        listener.getData(fifthGShopPageModel);
                    }
                }));
    }
}
