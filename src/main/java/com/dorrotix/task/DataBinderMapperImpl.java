/*
 * Resolves this module's seven layout resources to their concrete binding classes. getDataBinder
 * maps a resource id to a private constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before building the matching Impl. getLayoutId does the reverse lookup from a tag,
 * and convertBrIdToString turns a BR id into its name. collectDependencies returns the library
 * mappers that are used alongside this one.
 */
package com.dorrotix.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.task.databinding.FragmentHomeBindingImpl;
import com.dorrotix.task.databinding.ItemViewpagerBindingImpl;
import com.dorrotix.task.databinding.TaskActivityTaskDetailsBindingImpl;
import com.dorrotix.task.databinding.TaskActivityTaskListBindingImpl;
import com.dorrotix.task.databinding.TaskIncludeTitleBindingImpl;
import com.dorrotix.task.databinding.TaskIncludeTitleTransBindingImpl;
import com.dorrotix.task.databinding.TaskItemTaskListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTHOME = 1;

  private static final int LAYOUT_ITEMVIEWPAGER = 2;

  private static final int LAYOUT_TASKACTIVITYTASKDETAILS = 3;

  private static final int LAYOUT_TASKACTIVITYTASKLIST = 4;

  private static final int LAYOUT_TASKINCLUDETITLE = 5;

  private static final int LAYOUT_TASKINCLUDETITLETRANS = 6;

  private static final int LAYOUT_TASKITEMTASKLIST = 7;

  /**
   * Filled once in the static block, with capacity 7 for the seven layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_details, LAYOUT_TASKACTIVITYTASKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_activity_task_list, LAYOUT_TASKACTIVITYTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_include_title, LAYOUT_TASKINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_include_title_trans, LAYOUT_TASKINCLUDETITLETRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item_task_list, LAYOUT_TASKITEMTASKLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 4 matches the four library mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id other than 0 or 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, a resource id from another module gives 0, fails the check, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here needs a root tag; a missing tag is a hard error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          // The tag must be "layout/<name>_0". Any other tag throws IllegalArgumentException, and
          // the message includes the tag that was received.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGER: {
          if ("layout/item_viewpager_0".equals(tag)) {
            return new ItemViewpagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYTASKDETAILS: {
          if ("layout/task_activity_task_details_0".equals(tag)) {
            return new TaskActivityTaskDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_details is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKACTIVITYTASKLIST: {
          if ("layout/task_activity_task_list_0".equals(tag)) {
            return new TaskActivityTaskListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for task_activity_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKINCLUDETITLE: {
          if ("layout/task_include_title_0".equals(tag)) {
            return new TaskIncludeTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for task_include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKINCLUDETITLETRANS: {
          if ("layout/task_include_title_trans_0".equals(tag)) {
            return new TaskIncludeTitleTransBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for task_include_title_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKITEMTASKLIST: {
          if ("layout/task_item_task_list_0".equals(tag)) {
            return new TaskItemTaskListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for task_item_task_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout ends at the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag returns 0 instead of unboxing a null Integer.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested holder class: Java initializes it, and fills its table, only when it is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Capacity 7 matches the seven tag entries; each key is the same tag string that getDataBinder
     * checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/item_viewpager_0", R.layout.item_viewpager);
      sKeys.put("layout/task_activity_task_details_0", R.layout.task_activity_task_details);
      sKeys.put("layout/task_activity_task_list_0", R.layout.task_activity_task_list);
      sKeys.put("layout/task_include_title_0", R.layout.task_include_title);
      sKeys.put("layout/task_include_title_trans_0", R.layout.task_include_title_trans);
      sKeys.put("layout/task_item_task_list_0", R.layout.task_item_task_list);
    }
  }
}
