/*
 * Builds one order row. The constructor picks the action button's label and colours from the
 * order's state, and it wraps each goods entry in a CateringOrderGoodsItemViewModel for the nested
 * list. Tapping the row opens the order details. Tapping the button asks the parent
 * CateringOrderViewModel to move the order to the next state, and the parent then reloads the
 * list.
 */
package com.dorrotix.catering.ui.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.entity.order.CateringGoodsEntity;
import com.dorrotix.catering.entity.order.CateringOrderPageEntity;
import com.dorrotix.catering.entity.order.CateringOrderUpdateVo;
import com.dorrotix.catering.ui.order.details.CateringOrderDetailsActivity;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CateringOrderItemViewModel extends ItemViewModel<CateringOrderViewModel> {
    public ObservableField<CateringOrderPageEntity> entity = new ObservableField<>();
    public ObservableField<String> btnText = new ObservableField<>();
    public ObservableInt btnTextColor = new ObservableInt();
    public ObservableField<Drawable> background = new ObservableField<>();

    public CateringOrderItemViewModel(@NonNull CateringOrderViewModel viewModel, CateringOrderPageEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        //设置按钮字体/背景颜色
        String state = entity.getState();
        // States "1", "2" and "3" get 确认 with red, 完成 with green and 完结 with blue. Any other state
        // leaves the text, colour and background unset. The background comes from a colour
        // resource, which yields a plain colour drawable.
        if (state.equals("1")) {
            btnText.set("确认");
            btnTextColor.set(BaseApplication.getInstance().getColor(R.color.catering_red));
            background.set(BaseApplication.getInstance().getDrawable(R.color.catering_red));
        } else if (state.equals("2")) {
            btnText.set("完成");
            btnTextColor.set(BaseApplication.getInstance().getColor(R.color.catering_green));
            background.set(BaseApplication.getInstance().getDrawable(R.color.catering_green));
        } else if (state.equals("3")) {
            btnText.set("完结");
            btnTextColor.set(BaseApplication.getInstance().getColor(R.color.catering_blue));
            background.set(BaseApplication.getInstance().getDrawable(R.color.catering_blue));
        }

        // observableList is declared further down, but field initializers run before this
        // constructor body, so the list already exists here. A null or empty goods list leaves the
        // nested list empty.
        List<CateringGoodsEntity> goodsNoList = entity.getGoodsNoList();
        if (goodsNoList != null && !goodsNoList.isEmpty()) {
            for (int i = 0; i < goodsNoList.size(); i++) {
                observableList.add(new CateringOrderGoodsItemViewModel(viewModel, goodsNoList.get(i)));
            }
        }
    }

    public ObservableList<CateringOrderGoodsItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each nested row is inflated from catering_item_order_goods, with the goods item bound to the
     * viewModel variable.
     */
    public ItemBinding<CateringOrderGoodsItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.catering_item_order_goods);

    public BindingCommand itemClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", entity.get().getOrderNo());
            viewModel.startActivity(CateringOrderDetailsActivity.class, bundle);
        }
    });

    public BindingCommand onBtnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            CateringOrderUpdateVo vo = new CateringOrderUpdateVo();
            // The update sends the order id with the state that follows the current one: "1" goes
            // to "2", "2" goes to "3" and "3" goes to "4". Any other state leaves the new state
            // unset. On success the parent reloads from page 1.
            vo.setId(entity.get().getId());
            if (entity.get().getState().equals("1")) {
                vo.setState("2");
            } else if (entity.get().getState().equals("2")) {
                vo.setState("3");
            } else if (entity.get().getState().equals("3")) {
                vo.setState("4");
            }
            viewModel.requestOrderUpdate(vo);
        }
    });
}
