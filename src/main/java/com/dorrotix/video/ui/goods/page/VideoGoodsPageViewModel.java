/*
 * Holds the paged goods list behind the goods screen. requestGoods sends the current pageNo and
 * pageSize with a fixed query to the repository and appends each returned entity to observableList
 * as a row view model. Refresh resets to page 1 and empties the list first, while load-more
 * advances the page. A failed request moves pageNo back so the same page is asked for again. The
 * activity observes the events in uc to stop the refresh widget.
 */
package com.dorrotix.video.ui.goods.page;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dorrotix.base.entity.goods.GoodsPageEntity;
import com.dorrotix.base.entity.goods.GoodsPageVo;
import com.dorrotix.base.utils.Constants;
import com.dorrotix.video.BR;
import com.dorrotix.video.R;
import com.dorrotix.video.data.VideoRepository;
import com.alibaba.android.arouter.launcher.ARouter;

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

public class VideoGoodsPageViewModel extends BaseViewModel<VideoRepository> {

    public ObservableField<String> imageUrl = new ObservableField<>();

    /**
     * Events the activity observes. Only finishRefreshing and finishLoadmore are fired in this
     * class.
     */
    public UIChangeObservable uc = new UIChangeObservable();


    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        public SingleLiveEvent<Boolean> showDisDialog = new SingleLiveEvent<>();
    }

    /**
     * Opens the "/main/dis/type" route through ARouter, with no extras.
     */
    public BindingCommand onTypeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/main/dis/type").navigation();
        }
    });


    /**
     * Each row inflates video_item_goods, with its VideoGoodsPageItemViewModel bound to the
     * layout's viewModel variable.
     */
    public ItemBinding<VideoGoodsPageItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.video_item_goods);

    /**
     * Rows accumulate across pages because onResult only appends. Only the refresh command clears
     * them.
     */
    public ObservableList<VideoGoodsPageItemViewModel> observableList = new ObservableArrayList<>();


    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Page and list are both reset before the request. Without the clear, page 1 would be
            // appended after rows that are already shown.
            pageNo = 1;
            //清空列表，否则一直会刷新同样的数据
            observableList.clear();
            requestGoods();
            // The request runs asynchronously, so this fires as soon as the request is issued, not
            // when data arrives.
            uc.finishRefreshing.call();
        }
    });

    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Advances before requesting. For example, going from page 2 to 3 asks for rows 41 to
            // 60 with pageSize 20. onError undoes the increment on failure.
            pageNo++;
            requestGoods();
            uc.finishLoadmore.call();
        }
    });

    /**
     * 1-based page counter shared by both commands and by onError. It is never below 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public VideoGoodsPageViewModel(@NonNull Application application, VideoRepository videoRepository) {
        super(application, videoRepository);
    }

    public void requestGoods() {
        GoodsPageVo vo = new GoodsPageVo();
        // The shop id is read from SPUtils under the key "shopId" on every call, so a change to
        // that stored value takes effect on the next page request.
        vo.setShopId(SPUtils.getInstance().getString("shopId"));
        vo.setProviderId(Constants.PROVIDER_ID);
        // State and dis are sent as fixed filter values with every page request.
        vo.setState("1");
        vo.setDis("N");
        model.goodsPage(pageNo, pageSize, vo).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opens when the request is subscribed. onError or
                        // onComplete closes it.
                        showDialog();
                    }
                }).subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<GoodsPageEntity>>>() {
            @Override
            public void onResult(BaseResponse<BasePageResponse<GoodsPageEntity>> response) {
                // A total of zero appends nothing and leaves the existing rows as they were.
                if (response.getData().getTotal() == 0) {
                    return;
                }
                List<GoodsPageEntity> list = response.getData().getList();
                // Rows are added in the order the server returned them.
                for (int i = 0; i < list.size(); i++) {
                    observableList.add(new VideoGoodsPageItemViewModel(VideoGoodsPageViewModel.this, list.get(i)));
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Rolls back the increment from load-more, so the next load-more retries the
                // failed page. For example, a failure on page 3 sets pageNo back to 2, and the
                // next scroll requests page 3 again. The guard keeps a failed first page at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Only a ResponseThrowable carries a message to show. Other errors close the
                // dialog without a toast.
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) e).message);
                }

            }

            @Override
            public void onComplete() {
                // The dialog is closed only here and in onError, not in onResult.
                dismissDialog();
            }
        });
    }
}
