/*
 * Keeps a seat list row and its item view model in sync in both directions. executeBindings reads
 * viewModel.isUse, viewModel.entity and two click commands, then writes the switch state, four
 * text views and the click handlers. updateRegistration subscribes to isUse in slot 0 and entity
 * in slot 1, so changes to them come back through onFieldChange as dirty bits. In the reverse
 * direction, a checked-change listener copies the switch state into isUse. mDirtyFlags is shared
 * by all these methods under the instance lock, and each bit selects which group of views
 * executeBindings refreshes.
 */
package com.dorrotix.catering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.seat.CateringSeatItemViewModel;

public class CateringItemSeatBindingImpl extends CateringItemSeatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 6 and 7. These come after the
        // root at 0 and the five bound views at 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.catering_textview6, 6);
        sViewsWithIds.put(R.id.catering_imageview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cateringSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This listener is installed on the switch during a full bind and pushes the user's
        // toggles back into viewModel.isUse.
        @Override
        public void onChange() {
            // Inverse of viewModel.isUse.get()
            //         is viewModel.isUse.set(callbackArg0)
            // viewModel.isUse
            androidx.databinding.ObservableBoolean viewModelIsUse = null;
            // viewModel
            CateringSeatItemViewModel viewModel = CateringItemSeatBindingImpl.this.viewModel;
            // viewModel.isUse != null
            boolean viewModelIsUseJavaLangObjectNull = false;

            // is cateringSwitch.isChecked()
            boolean callbackArg0 = cateringSwitch.isChecked();

            // If the view model or isUse is null, the toggle is dropped without any error.
            viewModelIsUseJavaLangObjectNull = (viewModel) != (null);
            if (viewModelIsUseJavaLangObjectNull) {

                viewModelIsUse = viewModel.isUse;

                viewModelIsUseJavaLangObjectNull = (viewModelIsUse) != (null);
                if (viewModelIsUseJavaLangObjectNull) {

                    // Setting a new value notifies slot 0, which sets bit 0x1 through
                    // onFieldChange. The rebind that follows writes the same checked value back to
                    // the switch.
                    viewModelIsUse.set((callbackArg0));
                }
            }
        }
    };

    public CateringItemSeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: the root, five bound views and two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CateringItemSeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observable slots, isUse and entity.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only on the bound views; the id-only views at slots 6 and 7 are left as
        // they are.
        this.cateringSwitch.setTag(null);
        this.cateringTextview.setTag(null);
        this.cateringTextview7.setTag(null);
        this.cateringTextview8.setTag(null);
        this.cateringTextview9.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It falls within every mask in executeBindings,
                // including the 0x8-only mask that installs the switch listeners.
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
            setViewModel((com.dorrotix.catering.ui.seat.CateringSeatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.catering.ui.seat.CateringSeatItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xd, 0xc and 0xe masks, so a new view model refreshes the switch,
            // the commands and the texts, but it does not re-install the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids match the updateRegistration calls in executeBindings: 0 for isUse and 1
        // for entity. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsUse((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.CateringSeatPageEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUse(androidx.databinding.ObservableBoolean ViewModelIsUse, int fieldId) {
        // Only whole-object notifications (BR._all) mark the slot dirty; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.CateringSeatPageEntity> ViewModelEntity, int fieldId) {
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
            // Bits are copied and cleared under the lock, so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entitySeatName = null;
        boolean viewModelIsUseGet = false;
        com.dorrotix.catering.ui.seat.CateringSeatItemViewModel viewModel = this.viewModel;
        java.lang.String entityShopSizeName = null;
        java.lang.String entityShopTypeOneName = null;
        androidx.databinding.ObservableBoolean viewModelIsUse = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.CateringSeatPageEntity> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSwitchClick = null;
        com.dorrotix.catering.entity.seat.CateringSeatPageEntity viewModelEntityGet = null;

        // 0xd is isUse 0x1 plus view model 0x4 plus invalidate 0x8. For example, toggling isUse
        // alone sets 0x1: this block and setChecked run, while the texts under mask 0xe are
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isUse
                    viewModelIsUse = viewModel.isUse;
                }
                // This points slot 0 at the current isUse and replaces any listener on an earlier
                // observable. A null value leaves the slot with nothing observed.
                updateRegistration(0, viewModelIsUse);

                if (viewModelIsUse != null) {
                    // read viewModel.isUse.get()
                    viewModelIsUseGet = viewModelIsUse.get();
                }
        }
        // 0xc covers only a new view model or a full invalidate. The commands are plain fields
        // with no observer, so nothing else can refresh them.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSwitchClick
                    viewModelOnSwitchClick = viewModel.onSwitchClick;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // This points slot 1 at the current entity, so a later set on it arrives as bit
                // 0x2.
                updateRegistration(1, viewModelEntity);

                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }

                // If the entity is null, all three strings stay null and the text views are set to
                // null text.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().seatName
                    entitySeatName = viewModelEntityGet.getSeatName();
                    // read viewModel.entity.get().shopTypeOneName
                    entityShopTypeOneName = viewModelEntityGet.getShopTypeOneName();
                    // read viewModel.entity.get().shopSizeName
                    entityShopSizeName = viewModelEntityGet.getShopSizeName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cateringSwitch, viewModelIsUseGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full invalidate. The null first argument means no extra
            // checked-change listener is chained before the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cateringSwitch, (null), cateringSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The switch gets its own command, onSwitchClick, while the whole row gets itemClick.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cateringSwitch, viewModelOnSwitchClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cateringTextview, entitySeatName);
            // The seat name is shown in two text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cateringTextview7, entitySeatName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cateringTextview8, entityShopTypeOneName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cateringTextview9, entityShopSizeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isUse
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
