/*
 * Binds a goods sale list screen's view model to a search box, a search button, a pull-to-refresh
 * layout, a RecyclerView and an included title binding. The search box is two-way: executeBindings
 * writes viewModel.content into it, and a text watcher writes edits back through
 * etSearchandroidTextAttrChanged. That watcher is installed on full invalidation. A dirty bitmask
 * records changes: bit 0 is content, bit 1 the list, bit 2 the included title, bit 3 a new view
 * model and bit 4 a full invalidation. executeBindings copies and clears the mask under the lock,
 * rereads only the flagged members and updates the matching views.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.BR;

public class StockActivityMyDisGoodsSaleBindingImpl extends StockActivityMyDisGoodsSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1–5 are tagged views, and 6 holds the included title
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title layout is included inside slot 1, the RelativeLayout, not inside the root.
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {6},
            new int[] {com.dorrotix.stock.R.layout.stock_include_title_trans});
        // Every view used here carries a binding tag, so no lookup by id is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    // Inverse Binding Event Handlers

    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the current search text into viewModel.content. When the view model or its
        // content field is null, the typed text goes nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsSaleViewModel viewModel = StockActivityMyDisGoodsSaleBindingImpl.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Setting content notifies slot 0, which marks 0x1 and writes the same text
                    // back to etSearch. The library setText leaves the view alone when the text is
                    // unchanged, so this round trip does not repeat.
                    viewModelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public StockActivityMyDisGoodsSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StockActivityMyDisGoodsSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: content (0), the list (1) and includeTitle (2).
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.etSearch.setTag(null);
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.refresh.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // The first bind also installs the text watcher and the RecyclerView managers, because
        // both depend on bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings (0x19, 0x1a, 0x18, 0x10),
                // because each one contains it.
                mDirtyFlags = 0x10L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n, matching the slots used by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsItemSaleViewModel>) object, fieldId);
            case 2 :
                return onChangeIncludeTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-object notification (BR._all) marks content dirty; other property ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsItemSaleViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding IncludeTitle, int fieldId) {
        // Bit 0x4 is in none of the read masks. A title change therefore only leads to a pass that
        // runs the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included title binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsSaleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass reread content, the list, the item binding and all three
            // commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; the view model's values reach the views only then.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen under the lock, so bits set during the bind survive for
            // the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentJavaLangStringGet = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsItemSaleViewModel> viewModelObservableList = null;
        com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsSaleViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.dis.sale.goods.StockMyDisGoodsItemSaleViewModel> viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSearchClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;

        // 0x1b is every bit except 0x4, so a title-only change skips all view-model reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 = content (0x1) | viewModel (0x8) | full (0x10). For example, after typing the
            // mask is 0x1, and 0x1 & 0x19 ≠ 0, so the text is read again.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    // Moves slot 0's observer to the current content field, or drops it when the
                    // view model is null.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentJavaLangStringGet = viewModelContent.get();
                    }
            }
            // 0x1a = list (0x2) | viewModel | full. The item binding is read with the list but has
            // no observer of its own.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    updateRegistration(1, viewModelObservableList);
            }
            // The three commands have no observers, so they are reread only on a view-model swap
            // or a full invalidation (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSearchClick
                        viewModelOnSearchClick = viewModel.onSearchClick;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentJavaLangStringGet);
        }
        // The watcher is attached only on full invalidation. It reads this.viewModel each time it
        // fires, so a later view-model swap needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The refresh and load-more commands are bound together; both are null when the view
            // model is null.
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, viewModelOnSearchClick, false);
        }
        // Runs the included title's pending bindings on every pass, after this layout's own views
        // are updated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): includeTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
