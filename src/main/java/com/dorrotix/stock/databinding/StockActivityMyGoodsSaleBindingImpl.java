/*
 * Keeps the views of a searchable, refreshable goods list in step with a
 * StockMyGoodsSaleViewModel, both ways for the search text. Each change is recorded as a bit in
 * mDirtyFlags. The bits are set by setViewModel, by invalidateAll, and by the onChange handlers
 * that onFieldChange dispatches to. executeBindings later takes and clears those bits and pushes
 * only the matching values into the EditText, the RecyclerView, the refresh layout and the search
 * button. Typed text flows back through the inverse listener into viewModel.content, and the
 * included title binding shares this binding's lifecycle owner, invalidation and execution.
 */
package com.dorrotix.stock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotix.stock.BR;
import com.dorrotix.stock.R;

public class StockActivityMyGoodsSaleBindingImpl extends StockActivityMyGoodsSaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots are mapped in all; slot 6 is the title layout included inside the
        // RelativeLayout at slot 1, so mapBindings returns its binding object there rather than a
        // plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"stock_include_title_trans"},
            new int[] {6},
            new int[] {R.layout.stock_include_title_trans});
        // The tab layout has no expression, only an id, so it is mapped by that id into slot 7 to
        // reach the tablayout field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RecyclerView mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the search text changes: reads the EditText's current text and stores it in
        // viewModel.content; if the view model or its content field is null, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            String textString = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel.content
            androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel
            com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsSaleViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // When the value changes, the field notifies its listener, so
                    // onChangeViewModelContent sets flag 0x1 and a later pass writes that text
                    // back to the EditText.
                    viewModelContent.set(((java.lang.String) (textString)));
                }
            }
        }
    };
    /* Dirty flags:
        0x1L: viewModel.content
        0x2L: viewModel.observableList
        0x4L: myGoodsTitle
        0x8L: viewModel
        0x10L: invalidateAll()
    */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns the 8-slot array that the private constructor
     * unpacks.
     */
    public StockActivityMyGoodsSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed up is the number of local observable ids, 0 to 2, matching the cases in
     * onFieldChange; slot indices must agree with the static tables above, and slots 0, 1 and 5
     * stay private while the rest become base-class fields.
     */
    private StockActivityMyGoodsSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are mapped, the binding tags used to find them are cleared.
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // Makes this binding the container of the title binding, whose invalidation and execution
        // are then driven from here.
        setContainedBinding(this.myGoodsTitle);
        this.refresh.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // A full invalidate is needed first because the text watcher and the RecyclerView setup
        // only run under flag 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: every mask in executeBindings contains
                // 0x10, e.g. 0x19 & 0x10 is nonzero, so all values are re-read.
                mDirtyFlags = 0x10L;
        }
        myGoodsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any own flag is set or, failing that, if the included title
            // binding still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myGoodsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the id given at updateRegistration time to its handler: 0 for content, 1 for the
        // item list, 2 for the title binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsItemSaleViewModel>) object, fieldId);
            case 2 :
                return onChangeMyGoodsTitle((com.dorrotix.stock.databinding.StockIncludeTitleTransBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag; any other field id returns false,
        // so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsItemSaleViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyGoodsTitle(com.dorrotix.stock.databinding.StockIncludeTitleTransBinding MyGoodsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are updated
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        androidx.databinding.ObservableList<com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsItemSaleViewModel> viewModelObservableList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onSearchClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand onLoadMoreCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsItemSaleViewModel> viewModelItemBinding = null;
        com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsSaleViewModel viewModel = mViewModel;

        // 0x1b is content, list, view model and invalidate-all; the title bit 0x4 alone reads
        // nothing. Each inner mask adds 0x8 and 0x10 to its own bit: a new view model re-reads
        // everything, while a content change (0x1) re-reads only the text, as 0x1 & 0x1a and 0x1 &
        // 0x18 are both 0.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Moves listener id 0 onto the current content field; a null here drops the
                // listener on any earlier field.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Moves listener id 1 onto the current item list, or drops it when there is none.
                updateRegistration(1, viewModelObservableList);
            }
            // The three commands have no listener of their own and are re-read only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onSearchClick
                    onSearchClick = viewModel.onSearchClick;
                    // read viewModel.onRefreshCommand
                    onRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadMoreCommand
                    onLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher sends each edit to etSearchandroidTextAttrChanged; the RecyclerView gets
            // a linear layout manager and the horizontal line manager once.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers.linear());
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView5, me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LineManagers.horizontal());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Item binding and list are handed over together, so both are renewed whenever the
            // list or the view model changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no view model all three commands are null when handed to the refresh layout and
            // tvSearch.
            me.goldze.mvvmhabit.binding.viewadapter.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refresh, onRefreshCommand, onLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvSearch, onSearchClick, false);
        }
        // The included title runs its own pending bindings after this layout's; no mask above
        // tests flag 0x4.
        executeBindingsOn(myGoodsTitle);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so both follow one lifecycle.
        myGoodsTitle.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsSaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrotix.stock.ui.stock.sale.goods.StockMyGoodsSaleViewModel ViewModel) {
        // Flag 0x8 makes the next executeBindings re-read every view-model value;
        // notifyPropertyChanged informs observers of this binding's viewModel property, and
        // requestRebind schedules that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
