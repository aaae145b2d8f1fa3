/*
 * Gives typed access to the views of the stock_activity_my_dis_goods_details layout, its included
 * title binding and a bindable StockMyDisGoodsDetailsViewModel. Every static bind and inflate
 * entry point ends in ViewDataBinding's bind or inflateInternal with this layout id, using
 * DataBindingUtil's default component when none is passed, and casts the result to this type. The
 * view fields are set once in the constructor. Pushing model values into those views is left to
 * the concrete subclass through setViewModel.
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
import com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockActivityMyDisGoodsDetailsBinding extends ViewDataBinding {

    /**
     * Wraps a root view that is already inflated, forwarding to the two-argument bind with the
     * default binding component.
     */
    public static StockActivityMyDisGoodsDetailsBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root may be null, in which case
     * nothing is attached.
     */
    @NonNull
    public static StockActivityMyDisGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns whatever setViewModel last stored, or null before any model is set.
     */
    @Nullable
    public StockMyDisGoodsDetailsViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Each view field below is assigned exactly once by the constructor and never reassigned, so
     * the references stay valid for the binding's lifetime.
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
     * Binding of the included title layout; the subclass invalidates it, shares its lifecycle
     * owner with it and executes it together with this binding.
     */
    @NonNull
    public final StockIncludeTitleBinding stockIncludeTitle;

    /**
     * Public and writable, but assigning it directly skips setViewModel's dirty marking and rebind
     * request, so the views would not refresh.
     */
    @Bindable
    public StockMyDisGoodsDetailsViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the view arguments
     * arrive in the same order as the fields are declared.
     */
    public StockActivityMyDisGoodsDetailsBinding(Object _bindingComponent, View _root,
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
     * Implementations store the model and schedule a rebind so the views pick up its values.
     */
    public abstract void setViewModel(@Nullable StockMyDisGoodsDetailsViewModel viewModel);

    /**
     * Looks up or creates the binding for root against this layout id and casts it to this type;
     * the component argument is passed through unchanged.
     */
    @Deprecated
    public static StockActivityMyDisGoodsDetailsBinding bind(@NonNull View root,
                                                             @Nullable Object component) {
        return (StockActivityMyDisGoodsDetailsBinding) bind(component, root, R.layout.stock_activity_my_dis_goods_details);
    }

    /**
     * Inflates this layout through inflateInternal, forwarding parent, attach flag and component
     * as given.
     */
    @Deprecated
    @NonNull
    public static StockActivityMyDisGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StockActivityMyDisGoodsDetailsBinding) inflateInternal(inflater, R.layout.stock_activity_my_dis_goods_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and the caller must add it
     * itself.
     */
    @NonNull
    public static StockActivityMyDisGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the single-argument inflate but with an explicit component; parent is null and
     * attachToRoot is false.
     */
    @Deprecated
    @NonNull
    public static StockActivityMyDisGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return (StockActivityMyDisGoodsDetailsBinding) inflateInternal(inflater, R.layout.stock_activity_my_dis_goods_details,
                null, false, component);
    }
}
