/*
 * Loads the shop's goods in pages of 20 from StockRepository and exposes them as row view models
 * for a bound list. refreshData resets to page one, bumps requestSeq and clears the list before
 * fetching, while load-more increments pageNo and appends. requestSeq tags each request, so
 * results that arrive after a newer refresh are dropped. The uc events tell the activity to close
 * its refresh or load-more indicator.
 */
package com.dorrotix.stock.ui.stock.supply.goods;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsEntity;
import com.dorrotix.stock.entity.stock.supply.goods.StockGoodsPageVo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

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

public class StockMyGoodsViewModel extends BaseViewModel<StockRepository> {

    /**
     * Holds the total-count label. It is set on every response that passes the sequence check,
     * including when the total is zero.
     */
    public ObservableField<String> num = new ObservableField<>("");
    /**
     * Search text bound to the input. When it is non-empty, it is sent as the goods-name filter.
     */
    public ObservableField<String> content = new ObservableField<>("");

    //下拉刷新完成
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Holds the events the activity observes to stop its refresh and load-more indicators.
     */
    public class UIChangeObservable {
        //刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        //加载完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
    }

    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
        }
    });

    //视图列表
    public ObservableList<StockMyGoodsItemViewModel> observableList = new ObservableArrayList<>();
    //Item数据绑定
    public ItemBinding<StockMyGoodsItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_stock_my_goods);

    //刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
            // The event fires right after the request is issued, not when it completes, so the
            // pull-to-refresh indicator closes while the loading dialog may still be showing.
            uc.finishRefreshing.call();
        }
    });
    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // pageNo is advanced before requestGoods reads it, and onError steps it back so the
            // page can be retried. For example, a failed request for page 3 leaves pageNo at 2.
            pageNo++;
            requestGoods();
            uc.finishLoadmore.call();
        }
    });

    /**
     * pageNo is 1-based, and every request asks for 20 rows.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * This generation counter is bumped only by refreshData. Load-more requests keep the current
     * value, so their results still pass the check and append.
     */
    private int requestSeq = 0;

    /**
     * 请求商品
     */
    public void requestGoods() {
        // Captures the generation at send time. onResult compares it with the live counter to
        // discard responses that were sent before a later refresh.
        final int seq = requestSeq;
        StockGoodsPageVo pageVo = new StockGoodsPageVo();
        //店铺ID
        pageVo.setShopId(SPUtils.getInstance().getString("shopId"));
        //商品状态
        pageVo.setState("1");
        //商品名称
        if (!TextUtils.isEmpty(content.get())) {
            pageVo.setGoodsName(content.get());
        }

        model.stockGoodsPage(pageNo, pageSize, pageVo)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<StockGoodsEntity>>>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only pages after the first are rolled back, which keeps pageNo at least
                        // 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Only ResponseThrowable errors show a toast; any other error type closes
                        // the dialog without a message.
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable throwable = (ResponseThrowable) e;
                            ToastUtils.showShort(throwable.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onResult(BaseResponse<BasePageResponse<StockGoodsEntity>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        int total = response.getData().getTotal();
                        num.set("商品数量：" + total);
                        // With a zero total nothing is appended, so the list stays as the last
                        // refresh cleared it.
                        if (total == 0) {
                            return;
                        }
                        List<StockGoodsEntity> rows = response.getData().getList();
                        // Rows are appended in response order, so each page extends the list after
                        // the pages already shown.
                        for (int i = 0; i < rows.size(); i++) {
                            observableList.add(new StockMyGoodsItemViewModel(StockMyGoodsViewModel.this, rows.get(i)));
                        }
                    }
                });
    }

    public void refreshData() {
        // The counter bump comes before the list is cleared, so any in-flight response fails the
        // seq check and cannot refill the cleared list with stale rows.
        pageNo = 1;
        requestSeq++;
        observableList.clear();
        requestGoods();
    }

    public StockMyGoodsViewModel(@NonNull Application application, StockRepository repository) {
        super(application, repository);
    }
}
