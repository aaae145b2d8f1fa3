/*
 * Fetches a list of group orders through the platform API and reports it to a
 * GroupOrderListListener. groupOrderList signals the start and sends both maps unsigned on an IO
 * thread. On the main thread it calls onRequestFinish and then getData or showError.
 */
package com.dorrotix.main.presenter.group.groupOrderList;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.group.GroupOrderListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupOrderListImple extends BasePresenterImpl implements GroupOrderListPresenter {
    private Context context;
    private GroupOrderListListener groupOrderListListener;

    public GroupOrderListImple(Context context, GroupOrderListListener groupOrderListListener) {
        this.context = context;
        this.groupOrderListListener = groupOrderListListener;
    }

    @Override
    public void groupOrderList(Map<String, Object> map1, Map<String, Object> map2) {
        groupOrderListListener.onRequestStart();
        // map1 and map2 are passed on in the order they arrive, so swapping the arguments changes
        // the request. Neither goes through HttpUtils signing.
        addSubscription(ApiManager.getInstence().getPlatformApiService().
                groupOrderList(map1, map2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupOrderListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        groupOrderListListener.onRequestFinish();
                        groupOrderListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GroupOrderListModel groupOrderListModel) {
                        // onRequestFinish runs before getData, matching onError, so the finish
                        // signal comes first on both paths.
                        groupOrderListListener.onRequestFinish();
                        groupOrderListListener.getData(groupOrderListModel);
                    }
                }));
    }
}
