/*
 * Loads the distribution goods list page by page from the repository and exposes it as item view
 * models for a data-bound RecyclerView. refreshData goes back to page one, clears the rows and
 * bumps a sequence counter. requestGoods sends the current page, the shop and customer ids and an
 * optional name filter. It appends the returned rows only if no refresh has started since the
 * request was sent. Load-more moves to the next page first, and the error path steps back. The uc
 * events tell the activity to stop the refresh or load-more animation and to open a row's details.
 */
package com.dorrotix.stock.ui.dis.sale.goods;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.dis.sale.goods.DisGoodsPageSaleEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockMyDisGoodsSaleViewModel extends BaseViewModel<StockRepository> {

    public ObservableField<String> content = new ObservableField<>("");

    public StockMyDisGoodsSaleViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    public UIChangeObservable uc = new UIChangeObservable();

    /*UI事件*/
    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //上拉加载完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        //打开商品详情
        public SingleLiveEvent<Bundle> openDetails = new SingleLiveEvent<>();
    }


    /**
     * 搜索按钮点击
     */
    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
        }
    });


    //放Item的集合
    public ObservableList<StockMyDisGoodsItemSaleViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ObservableList
    public ItemBinding<StockMyDisGoodsItemSaleViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_my_dis_goods_sale);


    /**
     * 下拉刷新
     */
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        // finishRefreshing is raised right after the request is sent, not when its response
        // arrives.
        @Override
        public void call() {
            //重置参数
            refreshData();
            //关闭刷新
            uc.finishRefreshing.call();
        }
    });

    /**
     * 加载更多
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Example: with page 1 shown, pageNo becomes 2 and page 2 is requested. If that fails,
            // onError sets it back to 1, so the next load-more asks for page 2 again.
            pageNo++;
            requestGoods();
            uc.finishLoadmore.call();
        }
    });

    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Only refreshData increments this. Each request captures the value when it is sent, so
     * responses that belong to an older list are dropped.
     */
    private int requestSeq = 0;

    public void refreshData(){
        pageNo = 1;
        requestSeq++;
        // Clearing before the request leaves the list empty until the new first page arrives, and
        // an empty result keeps it empty.
        observableList.clear();
        requestGoods();
    }

    public void requestGoods(){
        // Load-more requests do not change requestSeq, so their pages are appended as long as no
        // refresh starts before they return.
        final int seq = requestSeq;
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("pageNo", pageNo);
        parmas.put("pageSize", pageSize);
        parmas.put("shopId", SPUtils.getInstance().getString("shopId"));
        parmas.put("customerId", SPUtils.getInstance().getString("customerId"));
        // A null or empty search text leaves goodsName out of the parameters instead of sending an
        // empty value.
        if (!TextUtils.isEmpty(content.get())) {
            parmas.put("goodsName", content.get());
        }
        model.disGoodsPage(parmas).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<DisGoodsPageSaleEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // pageNo never drops below 1, so a failed first-page request stays on page
                        // 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<BasePageResponse<DisGoodsPageSaleEntity>> responseData) {
                        // A refresh started after this request was sent has already cleared the
                        // list, so appending these rows would mix old results into the new list.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A total of zero adds nothing and leaves the list as it is.
                        if (responseData.getData().getTotal() == 0){
                            return;
                        }
                        List<DisGoodsPageSaleEntity> listEntity = responseData.getData().getList();
                        for (int i = 0; i < listEntity.size(); i++) {
                            observableList.add(new StockMyDisGoodsItemSaleViewModel(StockMyDisGoodsSaleViewModel.this, listEntity.get(i)));

                        }
                    }
                });
    }
}
