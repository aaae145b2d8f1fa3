/*
 * Implements the seat-type row binding by tracking what changed in a three-bit dirty mask and
 * applying only the affected updates in executeBindings. setViewModel and invalidateAll set bits
 * and request a rebind. A change to the view model's entity field reaches onFieldChange through
 * the registration made during binding, and it sets its own bit. executeBindings then reads the
 * model, writes the shop-type name into cateringTextview, and attaches the update, delete and item
 * click commands to cateringTextview3, cateringTextview5 and the root layout.
 */
package com.dorrotix.catering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.BR;
import com.dorrotix.catering.R;
import com.dorrotix.catering.ui.seat.type.CateringSeatTypeItemViewModel;

public class CateringItemSeatTypeBindingImpl extends CateringItemSeatTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only catering_textview4 is found by id, at slot 4. The other views carry binding tags
        // that mapBindings resolves to slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.catering_textview4, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CateringItemSeatTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the slot array, one entry per view from index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CateringItemSeatTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for viewModel.entity.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views. cateringTextview4 was found
        // by id and is left untouched.
        this.cateringTextview.setTag(null);
        this.cateringTextview3.setTag(null);
        this.cateringTextview5.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame is bound even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. With it set, both the 0x7 and 0x6 tests in
                // executeBindings pass, so every view is written.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so a caller can tell the binding did not accept it.
        // A value of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CateringSeatTypeItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CateringSeatTypeItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, which refreshes both the text and the three click
            // commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity> ViewModelEntity, int fieldId) {
        // ObservableField.set notifies with BR._all, so this is the branch a new entity takes.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes that arrive while
            // binding runs set fresh bits and are handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityShopTypeOneName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnDelClick = null;
        com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity viewModelEntityGet = null;
        androidx.databinding.ObservableField<com.dorrotix.catering.entity.seat.type.CateringSeatTypePageEntity> viewModelEntity = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnUpdateClick = null;
        com.dorrotix.catering.ui.seat.type.CateringSeatTypeItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onDelClick
                    viewModelOnDelClick = viewModel.onDelClick;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                    // read viewModel.onUpdateClick
                    viewModelOnUpdateClick = viewModel.onUpdateClick;
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }


                // Moves the listener in slot 0 to the current entity field. A null viewModel
                // passes null here and drops the listener.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    viewModelEntityGet = viewModelEntity.get();
                }


                // A null anywhere in the chain viewModel, entity, entity value leaves the name
                // null, so the text view shows no text.
                if (viewModelEntityGet != null) {
                    // read viewModel.entity.get().getShopTypeOneName()
                    viewModelEntityShopTypeOneName = viewModelEntityGet.getShopTypeOneName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cateringTextview, viewModelEntityShopTypeOneName);
        }
        // An entity change alone sets only 0x1, and 0x1 & 0x6 is 0, so only the text is refreshed.
        // A new view model sets 0x2, and 0x2 & 0x6 = 0x2, so the click commands are rebound too.
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cateringTextview3, viewModelOnUpdateClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.cateringTextview5, viewModelOnDelClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelItemClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
