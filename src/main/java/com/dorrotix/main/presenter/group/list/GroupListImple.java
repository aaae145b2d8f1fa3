/*
 * Fetches a group list from the platform API and reports progress and outcome to a
 * GroupListListener. groupList signs the options map and signals the start on the caller's thread.
 * It then runs the request on an IO thread and returns either the parsed model or an error message
 * on the Android main thread.
 */
package com.dorrotix.main.presenter.group.list;

import android.content.Context;

import com.dorrotix.main.api.ApiManager;
import com.dorrotix.main.http.ExceptionHandle;
import com.dorrotix.main.model.group.GroupListModel;
import com.dorrotix.main.presenter.BasePresenterImpl;
import com.dorrotix.main.util.HttpUtils;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupListImple extends BasePresenterImpl implements GroupListPresenter {

    private Context context;
    private GroupListListener groupListListener;

    public GroupListImple(Context context, GroupListListener groupListListener) {
        this.context = context;
        this.groupListListener = groupListListener;
    }

    @Override
    public void groupList(Map<String, Object> options) {
        // Signing is applied to the same map that is then sent, so it must run before the request
        // is built.
        HttpUtils.signForObject(options);
        groupListListener.onRequestStart();
        // Network work runs on the IO scheduler, and results are observed on the main thread so
        // listener code may update views; the subscription is handed to the inherited
        // addSubscription.
        addSubscription(ApiManager.getInstence().getPlatformApiService().groupList(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupListModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Finish comes before the error text so any loading indicator is cleared
                        // first.
                        groupListListener.onRequestFinish();
                        groupListListener.showError(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onNext(GroupListModel groupListModel) {
                        groupListListener.onRequestFinish();
                        groupListListener.getData(groupListModel);
                    }
                }));
    }
}
