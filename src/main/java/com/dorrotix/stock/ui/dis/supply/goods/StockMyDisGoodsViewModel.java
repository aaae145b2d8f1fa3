/*
 * Loads the shop's distribution goods page by page and exposes them as row ViewModels for a
 * RecyclerView. refreshData and the load-more command both end in requestGoods, which builds the
 * query from pageNo, pageSize, the shop id kept in SPUtils and the optional search text, then
 * appends each returned entity as a row. pageNo and requestSeq are the shared state: refreshData
 * resets the page and bumps the sequence so replies to an older query are dropped. The uc events
 * tell the activity to stop its refresh animations or open a details screen.
 */
package com.dorrotix.stock.ui.dis.supply.goods;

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
import com.dorrotix.stock.entity.dis.supply.DisGoodsPageSupplyEntity;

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

public class StockMyDisGoodsViewModel extends BaseViewModel<StockRepository> {

    public ObservableField<String> num = new ObservableField<>(""); // 商品个数
    public ObservableField<String> content = new ObservableField<>(""); // 内容

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //加载更多完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        //打开商品详情
        public SingleLiveEvent<Bundle> openDetails = new SingleLiveEvent<>();
    }

    //查询
    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
        }
    });

    //给RecyclerView添加ObservableList
    public ObservableList<StockMyDisGoodsItemViewModel> observableList = new ObservableArrayList<>();

    //给RecyclerView添加ItemBinding
    public ItemBinding<StockMyDisGoodsItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_stock_my_dis_goods);


    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            refreshData();
            // The finish signal is sent right after the request is started, not when its response
            // arrives.
            uc.finishRefreshing.call();
        }
    });

    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The page is advanced before requesting so the next page is fetched. A failed request
            // steps it back; refreshData resets it to 1.
            pageNo++;
            requestGoods();
            uc.finishLoadmore.call();
        }
    });

    public StockMyDisGoodsViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    public void refreshData(){
        // The sequence is bumped before the list is cleared, so any reply still in flight for the
        // old query finds a mismatched seq and adds nothing. For example, page 3 is loading with
        // seq 0 and the user searches: seq becomes 1, the list empties, and the late page 3 reply
        // is ignored.
        this.pageNo = 1;
        requestSeq++;
        observableList.clear();
        requestGoods();
    }


    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Counts refreshes; requestGoods captures the value so each response can tell whether it still
     * belongs to the current query.
     */
    private int requestSeq = 0;

    public void requestGoods() {
        final int seq = requestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("shopId", SPUtils.getInstance().getString("shopId"));
        // An empty or null search text leaves goodsName out of the query rather than sending an
        // empty filter.
        if (!TextUtils.isEmpty(content.get())) {
            map.put("goodsName", content.get());
        }
        model.disGoodsPageSupply(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<DisGoodsPageSupplyEntity>>>() {
                    @Override
                    public void onResult(BaseResponse<BasePageResponse<DisGoodsPageSupplyEntity>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The count label shows the server's total across all pages, not the
                        // number of rows on screen, and it is updated even when the total is zero.
                        int total = response.getData().getTotal();
                        num.set("商品数量：" + total);
                        if (total == 0){
                            // With nothing to show, the rows are left as they are; after a refresh
                            // the list has already been cleared, so it stays empty.
                            return;
                        }
                        List<DisGoodsPageSupplyEntity> goodsList = response.getData().getList();
                        for (int i = 0; i < goodsList.size(); i++){
                            // Rows are only ever appended, which is how successive pages stack up;
                            // only refreshData clears the list.
                            observableList.add(new StockMyDisGoodsItemViewModel(StockMyDisGoodsViewModel.this,goodsList.get(i)));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (pageNo > 1) {
                            // A failed first-page load keeps pageNo at 1 instead of letting it
                            // drop to 0.
                            pageNo--;
                        }
                        if (e instanceof ResponseThrowable) {
                            // Only a ResponseThrowable carries a message to toast; other errors
                            // just close the dialog.
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

}
