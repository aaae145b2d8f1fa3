/*
 * Holds the state a ViewPager binds to: an observable list of page view models, each inflated with
 * item_viewpager under the viewModel variable, page titles taken from each item's text, and an
 * adapter instance. It also exposes an item-click event and a page-selected command for the view.
 */
package com.dorrotix.task.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dorrotix.task.BR;
import com.dorrotix.task.R;
import com.dorrotix.task.ui.adapter.ViewPagerBindingAdapter;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeViewModel extends BaseViewModel {
    public SingleLiveEvent<String> itemClickEvent = new SingleLiveEvent<>();
    public ObservableList<ViewPagerItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<ViewPagerItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_viewpager);
    /**
     * The position argument is ignored; each tab title is the item's own text.
     */
    public final BindingViewPagerAdapter.PageTitles<ViewPagerItemViewModel> pageTitles = (position, item) -> item.text;
    public ViewPagerBindingAdapter adapter = new ViewPagerBindingAdapter();
    public BindingCommand<Integer> onPageSelectedCommand;

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }
}
