/*
 * Binds a StockGoodsInShopSaleItemViewModel to the stock_item_supply_goods_in_shop_sale row: the
 * goods image and name come from an observable entity, three text views show the observable
 * amount, supply cost and credit strings, and the root layout gets the model's click command.
 * mDirtyFlags uses one bit for each observable slot (0x1 entity, 0x2 amount, 0x4 supply cost, 0x8
 * credit), 0x10 for a new model and 0x20 for a full invalidation. setViewModel and the four field
 * callbacks set bits and request a rebind. executeBindings clears them and updates only the views
 * whose own bit, 0x10 or 0x20 is set.
 */
package com.dorrotix.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.stock.BR;

public class StockItemSupplyGoodsInShopSaleBindingImpl extends StockItemSupplyGoodsInShopSaleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public StockItemSupplyGoodsInShopSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views. The parent receives index 1 (image) and index 2 (name);
        // index 0, the root, and indexes 3 to 5, the three text views, are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StockItemSupplyGoodsInShopSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching the four cases in onFieldChange: entity, amount, supply
        // cost and credit.
        super(bindingComponent, root, 4
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemStockMyGoodsPic.setTag(null);
        this.itemStockTvName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Marks the root so the binding can be found again from that view, after the child tags
        // were cleared above.
        setRootTag(root);
        // An initial full rebind fills every view, with null values if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask checked in executeBindings (0x31, 0x32, 0x34,
                // 0x38, 0x30), so this single bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is included in every mask, so a new model reads all four observables again,
            // moves each slot listener to the new model's fields and rebinds the click.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity.StockGoodsInShopEntityItem>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStockSupplyCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelStockCreditPre((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity.StockGoodsInShopEntityItem> ViewModelEntity, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks its slot dirty; the
        // other three callbacks follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockSupplyCost(androidx.databinding.ObservableField<java.lang.String> ViewModelStockSupplyCost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStockCreditPre(androidx.databinding.ObservableField<java.lang.String> ViewModelStockCreditPre, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock means bits set on another thread during the view
        // updates survive and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity.StockGoodsInShopEntityItem> viewModelEntity = null;
        com.dorrotix.stock.entity.stock.supply.shop.StockGoodsInShopEntity.StockGoodsInShopEntityItem viewModelEntityGet = null;
        java.lang.String viewModelEntityGoodsImg = null;
        java.lang.String viewModelEntityGoodsName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsAmount = null;
        java.lang.String viewModelGoodsAmountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockSupplyCost = null;
        java.lang.String viewModelStockSupplyCostGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStockCreditPre = null;
        java.lang.String viewModelStockCreditPreGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;

        // 0x3f covers all six bits; with none set, the model is not read at all.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means entity, new model or invalidation. Example: a change to the supply cost
            // alone gives flags 0x4, and 0x4 & 0x31 is 0, so the image and name are not touched.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        viewModelEntity = viewModel.entity;
                    }
                    // Moves the slot 0 listener to the current entity field. A null model or field
                    // leaves the slot without a listener, and the image and name get null.
                    updateRegistration(0, viewModelEntity);
                    if (viewModelEntity != null) {
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    if (viewModelEntityGet != null) {
                        viewModelEntityGoodsImg = viewModelEntityGet.getGoodsImg();
                        viewModelEntityGoodsName = viewModelEntityGet.getGoodsName();
                    }
            }
            // 0x32 means amount, new model or invalidation; the slot 1 listener follows the
            // current amount field.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        viewModelGoodsAmount = viewModel.goodsAmount;
                    }
                    updateRegistration(1, viewModelGoodsAmount);
                    if (viewModelGoodsAmount != null) {
                        viewModelGoodsAmountGet = viewModelGoodsAmount.get();
                    }
            }
            // 0x34 means supply cost, new model or invalidation; in the 0x4 example, this is the
            // only read block that runs.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelStockSupplyCost = viewModel.stockSupplyCost;
                    }
                    updateRegistration(2, viewModelStockSupplyCost);
                    if (viewModelStockSupplyCost != null) {
                        viewModelStockSupplyCostGet = viewModelStockSupplyCost.get();
                    }
            }
            // 0x38 means credit, new model or invalidation; slot 3 watches the current credit
            // field.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        viewModelStockCreditPre = viewModel.stockCreditPre;
                    }
                    updateRegistration(3, viewModelStockCreditPre);
                    if (viewModelStockCreditPre != null) {
                        viewModelStockCreditPreGet = viewModelStockCreditPre.get();
                    }
            }
            // 0x30 means new model or invalidation only, because itemClick is a plain field with
            // no slot of its own.
            if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        viewModelItemClick = viewModel.itemClick;
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.itemStockMyGoodsPic, viewModelEntityGoodsImg, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemStockTvName, viewModelEntityGoodsName);
        }
        // The root's click command is bound again only on a new model or a full invalidation; a
        // null model passes null.
        if ((dirtyFlags & 0x30L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        // Each text view has its own mask, so a change to one string rewrites only its view; in
        // the 0x4 example, only mboundView4 below is set.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGoodsAmountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStockSupplyCostGet);
        }
        // Credit text goes to mboundView5 when bit 0x8, 0x10 or 0x20 is set, and is null when the
        // model or the field is null.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelStockCreditPreGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
