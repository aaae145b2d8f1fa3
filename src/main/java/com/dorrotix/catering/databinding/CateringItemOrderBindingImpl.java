/*
 * Binds the catering_item_order layout: three entity strings go to text views, plus a button text
 * with its color and click command, a background drawable, a row click command, and a RecyclerView
 * fed by the model's list and item binding. Each observable of the view model takes one of five
 * listener slots and one dirty bit (0x1 entity, 0x2 btnText, 0x4 btnTextColor, 0x8 background,
 * 0x10 list). 0x20 means a new model and 0x40 a full refresh. A change sets its bit, requestRebind
 * schedules executeBindings, and that pass reads and applies only the groups whose masks meet the
 * set bits.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.catering.BR;

public class CateringItemOrderBindingImpl extends CateringItemOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No ids or includes, so mapBindings finds all seven views by their binding tags.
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
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public CateringItemOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, matching the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CateringItemOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observable registered through updateRegistration slots 0
        // to 4.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been captured, leaving the tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask below, so a full refresh runs every block, including the
                // layout manager block that only this bit triggers.
                mDirtyFlags = 0x40L;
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
        // Only the viewModel variable is accepted; any other id returns false so that the caller
        // knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.catering.ui.order.CateringOrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.order.CateringOrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except the layout manager one, so after a new model all values
            // and registrations are reread from it.
            mDirtyFlags |= 0x20L;
        }
        // Informs any listener observing this binding's viewModel property, separately from the
        // rebind that follows.
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it at once, so several setter calls
        // coalesce into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // sets only that slot's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringOrderPageEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBtnTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelBackground((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.catering.ui.order.CateringOrderGoodsItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringOrderPageEntity> ViewModelEntity, int fieldId) {
        // Only BR._all, which a set() on the field reports, marks the bit; returning true tells
        // the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtnTextColor(androidx.databinding.ObservableInt ViewModelBtnTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackground(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes to the list arrive here with BR._all and set 0x10, which reruns the adapter block
     * and no other.
     */
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.catering.ui.order.CateringOrderGoodsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrotix.catering.ui.order.CateringOrderItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.catering.entity.order.CateringOrderPageEntity> viewModelEntity = null;
        com.dorrotix.catering.entity.order.CateringOrderPageEntity viewModelEntityGet = null;
        java.lang.String viewModelEntitySeatName = null;
        java.lang.String viewModelEntityOrderNo = null;
        java.lang.String viewModelEntityCreateDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnText = null;
        java.lang.String viewModelBtnTextGet = null;
        androidx.databinding.ObservableInt viewModelBtnTextColor = null;
        int viewModelBtnTextColorGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelBackground = null;
        android.graphics.drawable.Drawable viewModelBackgroundGet = null;
        androidx.databinding.ObservableList<com.dorrotix.catering.ui.order.CateringOrderGoodsItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.catering.ui.order.CateringOrderGoodsItemViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBtnClick = null;

        // 0x7f covers all seven bits; with none of them set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is entity changed (0x1), new model (0x20) or full refresh (0x40). For example,
            // after entity.set(...) dirtyFlags is 0x1, so only this read and the three text views
            // run.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        viewModelEntity = viewModel.entity;
                    }
                    // Moves the slot-0 listener onto the current field, dropping the one on a
                    // replaced field; a null field only clears the slot.
                    updateRegistration(0, viewModelEntity);
                    if (viewModelEntity != null) {
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    // A null model, field or entity leaves all three strings null, which blanks
                    // the text views.
                    if (viewModelEntityGet != null) {
                        viewModelEntitySeatName = viewModelEntityGet.getSeatName();
                        viewModelEntityOrderNo = viewModelEntityGet.getOrderNo();
                        viewModelEntityCreateDate = viewModelEntityGet.getCreateDate();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        viewModelBtnText = viewModel.btnText;
                    }
                    updateRegistration(1, viewModelBtnText);
                    if (viewModelBtnText != null) {
                        viewModelBtnTextGet = viewModelBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        viewModelBtnTextColor = viewModel.btnTextColor;
                    }
                    // Without a color field, viewModelBtnTextColorGet stays 0, so the setTextColor
                    // call below applies a fully transparent color.
                    updateRegistration(2, viewModelBtnTextColor);
                    if (viewModelBtnTextColor != null) {
                        viewModelBtnTextColorGet = viewModelBtnTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        viewModelBackground = viewModel.background;
                    }
                    updateRegistration(3, viewModelBackground);
                    if (viewModelBackground != null) {
                        viewModelBackgroundGet = viewModelBackground.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        viewModelObservableList = viewModel.observableList;
                        // itemBinding gets no registration, so it is reread only on a list change,
                        // a new model or a full refresh.
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(4, viewModelObservableList);
            }
            // The two commands are not observed; they change only with a new model or on a full
            // refresh.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        viewModelItemClick = viewModel.itemClick;
                        viewModelOnBtnClick = viewModel.onBtnClick;
                    }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntitySeatName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityCreateDate);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBtnTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Applied separately from the text, so a color change alone does not reset the button
            // text.
            this.mboundView6.setTextColor(viewModelBtnTextColorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelBackgroundGet);
        }
        // Runs only on a full refresh and does not depend on the model; it comes before the
        // adapter block below.
        if ((dirtyFlags & 0x40L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView3, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The null arguments leave the library's optional adapter settings unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // mboundView0 is the root LinearLayout, so itemClick answers taps anywhere on the row,
            // while onBtnClick answers taps on mboundView6, the button text.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelOnBtnClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
