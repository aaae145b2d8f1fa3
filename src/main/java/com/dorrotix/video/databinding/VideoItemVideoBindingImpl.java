/*
 * Drives the video row from a VideoPageItemViewModel. The first two TextViews show the entity's
 * title and live type name, the root layout runs onItemClick, and the third TextView runs
 * onGoodsClick. mDirtyFlags records why a refresh is due: 0x1 for a new entity value, 0x2 for a
 * new view model and 0x4 for a full invalidation. executeBindings consumes those bits, renews the
 * single registration on entity and updates only the views whose mask matches.
 */
package com.dorrotix.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrotix.video.BR;

public class VideoItemVideoBindingImpl extends VideoItemVideoBinding  {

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
    /**
     * Tapped to run onGoodsClick; it shows no bound text.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public VideoItemVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoItemVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, used for viewModel.entity.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with the invalidation bit so all four views are set on the first pass, with null
        // text and null commands until a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings (0x7 and 0x6), so every view and
                // the registration are refreshed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.video.ui.video.VideoPageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.video.ui.video.VideoPageItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new view model re-reads the entity and both commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<com.dorrotix.video.entity.video.VideoPageEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<com.dorrotix.video.entity.video.VideoPageEntity> ViewModelEntity, int fieldId) {
        // ObservableField.set reports its change as BR._all, so only a new entity value marks 0x1.
        // Other field ids are ignored, and false signals that nothing needs rebinding.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits together under the lock means a change during this pass
            // sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        com.dorrotix.video.ui.video.VideoPageItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.dorrotix.video.entity.video.VideoPageEntity> viewModelEntity = null;
        com.dorrotix.video.entity.video.VideoPageEntity viewModelEntityGet = null;
        java.lang.String viewModelEntityTitle = null;
        java.lang.String viewModelEntityLiveTypeName = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnGoodsClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClick = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        viewModelEntity = viewModel.entity;
                    }
                    // Moves the listener to the current entity field, or drops it when the view
                    // model or its field is null. Sets on a replaced view model's field are then
                    // no longer seen.
                    updateRegistration(0, viewModelEntity);
                    if (viewModelEntity != null) {
                        viewModelEntityGet = viewModelEntity.get();
                    }
                    // Title and live type name come from the same entity value, so a null entity
                    // blanks both texts.
                    if (viewModelEntityGet != null) {
                        viewModelEntityTitle = viewModelEntityGet.getTitle();
                        viewModelEntityLiveTypeName = viewModelEntityGet.getLiveTypeName();
                    }
            }
            // Commands are plain fields. After only entity.set the flags are 0x1, and 0x1 & 0x6 is
            // 0, so both click listeners stay as they were.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        viewModelOnGoodsClick = viewModel.onGoodsClick;
                        viewModelOnItemClick = viewModel.onItemClick;
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityLiveTypeName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnGoodsClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
