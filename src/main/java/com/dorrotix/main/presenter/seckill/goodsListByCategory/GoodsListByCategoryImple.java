/*
 * Fetches a goods list filtered by a category id and a keyword from the platform marketing API
 * service and passes it to a GoodsListByCategoryListener. The request is subscribed on the IO
 * scheduler and observed on the Android main thread. The subscription is registered through the
 * base presenter's addSubscription. The listener sees onRequestStart, then onRequestFinish, then
 * either getData with the list model or showError with a message.
 */
package com.dorrotix.main.presenter.seckill.goodsListByCategory;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.GoodsListByCategoryModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListByCategoryImple extends BasePresenterImpl implements GoodsListByCategoryPresenter {

    private Context context;
    private GoodsListByCategoryListener goodsListByCategoryListener;

    public GoodsListByCategoryImple(Context context, GoodsListByCategoryListener goodsListByCategoryListener) {
        this.context = context;
        this.goodsListByCategoryListener = goodsListByCategoryListener;
    }

    @Override
    public void goodsListByCategory(String levelCategoryId, String keyword) {
        // Called before the request is built so the view can enter its loading state first.
        goodsListByCategoryListener.onRequestStart();
        // levelCategoryId and keyword are forwarded to the API service as given, with no check for
        // empty values.
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService().goodsListByCategory(levelCategoryId, keyword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GoodsListByCategoryModel>() {
                    // No action is needed here, because the finish hook runs in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        goodsListByCategoryListener.onRequestFinish();
                        // Loading ends before the handled error message is shown.
                        goodsListByCategoryListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GoodsListByCategoryModel model) {
                        goodsListByCategoryListener.onRequestFinish();
                        goodsListByCategoryListener.getData(model);
                    }
                }));
    }
}
