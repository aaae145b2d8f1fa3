/*
 * Backs the goods details screen with three separate server calls: the item's details, its spec
 * list and the take-off update. The details fill goodsEntity and the formatted price, and the spec
 * list fills specCount and appends one row ViewModel per spec to observableList. The take-off call
 * takes the goods number from the loaded details, so it depends on requestGoodsDetails having
 * succeeded first; on success it fires uc.finish so the activity closes with a result. Each call
 * shows the progress dialog on subscribe and closes it on completion or error.
 */
package com.dorrotix.stock.ui.dis.supply.goods.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.GoodsShelfVo;
import com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity;
import com.dorrotix.stock.entity.dis.goods.GoodsSpecListEntity;
import com.dorrotix.stock.entity.stock.sale.goods.StockGoodsDetailsSaleEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class StockMyDisGoodsDetailsViewModel extends BaseViewModel<StockRepository> {
    /**
     * Holds the last details response; requestDisGoodsDel reads the goods number from it, so it
     * stays null until the details arrive.
     */
    public ObservableField<GoodsDetailsEntity> goodsEntity = new ObservableField<>(); //商品信息

    public ObservableField<String> specCount = new ObservableField<>("");    //共多少个规格
    public ObservableField<String> goodsDiscount = new ObservableField<>("");    //零售价格
    public ObservableField<String> goodsTypeName = new ObservableField<>("无"); //商品分类
    public ObservableField<String> saleNum = new ObservableField<>("");    //销量
    public ObservableField<String> goodsStock = new ObservableField<>("");    //库存
    public ObservableField<String> rebate = new ObservableField<>("");    //赚返利
    public ObservableField<String> retailAmount = new ObservableField<>("");    //零售价
    public ObservableField<String> shippingMode = new ObservableField<>("");    //发货方式

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //显示规格对话框
        public SingleLiveEvent<StockGoodsDetailsSaleEntity> showSpecDialog = new SingleLiveEvent<>();
        public SingleLiveEvent finish = new SingleLiveEvent();
    }

    public StockMyDisGoodsDetailsViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    /**
     * 选择规格
     */
    public BindingCommand onSelectSpecClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    //给recyclerview添加Observablelist
    public ObservableList<StockMyDisGoodsDetailsItemSpecViewModel> observableList = new ObservableArrayList<>();

    //给RecyclerView添加ItemBinding
    public ItemBinding<StockMyDisGoodsDetailsItemSpecViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.stock_item_my_dis_goods_spec);

    /**
     * 商品详情
     */
    public void requestGoodsDetails(String goodsNo) {
        model.goodsDetails(goodsNo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<GoodsDetailsEntity>>() {
            @Override
            public void onResult(BaseResponse<GoodsDetailsEntity> response) {
                if (response.getData() == null) {
                    // A response without data leaves every field at its previous value rather than
                    // clearing it.
                    return;
                }
                // 商品基本信息
                goodsEntity.set(response.getData());
                // 显示零售价
                goodsDiscount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(response.getData().getGoodsDiscount())));
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * 规格列表
     */
    public void requestGoodsSpecList(String goodsNo) {
        // Runs independently of requestGoodsDetails, and either of the two calls may finish first.
        model.goodsSpecList(goodsNo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<GoodsSpecListEntity>>() {
            @Override
            public void onResult(BaseResponse<GoodsSpecListEntity> response) {
                if (response.getData() == null) {
                    // An empty body leaves specCount at its empty default and adds no rows.
                    return;
                }
                // The label is built from the number of specs returned; for example, three specs
                // give 共3规格.
                specCount.set("共"+response.getData().size()+"规格");
                GoodsSpecListEntity specList = response.getData();
                for (int i = 0; i < specList.size(); i++) {
                    // Rows are added in the order the server returned them.
                    observableList.add(new StockMyDisGoodsDetailsItemSpecViewModel(StockMyDisGoodsDetailsViewModel.this,specList.get(i)));
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    public void requestDisGoodsDel(){
        GoodsDetailsEntity entity = goodsEntity.get();
        if (entity == null) {
            // Without loaded details there is no goods number to send, so a take-off confirmed
            // before the details arrive, or after they failed, does nothing.
            return;
        }
        List<String> list = new ArrayList<>();
        // The update takes a list of goods numbers; this screen sends a one-element list holding
        // the item shown.
        list.add(entity.getGoodsNo());
        GoodsShelfVo vo = new GoodsShelfVo();
        vo.setGoodsNoList(list);
        vo.setDis("N");
        // Both flags are fixed strings, so every take-off from this screen sends the same update
        // for its item.
        vo.setShelf("1");
        model.updateGoodsBatch(vo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<Boolean>>() {
            @Override
            public void onResult(BaseResponse<Boolean> booleanBaseResponse) {
                // The Boolean in the response is not inspected; any successful result makes the
                // activity close with RESULT_OK.
                uc.finish.call();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                if (e instanceof ResponseThrowable) {
                    // On error uc.finish is not fired, so the details screen stays open and the
                    // list is not reloaded.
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
