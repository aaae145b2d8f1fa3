/*
 * Backs a goods detail screen. requestGoods loads one goods record, stores it in goodsEntity, and
 * turns its amounts, sales count, label, images and description into bound text fields and
 * one-shot UI events. requestEvaluate fetches an evaluation page only to read its total count.
 * requestDisGoodsAdd, fired by onDisGoodsAddClick, posts the loaded goods' number and dis amount
 * together with the stored shop id, so it depends on requestGoods having returned first. Each
 * request shows the progress dialog on subscribe and dismisses it on completion or error, toasting
 * the server message when the error is a ResponseThrowable.
 */
package com.dorrotix.stock.ui.dis.goods.details;

import android.app.Application;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.dorrotix.base.utils.CommUtil;
import com.dorrotix.stock.data.StockRepository;
import com.dorrotix.stock.entity.dis.goods.EvaluatePageEntity;
import com.dorrotix.stock.entity.dis.goods.GoodsDetailsEntity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ApiDisposableObserver;
import me.goldze.mvvmhabit.http.BasePageResponse;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class StockDisDetailsViewModel extends BaseViewModel<StockRepository> {

    // 评价合计
    public ObservableField<String> evaluateTotal = new ObservableField<>("");
    // 商品详情
    public ObservableField<GoodsDetailsEntity> goodsEntity = new ObservableField<>();

    /**
     * Display strings built in requestGoods: each amount is formatted by CommUtil.getCurrencyFormt
     * and prefixed with ¥, and disAmount additionally starts with 赚.
     */
    public ObservableField<String> disAmount = new ObservableField<>();
    public ObservableField<String> goodsAmount = new ObservableField<>();
    public ObservableField<String> goodsDiscount = new ObservableField<>();
    public ObservableField<String> saleNum = new ObservableField<>();
    public ObservableField<String> goodsLabel = new ObservableField<>();
    public ObservableField<String> bannerCount = new ObservableField<>();
    /**
     * Groups the events the view observes to open the dis dialog, build the banner from the image
     * list and render the goods description.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Banner image URLs filled by addImage inside requestGoods; this same list instance is what
     * initBanner hands to the view.
     */
    private List<String> images = new ArrayList<>();

    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> showDisDialog = new SingleLiveEvent<>();
        public SingleLiveEvent<List<String>> initBanner = new SingleLiveEvent<>();
        public SingleLiveEvent<String> initRichText = new SingleLiveEvent<>();

    }
    public StockDisDetailsViewModel(@NonNull Application application, StockRepository model) {
        super(application, model);
    }

    /**
     * Skips null or empty URLs, so the banner gets only the images that are set. For example, if
     * only the goods image and img2 are present, the list holds two entries in that order.
     */
    private void addImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        images.add(url);
    }

    /**
     * Bound to the add button; it calls requestDisGoodsAdd and does no checks of its own.
     */
    public BindingCommand onDisGoodsAddClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestDisGoodsAdd();
        }
    });

    /**
     * goodsEntity must already be set by requestGoods, otherwise goodsEntity.get() is null and
     * nothing is sent. The shop id is read from SPUtils under "shopId".
     */
    public void requestDisGoodsAdd() {
        if (goodsEntity.get() == null) {
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("shopId", SPUtils.getInstance().getString("shopId"));
        params.put("goodsNo", goodsEntity.get().getGoodsNo());
        params.put("disAmount", goodsEntity.get().getDisAmount());

        // showDialog runs on subscribe, and both onComplete and onError dismiss the dialog, so it
        // closes on either outcome.
        model.disGoodsAdd(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable errors carry a message to toast; any other error
                        // just closes the dialog.
                        if(e instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<Boolean> response) {
                        // The duplicate code is checked before the general success check, so goods
                        // that were already added get their own long toast instead of the server
                        // message. Only code "0" reaches the dis dialog.
                        if (response.getCode().equals("GOODS-DIS-HAS-EXIST")) {
                            ToastUtils.showLong("此商品已分销，您可在我的分销中查看");
                            return;
                        }
                        if (!response.getCode().equals("0")) {
                            ToastUtils.showShort(response.getMessage());
                            return;
                        }
                        uc.showDisDialog.setValue(true);
                    }
                });
    }

    public BindingCommand<TextView> textview = new BindingCommand<>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView view) {
            // Used to strike through the price text. The strike-through flag is added to the
            // paint's existing flags.
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        }
    });

    // 查询商品评价
    public void requestEvaluate(String goodsNo) {
        Map<String,Object> params = new HashMap<>();
        // A page size of 1 is enough because only the page total is read, never the rows.
        params.put("pageNo", 1);
        params.put("pageSize", 1);
        params.put("goodsNo", goodsNo);
        model.evaluatePage(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<EvaluatePageEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if(e instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)e).message);
                        }
                    }

                    // Only the total is used. For example, a total of 37 sets evaluateTotal to
                    // "37".
                    @Override
                    public void onResult(BaseResponse<BasePageResponse<EvaluatePageEntity>> response) {
                        // 获取评价
                        evaluateTotal.set(String.valueOf(response.getData().getTotal()));
                    }
                });
    }

    // 查询商品详情信息
    public void requestGoods(String goodsNo) {
        model.goodsDetails(goodsNo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new ApiDisposableObserver<BaseResponse<GoodsDetailsEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if(e instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable)e).message);
                        }
                    }

                    @Override
                    public void onResult(BaseResponse<GoodsDetailsEntity> response) {
                        // 获取商品详情
                        GoodsDetailsEntity item = response.getData();

                        // requestDisGoodsAdd reads goodsEntity later, so the add action can only
                        // send a request after this point.
                        goodsEntity.set(item);

                        // 获取赚金额
                        disAmount.set("赚¥" + CommUtil.getCurrencyFormt(String.valueOf(item.getDisAmount())));
                        // Each amount goes through String.valueOf before formatting. For example,
                        // a goods amount of 12.5 becomes "12.5", is formatted, and is then
                        // prefixed with ¥.
                        goodsAmount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(item.getGoodsAmount())));
                        goodsDiscount.set("¥" + CommUtil.getCurrencyFormt(String.valueOf(item.getGoodsDiscount())));
                        // 获取销售量
                        saleNum.set("销量" + item.getSaleNum());
                        // 获取商品标签
                        goodsLabel.set(item.getGoodsLable());
                        // The goods image comes first, then img1 to img4, which gives the banner
                        // its order.
                        addImage(item.getGoodsImg());
                        addImage(item.getImg1());
                        addImage(item.getImg2());
                        addImage(item.getImg3());
                        addImage(item.getImg4());
                        // initBanner receives the shared images list; initRichText receives the
                        // raw description text for the view to render.
                        uc.initBanner.setValue(images);
                        uc.initRichText.setValue(item.getGoodsDescribe());
                    }
                });
    }
}
