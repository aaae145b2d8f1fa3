/*
 * Loads the short-message list from the platform API service and hands it to a
 * ShortMessageListListener. shortMessageList passes the query map to HttpUtils.signForObject,
 * tells the listener the request has started, then subscribes on the IO scheduler. The result
 * comes back on the Android main thread, where the listener first gets onRequestFinish and then
 * either the model or an error message.
 */
package com.dorrotix.main.presenter.shortMessage.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.sms.ShortMessageListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:短信列表
 */

public class ShortMessageListImple extends BasePresenterImpl implements ShortMessageListPresenter {

    private Context context;
    /**
     * Target of every callback; a null value fails at onRequestStart before the request is made.
     */
    private ShortMessageListListener shortMessageListListener;

    public ShortMessageListImple(Context context, ShortMessageListListener shortMessageListListener) {
        this.context = context;
        this.shortMessageListListener = shortMessageListListener;
    }

    @Override
    public void shortMessageList(Map<String, Object> map) {
        // Called before the request is built, so any change it makes to the map goes out with the
        // query.
        HttpUtils.signForObject(map);
        shortMessageListListener.onRequestStart();
        // The subscription is registered with the base class through addSubscription, and
        // observeOn makes every callback below run on the main thread.
        addSubscription(ApiManager.
                getInstence().
                getPlatformApiService()
                .shortMessageList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShortMessageListModel>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   shortMessageListListener.onRequestFinish();
                                   shortMessageListListener.showError(ExceptionHandle.handleException(e).message);
                               }

                               @Override
                               public void onNext(ShortMessageListModel shortMessageListModel) {
                                   // Finish comes before getData so the listener ends its request
                                   // state before using the list.
                                   shortMessageListListener.onRequestFinish();
                                   shortMessageListListener.getData(shortMessageListModel);
                               }
                           }
                )
        );
    }

}
