/*
 * Gives typed access to the views of the stock_activity_my_dis_goods_details_sale layout, its
 * included title binding and a bindable StockMyDisGoodsDetailsSaleViewModel. It has the same view
 * fields as StockActivityMyDisGoodsDetailsBinding but targets the sale layout and sale model. Each
 * static bind or inflate overload resolves to ViewDataBinding's bind or inflateInternal with the
 * sale layout id, defaulting the component to DataBindingUtil's, and casts the result to this
 * type. A concrete subclass must implement setViewModel to move model values into the views.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsSaleViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockActivityMyDisGoodsDetailsSaleBinding extends ViewDataBinding {

    /**
     * Binds an already-inflated sale layout root using the default binding component.
     */
    public static StockActivityMyDisGoodsDetailsSaleBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the sale layout into root and attaches it only when attachToRoot is true; root may
     * be null.
     */
    @NonNull
    public static StockActivityMyDisGoodsDetailsSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the sale model last stored by setViewModel, or null if none has been set.
     */
    @Nullable
    public StockMyDisGoodsDetailsSaleViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * The view fields below are final and set once in the constructor, in declaration order.
     */
    @NonNull
    public final ShapeableImageView myStockGoodsDetailsIvPic;

    @NonNull
    public final ImageView myStockGoodsDetailsIvShopPic;

    @NonNull
    public final RelativeLayout myStockGoodsDetailsRlShop;

    @NonNull
    public final RelativeLayout myStockGoodsDetailsRlSpec;

    @NonNull
    public final RecyclerView myStockGoodsDetailsRv;

    @NonNull
    public final CardView myStockGoodsDetailsShopCardview;

    @NonNull
    public final TextView myStockGoodsDetailsTvDiscount1;

    @NonNull
    public final TextView myStockGoodsDetailsTvName;

    @NonNull
    public final TextView myStockGoodsDetailsTvShopName;

    @NonNull
    public final TextView myStockGoodsDetailsTvSpec;

    @NonNull
    public final TextView myStockGoodsDetailsTvSpec1;

    /**
     * Included title layout binding, handled together with this binding by the concrete subclass.
     */
    @NonNull
    public final StockIncludeTitleBinding stockIncludeTitle;

    /**
     * Public and mutable, yet a direct assignment bypasses setViewModel, so the views would not be
     * refreshed.
     */
    @Bindable
    public StockMyDisGoodsDetailsSaleViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the base class keeps for this binding;
     * the view arguments match the field order above.
     */
    public StockActivityMyDisGoodsDetailsSaleBinding(Object _bindingComponent, View _root,
                                                        int _localFieldCount, ShapeableImageView myStockGoodsDetailsIvPic, ImageView myStockGoodsDetailsIvShopPic,
                                                        RelativeLayout myStockGoodsDetailsRlShop, RelativeLayout myStockGoodsDetailsRlSpec,
                                                        RecyclerView myStockGoodsDetailsRv, CardView myStockGoodsDetailsShopCardview,
                                                        TextView myStockGoodsDetailsTvDiscount1, TextView myStockGoodsDetailsTvName,
                                                        TextView myStockGoodsDetailsTvShopName, TextView myStockGoodsDetailsTvSpec,
                                                        TextView myStockGoodsDetailsTvSpec1, StockIncludeTitleBinding stockIncludeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myStockGoodsDetailsIvPic = myStockGoodsDetailsIvPic;
        this.myStockGoodsDetailsIvShopPic = myStockGoodsDetailsIvShopPic;
        this.myStockGoodsDetailsRlShop = myStockGoodsDetailsRlShop;
        this.myStockGoodsDetailsRlSpec = myStockGoodsDetailsRlSpec;
        this.myStockGoodsDetailsRv = myStockGoodsDetailsRv;
        this.myStockGoodsDetailsShopCardview = myStockGoodsDetailsShopCardview;
        this.myStockGoodsDetailsTvDiscount1 = myStockGoodsDetailsTvDiscount1;
        this.myStockGoodsDetailsTvName = myStockGoodsDetailsTvName;
        this.myStockGoodsDetailsTvShopName = myStockGoodsDetailsTvShopName;
        this.myStockGoodsDetailsTvSpec = myStockGoodsDetailsTvSpec;
        this.myStockGoodsDetailsTvSpec1 = myStockGoodsDetailsTvSpec1;
        this.stockIncludeTitle = stockIncludeTitle;
    }

    /**
     * Must store the sale model and request a rebind so its values reach the views.
     */
    public abstract void setViewModel(@Nullable StockMyDisGoodsDetailsSaleViewModel viewModel);

    /**
     * Resolves the binding for root against the sale layout id and casts it; component is
     * forwarded unchanged.
     */
    @Deprecated
    public static StockActivityMyDisGoodsDetailsSaleBinding bind(@NonNull View root,
                                                                 @Nullable Object component) {
        return (StockActivityMyDisGoodsDetailsSaleBinding) bind(component, root, R.layout.stock_activity_my_dis_goods_details_sale);
    }

    /**
     * Inflates the sale layout via inflateInternal with the given parent, attach flag and
     * component.
     */
    @Deprecated
    @NonNull
    public static StockActivityMyDisGoodsDetailsSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StockActivityMyDisGoodsDetailsSaleBinding) inflateInternal(inflater, R.layout.stock_activity_my_dis_goods_details_sale, root, attachToRoot, component);
    }

    /**
     * Parentless inflation with the default component; the returned root is not attached to
     * anything.
     */
    @NonNull
    public static StockActivityMyDisGoodsDetailsSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component form of the parentless inflate: parent null, attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static StockActivityMyDisGoodsDetailsSaleBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return (StockActivityMyDisGoodsDetailsSaleBinding) inflateInternal(inflater, R.layout.stock_activity_my_dis_goods_details_sale,
                null, false, component);
    }
}
