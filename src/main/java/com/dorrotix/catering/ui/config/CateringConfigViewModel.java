/*
 * Holds the state behind the shop configuration screen and calls the repository for it.
 * requestConfig fetches the shop's configuration page and copies the first record into the
 * observable fields. The seat radio group and the submit command then edit and read those same
 * fields. Submitting builds an update from them and sends it with requestConfigUpdate, which
 * closes the screen only when the call succeeds. Both requests show a progress dialog while
 * running and toast the message of a ResponseThrowable on failure.
 */
package com.dorrotix.catering.ui.config;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dorrotix.catering.data.CateringRepository;
import com.dorrotix.catering.entity.config.CateringConfigPageEntity;
import com.dorrotix.catering.entity.config.CateringConfigUpdateVo;
import com.dorrotix.catering.entity.seat.size.CateringSeatSizePageVo;
import com.dorrotix.catering.ui.seat.CateringSeatActivity;
import com.dorrotix.catering.ui.seat.size.CateringSeatSizeActivity;
import com.dorrotix.catering.ui.seat.type.CateringSeatTypeActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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

public class CateringConfigViewModel extends BaseViewModel<CateringRepository> {
  /**
   * Holds the last configuration record loaded; it stays null while the server reports no records.
   */
  public ObservableField<CateringConfigPageEntity> entity = new ObservableField<>();

  public ObservableBoolean showGoods = new ObservableBoolean();
  // 备注
  public ObservableField<String> tips = new ObservableField<>("");

  public ObservableBoolean useSeat = new ObservableBoolean();

  /**
   * Kept in step with useSeat: VISIBLE when seats are used and GONE otherwise, both on load and on
   * radio selection.
   */
  public ObservableInt seatVisibility = new ObservableInt(View.GONE);
  public ObservableInt btnVisibility = new ObservableInt(View.VISIBLE);

  public UIChangeObservable uc = new UIChangeObservable();

  public class UIChangeObservable {
    //弹出删除Dialog
    public SingleLiveEvent<Integer> showDelDialog = new SingleLiveEvent<>();
  }

  public CateringConfigViewModel(@NonNull Application application, CateringRepository repository) {
    super(application, repository);
  }

  public BindingCommand onSubmitClick = new BindingCommand(new BindingAction() {
    @Override
    public void call() {
      // The update sends only the shop id, goods flag, seat mode, payment method and tips.
      CateringConfigUpdateVo vo = new CateringConfigUpdateVo();
      // The shop id comes from the shopId preference, the same key that requestConfig reads.
      vo.setShopId(SPUtils.getInstance().getString("shopId"));
      vo.setGoodsMes(showGoods.get());
      vo.setSeat(useSeat.get());
      // The payment method is a fixed value, not taken from any field.
      vo.setPaymentMethod("SURROUND");
      vo.setTips(tips.get());
      requestConfigUpdate(vo);
    }
  });

  public BindingCommand onSeatClick = new BindingCommand(() -> { openSeatActivity(); });

  public BindingCommand onSeatSizeClick = new BindingCommand(() -> { openSeatSizeActivity(); });

  public BindingCommand onSeatTypeClick = new BindingCommand(() -> { openSeatTypeActivity(); });

  public BindingCommand<String> onRadioGroupClick = new BindingCommand<>(new BindingConsumer<String>() {
    @Override
    public void call(String str) {
      // Only the exact label 无座位模式 turns seats off, and any other label turns them on. A null
      // label throws NullPointerException from equals.
      if (str.equals("无座位模式")){
        useSeat.set(false);
        seatVisibility.set(View.GONE);
      }else{
        useSeat.set(true);
        seatVisibility.set(View.VISIBLE);
      }
    }
  });

  private void openSeatActivity() {
    startActivity(CateringSeatActivity.class);
  }

  private void openSeatSizeActivity() {
    startActivity(CateringSeatSizeActivity.class);
  }

  private void openSeatTypeActivity() {
    startActivity(CateringSeatTypeActivity.class);
  }

  public void requestConfig() {
    CateringSeatSizePageVo vo = new CateringSeatSizePageVo();
    vo.setShopId(SPUtils.getInstance().getString("shopId"));
    // Asks for page 1 with up to 10 records, though only the first is used.
    vo.setPageNo(1);
    vo.setPageSize(10);
    model.configPage(vo)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            // Shows the progress dialog when the request is subscribed; onComplete and onError
            // both dismiss it.
            showDialog();
          }
        })
        .subscribe(new ApiDisposableObserver<BaseResponse<BasePageResponse<CateringConfigPageEntity>>>() {
          @Override
          public void onComplete() {
            dismissDialog();
          }

          @Override
          public void onError(Throwable e) {
            dismissDialog();
            // Only ResponseThrowable errors, which carry a message, are shown to the user. Other
            // errors just close the dialog.
            if (e instanceof ResponseThrowable) {
              ToastUtils.showShort(((ResponseThrowable) e).message);
            }
          }

          @Override
          public void onResult(BaseResponse<BasePageResponse<CateringConfigPageEntity>> response) {
            // A zero total leaves every field at its previous value, which on first load means the
            // defaults set above.
            if (response.getData().getTotal() == 0) {
              return;
            }
            // Only the first record is used, and showGoods, tips and useSeat are then copied from
            // it.
            entity.set(response.getData().getList().get(0));
            showGoods.set(entity.get().getGoodsMes());
            tips.set(entity.get().getTips());
            useSeat.set(entity.get().isSeat());
            // For example, a record with isSeat true sets useSeat true and seatVisibility to
            // VISIBLE, while false gives GONE.
            if (useSeat.get()) {
              seatVisibility.set(View.VISIBLE);
            }else{
              seatVisibility.set(View.GONE);
            }

          }
        });
  }

  public void requestConfigUpdate(CateringConfigUpdateVo vo) {
    model.configUpdate(vo)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            showDialog();
          }
        })
        .subscribe(new ApiDisposableObserver<BaseResponse<Object>>() {

          @Override
          public void onComplete() {
            dismissDialog();
          }

          @Override
          public void onError(Throwable e) {
            dismissDialog();
            if (e instanceof ResponseThrowable) {
              ToastUtils.showShort(((ResponseThrowable) e).message);
            }
          }

          @Override
          public void onResult(BaseResponse<Object> response) {
            // finish() runs only on a successful result. On error the screen stays open after the
            // toast.
            finish();
          }
        });
  }
}
