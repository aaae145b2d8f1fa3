/*
 * Requests the seckill goods category list for a given id from the platform marketing API service
 * and passes the result to a SeckillCategoryListListener. Start is reported before subscribing,
 * the call runs on the IO scheduler, and its callbacks return on the Android main thread. On
 * success or failure the listener first gets onRequestFinish, then either getData with the model
 * or showError with the message ExceptionHandle extracts.
 */
package com.dorrotix.main.presenter.seckill.categoryList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.seckill.SeckillCategoryListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 限时购商品获取所有分类接口
 */
public class SeckillCategoryListImple extends BasePresenterImpl implements SeckillCategoryListPresenter {

    private Context context;
    private SeckillCategoryListListener seckillCategoryListListener;

    public SeckillCategoryListImple(Context context, SeckillCategoryListListener seckillCategoryListListener) {
        this.context = context;
        this.seckillCategoryListListener = seckillCategoryListListener;
    }

    @Override
    public void seckillCategoryList(String id) {
        seckillCategoryListListener.onRequestStart();
        addSubscription(ApiManager.getInstence().getPlatformMarketingApiService()
                .seckillCategoryList(id)
                .subscribeOn(Schedulers.io())  //设置在 IO 线程当中进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SeckillCategoryListModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        seckillCategoryListListener.onRequestFinish();
                        // The listener receives only the message text, not the throwable itself.
                        seckillCategoryListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(SeckillCategoryListModel seckillCategoryListModel) {
                        seckillCategoryListListener.onRequestFinish();
                        // Each emitted model triggers its own finish and getData pair, since
                        // onCompleted adds nothing.
                        seckillCategoryListListener.getData(seckillCategoryListModel);
                    }
                })
        );
    }
}
