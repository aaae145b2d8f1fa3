/*
 * Maps the catering module's layouts to their binding classes for Android data binding. A static
 * table turns each R.layout id into a local constant from 1 to 15. getDataBinder switches on that
 * constant, checks the root view's tag against the expected "layout/..._0" string and only then
 * builds the matching binding, returning null for layouts it does not know. collectDependencies
 * returns the library mappers, and the two inner classes give reverse lookups from variable ids to
 * names and from tag strings to layout ids. All tables are filled in static initializers and only
 * read afterwards.
 */
package com.dorrotix.catering;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.catering.databinding.CateringActivityConfigBindingImpl;
import com.dorrotix.catering.databinding.CateringActivityOrderBindingImpl;
import com.dorrotix.catering.databinding.CateringActivityOrderDetailsBindingImpl;
import com.dorrotix.catering.databinding.CateringActivitySeatBindingImpl;
import com.dorrotix.catering.databinding.CateringActivitySeatDetailsBindingImpl;
import com.dorrotix.catering.databinding.CateringActivitySeatSizeBindingImpl;
import com.dorrotix.catering.databinding.CateringActivitySeatTypeBindingImpl;
import com.dorrotix.catering.databinding.CateringIncludeTitleBindingImpl;
import com.dorrotix.catering.databinding.CateringIncludeTitleTransBindingImpl;
import com.dorrotix.catering.databinding.CateringItemOrderBindingImpl;
import com.dorrotix.catering.databinding.CateringItemOrderDetailsGoodsBindingImpl;
import com.dorrotix.catering.databinding.CateringItemOrderGoodsBindingImpl;
import com.dorrotix.catering.databinding.CateringItemSeatBindingImpl;
import com.dorrotix.catering.databinding.CateringItemSeatSizeBindingImpl;
import com.dorrotix.catering.databinding.CateringItemSeatTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder 0 means the layout is not one of this module's.
   */
  private static final int LAYOUT_CATERINGACTIVITYCONFIG = 1;

  private static final int LAYOUT_CATERINGACTIVITYORDER = 2;

  private static final int LAYOUT_CATERINGACTIVITYORDERDETAILS = 3;

  private static final int LAYOUT_CATERINGACTIVITYSEAT = 4;

  private static final int LAYOUT_CATERINGACTIVITYSEATDETAILS = 5;

  private static final int LAYOUT_CATERINGACTIVITYSEATSIZE = 6;

  private static final int LAYOUT_CATERINGACTIVITYSEATTYPE = 7;

  private static final int LAYOUT_CATERINGINCLUDETITLE = 8;

  private static final int LAYOUT_CATERINGINCLUDETITLETRANS = 9;

  private static final int LAYOUT_CATERINGITEMORDER = 10;

  private static final int LAYOUT_CATERINGITEMORDERDETAILSGOODS = 11;

  private static final int LAYOUT_CATERINGITEMORDERGOODS = 12;

  private static final int LAYOUT_CATERINGITEMSEAT = 13;

  private static final int LAYOUT_CATERINGITEMSEATSIZE = 14;

  private static final int LAYOUT_CATERINGITEMSEATTYPE = 15;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the initial capacity of
   * 15 matches the fifteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each layout put here needs a matching case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; a layout missing from this table makes getDataBinder return null for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_activity_config, LAYOUT_CATERINGACTIVITYCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_activity_order, LAYOUT_CATERINGACTIVITYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_activity_order_details, LAYOUT_CATERINGACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_activity_seat, LAYOUT_CATERINGACTIVITYSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_activity_seat_details, LAYOUT_CATERINGACTIVITYSEATDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_activity_seat_size, LAYOUT_CATERINGACTIVITYSEATSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_activity_seat_type, LAYOUT_CATERINGACTIVITYSEATTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_include_title, LAYOUT_CATERINGINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_include_title_trans, LAYOUT_CATERINGINCLUDETITLETRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_item_order, LAYOUT_CATERINGITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_item_order_details_goods, LAYOUT_CATERINGITEMORDERDETAILSGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_item_order_goods, LAYOUT_CATERINGITEMORDERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_item_seat, LAYOUT_CATERINGITEMSEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_item_seat_size, LAYOUT_CATERINGITEMSEATSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catering_item_seat_type, LAYOUT_CATERINGITEMSEATTYPE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four library mappers added below, each a separate DataBinderMapper
    // built fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the name for a binding-variable id, e.g. 1 gives "viewModel"; SparseArray.get
    // returns null for ids not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Resource ids not in the table map to 0, skip the switch and fall through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view is compared with the string expected for the layout; without a
      // tag no binding can be chosen, so a RuntimeException is thrown instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's exact tag and otherwise throws
      // IllegalArgumentException quoting the received tag. For example, resource
      // catering_item_seat maps to 13, and its view must carry "layout/catering_item_seat_0" to
      // get a CateringItemSeatBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_CATERINGACTIVITYCONFIG: {
          if ("layout/catering_activity_config_0".equals(tag)) {
            return new CateringActivityConfigBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_activity_config is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGACTIVITYORDER: {
          if ("layout/catering_activity_order_0".equals(tag)) {
            return new CateringActivityOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_activity_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGACTIVITYORDERDETAILS: {
          if ("layout/catering_activity_order_details_0".equals(tag)) {
            return new CateringActivityOrderDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGACTIVITYSEAT: {
          if ("layout/catering_activity_seat_0".equals(tag)) {
            return new CateringActivitySeatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_activity_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGACTIVITYSEATDETAILS: {
          if ("layout/catering_activity_seat_details_0".equals(tag)) {
            return new CateringActivitySeatDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_activity_seat_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGACTIVITYSEATSIZE: {
          if ("layout/catering_activity_seat_size_0".equals(tag)) {
            return new CateringActivitySeatSizeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_activity_seat_size is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGACTIVITYSEATTYPE: {
          if ("layout/catering_activity_seat_type_0".equals(tag)) {
            return new CateringActivitySeatTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_activity_seat_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGINCLUDETITLE: {
          if ("layout/catering_include_title_0".equals(tag)) {
            return new CateringIncludeTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGINCLUDETITLETRANS: {
          if ("layout/catering_include_title_trans_0".equals(tag)) {
            return new CateringIncludeTitleTransBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_include_title_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGITEMORDER: {
          if ("layout/catering_item_order_0".equals(tag)) {
            return new CateringItemOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGITEMORDERDETAILSGOODS: {
          if ("layout/catering_item_order_details_goods_0".equals(tag)) {
            return new CateringItemOrderDetailsGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_item_order_details_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGITEMORDERGOODS: {
          if ("layout/catering_item_order_goods_0".equals(tag)) {
            return new CateringItemOrderGoodsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_item_order_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGITEMSEAT: {
          if ("layout/catering_item_seat_0".equals(tag)) {
            return new CateringItemSeatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_item_seat is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGITEMSEATSIZE: {
          if ("layout/catering_item_seat_size_0".equals(tag)) {
            return new CateringItemSeatSizeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_item_seat_size is invalid. Received: " + tag);
        }
        case  LAYOUT_CATERINGITEMSEATTYPE: {
          if ("layout/catering_item_seat_type_0".equals(tag)) {
            return new CateringItemSeatTypeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for catering_item_seat_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each of the fifteen cases
    // either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check: a tag such as "layout/catering_activity_order_0" gives its
    // R.layout id, while null or an unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a tag missing from the map is turned into 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts with several root views; the tag is read from views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this method throws when views[0] has no tag
      // and otherwise returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Binding-variable ids to names, matching the constants in BR; the private constructor leaves
   * only the static table in use.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // A new binding variable needs an entry here, or convertBrIdToString returns null for its
      // id.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    private InnerBrLookup() {}
  }

  /**
   * Tag strings to R.layout ids for getLayoutId. The keys are the same strings getDataBinder
   * compares against, so both must change together when a layout is added or renamed.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Fifteen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, so every layout that
      // getDataBinder handles can also be found by its tag.
      sKeys.put("layout/catering_activity_config_0", R.layout.catering_activity_config);
      sKeys.put("layout/catering_activity_order_0", R.layout.catering_activity_order);
      sKeys.put("layout/catering_activity_order_details_0", R.layout.catering_activity_order_details);
      sKeys.put("layout/catering_activity_seat_0", R.layout.catering_activity_seat);
      sKeys.put("layout/catering_activity_seat_details_0", R.layout.catering_activity_seat_details);
      sKeys.put("layout/catering_activity_seat_size_0", R.layout.catering_activity_seat_size);
      sKeys.put("layout/catering_activity_seat_type_0", R.layout.catering_activity_seat_type);
      sKeys.put("layout/catering_include_title_0", R.layout.catering_include_title);
      sKeys.put("layout/catering_include_title_trans_0", R.layout.catering_include_title_trans);
      sKeys.put("layout/catering_item_order_0", R.layout.catering_item_order);
      sKeys.put("layout/catering_item_order_details_goods_0", R.layout.catering_item_order_details_goods);
      sKeys.put("layout/catering_item_order_goods_0", R.layout.catering_item_order_goods);
      sKeys.put("layout/catering_item_seat_0", R.layout.catering_item_seat);
      sKeys.put("layout/catering_item_seat_size_0", R.layout.catering_item_seat_size);
      sKeys.put("layout/catering_item_seat_type_0", R.layout.catering_item_seat_type);
    }

    private InnerLayoutIdLookup() {}
  }
}
