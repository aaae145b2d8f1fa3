/*
 * Binds the goods screen to a StockMyDisGoodsViewModel. The search EditText is two-way bound to
 * viewModel.content, a TextView shows viewModel.num, and the RecyclerView shows observableList
 * with itemBinding. The search icon and the refresh layout are wired to the model's commands.
 * Changes to the model or to its observed fields set bits in mDirtyFlags, as the flag mapping
 * lists, and request a rebind; executeBindings takes and clears the bits and updates only the
 * matching views. Typing flows back through the inverse listener into content, and the included
 * title is invalidated and executed alongside.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivityMyDisGoodsBindingImpl extends StockActivityMyDisGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: views 0 to 6 and the included title at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The inner LinearLayout in slot 1 includes the translucent title layout, whose binding
        // goes into slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {7},
            new int[] {R.layout.stock_include_title_trans});
        // No id-only views are registered for this layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
        /**
         * Runs when the EditText text changes once the watcher is installed; it copies the text
         * into viewModel.content and does nothing when the model or that field is null.
         */
        private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
                boolean viewModelJavaLangObjectNull = false;
                androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
                com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsViewModel viewModel = mViewModel;
                boolean viewModelContentJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelContent = viewModel.content;

                    viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                    if (viewModelContentJavaLangObjectNull) {




                        // Setting content fires its change callback, which sets bit 0x1 and
                        // schedules a pass that writes the same text back to etSearch.
                        viewModelContent.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.num
        flag 2 (0x4L): viewModel.observableList
        flag 3 (0x8L): myGoodsTitle
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial bind
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public StockActivityMyDisGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StockActivityMyDisGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields, ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[4]
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        // Registers the included title as a child of this binding.
        setContainedBinding(this.myGoodsTitle);
        this.refresh.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watcher and the RecyclerView
        // managers.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, the initial-bind bit. Every mask in executeBindings includes it, so both
     * the full refresh and the one-time setup run again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        myGoodsTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included title still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myGoodsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel variable is accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x10, which every field mask except the bare 0x20 setup mask covers. Content, num, the
     * list and the three commands are re-read, but the watcher and RecyclerView managers are not
     * reinstalled.
     */
    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        myGoodsTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes each local field id to its dirty-bit handler; ids outside 0 to 3 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsItemViewModel>) object, fieldId);
            case 3 :
                return onChangeMyGoodsTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id an ObservableField reports when set; the following three
     * handlers do the same for bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNum(androidx.databinding.ObservableField<java.lang.String> ViewModelNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyGoodsTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding MyGoodsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: typing sets content, so the flags are 0x1. The 0x37 and 0x31 checks pass, content
     * is re-read and etSearch refreshed, while num, the list and the commands are skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock, so bits set during the pass wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelNumGet = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsItemViewModel> viewModelObservableList = null;
        com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.dis.supply.goods.StockMyDisGoodsItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNum = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;

        // 0x37 is every bit except 0x8, so a change reported only by the title binding reads no
        // model field.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelContent = viewModel.content;
                    }
                    // Registers the field the model now holds, null included, under local id 0, so
                    // its changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelNum = viewModel.num;
                    }
                    updateRegistration(1, viewModelNum);


                    if (viewModelNum != null) {
                        viewModelNumGet = viewModelNum.get();
                    }
            }
            // The item binding is read together with the list because the adapter needs both,
            // though only the list is observed.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelObservableList = viewModel.observableList;
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(2, viewModelObservableList);
            }
            // The commands are plain fields, not observables, so they are read only on a new model
            // or a full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {



                        if (viewModel != null) {
                            viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                            viewModelOnSearchClick = viewModel.onSearchClick;
                            viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        }
            }
        }
        // Runs before the watcher is installed in the same pass, so on the first bind the initial
        // text is not echoed back through the inverse listener.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentGet);
        }
        // One-time setup, run only on full invalidation: installs the watcher that calls the
        // inverse listener, plus a linear layout manager and horizontal dividers for the list.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView6, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView6, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNumGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelOnSearchClick, false);
            // One pair of commands handles both pull-to-refresh and load-more; with a null model,
            // null commands are passed.
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // Applies the included title's pending bindings at the end of each pass.
        executeBindingsOn(myGoodsTitle);
    }
}
