/*
 * Keeps the goods row in step with a VideoGoodsPageItemViewModel: the first text follows the
 * entity's goods name, the second follows goodsDiscount, and the root layout runs onItemClick.
 * Each source of change sets one bit in mDirtyFlags: 0x1 for a new entity value, 0x2 for a new
 * discount value, 0x4 for a new view model and 0x8 for a full invalidation. requestRebind
 * schedules executeBindings, which takes and clears the bits and refreshes only the views whose
 * mask they touch. onFieldChange is reached through the registrations that executeBindings renews.
 */
package com.dorrotix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.video.BR;

public class VideoItemGoodsBindingImpl extends VideoItemGoodsBinding  {

    /**
     * Both are null because the layout has no included layouts and no extra views looked up by id,
     * so mapBindings only gathers the three bound views.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public VideoItemGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: index 0 is the root LinearLayout, and 1 and 2 are
        // the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoItemGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for viewModel.entity and 1 for viewModel.goodsDiscount, matching
        // the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass fills all three views even before a view
        // model exists, giving null text and a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already falls inside every mask that
                // executeBindings tests (0xd, 0xe and 0xc).
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.video.ui.goods.page.VideoGoodsPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.video.ui.goods.page.VideoGoodsPageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks, so a new view model refreshes both texts, the click
            // command and both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.base.entity.goods.GoodsPageEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGoodsDiscount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.base.entity.goods.GoodsPageEntity> ViewModelEntity, int fieldId) {
        // ObservableField.set reports its change as BR._all, so a set marks 0x1 and returns true.
        // Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoodsDiscount(androidx.databinding.ObservableField<java.lang.String> ViewModelGoodsDiscount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for a later pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.dorrotix.video.ui.goods.page.VideoGoodsPageItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.base.entity.goods.GoodsPageEntity> viewModelEntity = null;
        com.dorrotix.base.entity.goods.GoodsPageEntity viewModelEntityGet = null;
        java.lang.String viewModelEntityGoodsName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGoodsDiscount = null;
        java.lang.String viewModelGoodsDiscountGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClick = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. For example, after only goodsDiscount.set the flags are 0x2, and
            // 0x2 & 0xd is 0, so the name is neither re-read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelEntity = viewModel.entity;
                    }
                    // Re-registers slot 0 on the current entity field, or drops it when that field
                    // is null. This moves the listener off the field of any replaced view model.
                    updateRegistration(0, viewModelEntity);
                    if (viewModelEntity != null) {
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    if (viewModelEntityGet != null) {
                        viewModelEntityGoodsName = viewModelEntityGet.getGoodsName();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelGoodsDiscount = viewModel.goodsDiscount;
                    }
                    updateRegistration(1, viewModelGoodsDiscount);
                    if (viewModelGoodsDiscount != null) {
                        viewModelGoodsDiscountGet = viewModelGoodsDiscount.get();
                    }
            }
            // The click command is a plain field, not an observable, so it changes only with a new
            // view model or a full invalidation (0xc is 0x4|0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        viewModelOnItemClick = viewModel.onItemClick;
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityGoodsName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGoodsDiscountGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
