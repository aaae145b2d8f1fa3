/*
 * Binds a list of ViewPagerItemViewModel items to pager pages, taking all its behavior from
 * BindingViewPagerAdapter.
 */
package com.dorrotix.task.ui.adapter;

import com.dorrotix.task.ui.viewmodel.ViewPagerItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class ViewPagerBindingAdapter extends BindingViewPagerAdapter<ViewPagerItemViewModel> {
}
