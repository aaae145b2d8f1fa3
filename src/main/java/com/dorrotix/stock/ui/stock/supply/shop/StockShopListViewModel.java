/*
 * Loads and holds the shop list behind the list screen. requestShopList always sends the stored
 * shopId and, when the search text is not empty, adds either a cellphone or a shopName filter. It
 * then runs the repository call with a loading dialog and appends one row view model per returned
 * entry to observableList, which itemBinding renders with the row layout. refreshData is the
 * search path: it clears the list and starts a new request, and a sequence counter makes any older
 * request still in flight drop its reply.
 */
package com.dorrotix.stock.ui.stock.supply.shop;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.stock.supply.shop.StockShopListEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 描述：我要补货商品
 */
public class StockShopListViewModel extends BaseViewModel<StockRepository> {

    public ObservableField<String> content = new ObservableField<>("");//输入内容
    /**
     * Incremented by each refresh; each request captures the value when it starts and applies its
     * reply only if it still matches. Example: a search for "a" runs as seq 1, then a search for
     * "b" runs as seq 2 before the first reply arrives, so the seq 1 reply sees 1 != 2 and is
     * ignored and the list shows only b's shops.
     */
    private int requestSeq = 0;

    public StockShopListViewModel(@NonNull Application application, StockRepository repository) {
        super(application, repository);
    }

    //封装UI改变
    public StockShopListViewModel.UIChangeObservable uc = new StockShopListViewModel.UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Set by StockShopListItemViewModel's call command; the activity observes it to start
         * dialing.
         */
        public SingleLiveEvent<String> call = new SingleLiveEvent<>();
    }


    //搜索
    public BindingCommand onSearchClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshData();
        }
    });


    /**
     * Rows are appended in response order and cleared only by refreshData, so a bare
     * requestShopList call adds onto any existing rows.
     */
    public ObservableList<StockShopListItemViewModel> observableList = new ObservableArrayList<>();

    public ItemBinding<StockShopListItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_supply_shop_list);

    /**
     * 刷新
     */
    public void refreshData(){
        // The counter is bumped before clearing so that a reply to the previous request, which
        // captured the old value, cannot refill the freshly cleared list.
        requestSeq++;
        observableList.clear();
        requestShopList();
    }

    /**
     * 商家列表
     */
    public void requestShopList(){
        final int seq = requestSeq;
        Map map = new HashMap<>();
        map.put("shopId", SPUtils.getInstance().getString("shopId"));
        if(!TextUtils.isEmpty(content.get())){
            // Non-empty text that isMp accepts is sent as a cellphone filter, and any other
            // non-empty text is sent as shopName, so at most one of the two keys is ever added.
            if(CommUtil.isMp(content.get())){
                map.put("cellphone",content.get());
            }else {
                map.put("shopName",content.get());
            }

        }
        // The RxUtils transformers set threading and error mapping for the call; the dialog opens
        // on subscription and is closed in onComplete or onError.
        model.stockShopList(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<StockShopListEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Only ResponseThrowable errors show a toast with their message; any other error
                // just closes the dialog.
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onResult(BaseResponse<StockShopListEntity> response) {
                // A stale reply is dropped here before it touches the list, because a later
                // refresh has already changed requestSeq.
                if (seq != requestSeq) {
                    return;
                }
                // Null or empty data leaves the list as it is and adds no placeholder row.
                if(response.getData() != null && !response.getData().isEmpty()){
                    StockShopListEntity entity = response.getData();
                    for(int i = 0; i< entity.size(); i++){
                        observableList.add(new StockShopListItemViewModel(StockShopListViewModel.this,entity.get(i)));
                    }
                }
            }
        });
    }

}
