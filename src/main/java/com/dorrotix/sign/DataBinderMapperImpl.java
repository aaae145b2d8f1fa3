/*
 * Maps this module's four layouts to their binding classes. getDataBinder turns a layout resource
 * id into a local constant, checks the root view's tag against the exact tag expected for that
 * layout, and constructs the matching binding. getLayoutId does the reverse, from tag to resource
 * id. collectDependencies lists the library mappers that the data binding runtime loads alongside
 * this one. convertBrIdToString turns variable ids back into names.
 */
package com.dorrotix.sign;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.sign.databinding.ActivityLoginCBindingImpl;
import com.dorrotix.sign.databinding.ActivityLoginCustomerBindingImpl;
import com.dorrotix.sign.databinding.ActivityLoginCustomer2BindingImpl;
import com.dorrotix.sign.databinding.IncludeTitleCBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks a
   * layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYLOGINC = 1;

  private static final int LAYOUT_ACTIVITYLOGINCUSTOMER = 2;

  private static final int LAYOUT_ACTIVITYLOGINCUSTOMER2 = 3;

  private static final int LAYOUT_INCLUDETITLEC = 4;

  /**
   * Keyed by R.layout resource id, valued by the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_c, LAYOUT_ACTIVITYLOGINC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_customer, LAYOUT_ACTIVITYLOGINCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_customer2, LAYOUT_ACTIVITYLOGINCUSTOMER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_c, LAYOUT_INCLUDETITLEC);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null, because SparseArray.get returns null for missing keys.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout gives 0, skips the block and returns null, leaving the layout to other
    // mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must equal the exact string expected for the layout; any other tag throws
      // IllegalArgumentException rather than building a binding on the wrong views.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINC: {
          if ("layout/activity_login_c_0".equals(tag)) {
            return new ActivityLoginCBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_c is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCUSTOMER: {
          if ("layout/activity_login_customer_0".equals(tag)) {
            return new ActivityLoginCustomerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCUSTOMER2: {
          if ("layout/activity_login_customer2_0".equals(tag)) {
            return new ActivityLoginCustomer2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_customer2 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEC: {
          if ("layout/include_title_c_0".equals(tag)) {
            return new IncludeTitleCBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_title_c is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // None of the four layouts is handled by this multi-root overload, so after the tag check it
    // always returns null, except that a first view without a tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder, so the name table is built only on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId; its keys are the same tags checked in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_login_c_0", R.layout.activity_login_c);
      sKeys.put("layout/activity_login_customer_0", R.layout.activity_login_customer);
      sKeys.put("layout/activity_login_customer2_0", R.layout.activity_login_customer2);
      sKeys.put("layout/include_title_c_0", R.layout.include_title_c);
    }
  }
}
