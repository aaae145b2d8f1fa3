/*
 * Links this module's nine layouts to their generated binding classes. A layout resource id is
 * first turned into a local constant from 1 to 9. getDataBinder then checks the root view's tag
 * against the expected "layout/<name>_0" string before it builds the matching binding. getLayoutId
 * goes the other way, from a tag to a resource id, and convertBrIdToString turns variable ids 0
 * and 1 into their names. collectDependencies returns four mappers from the libraries this module
 * uses.
 */
package com.dorrotix.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.video.databinding.ActivityUserDetailBindingImpl;
import com.dorrotix.video.databinding.FragmentMeBindingImpl;
import com.dorrotix.video.databinding.VideoActivityGoodsPageBindingImpl;
import com.dorrotix.video.databinding.VideoActivityVideoAddBindingImpl;
import com.dorrotix.video.databinding.VideoActivityVideoPageBindingImpl;
import com.dorrotix.video.databinding.VideoIncludeTitleBindingImpl;
import com.dorrotix.video.databinding.VideoIncludeTitleTransBindingImpl;
import com.dorrotix.video.databinding.VideoItemGoodsBindingImpl;
import com.dorrotix.video.databinding.VideoItemVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. In getDataBinder,
   * 0 therefore means the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYUSERDETAIL = 1;

  private static final int LAYOUT_FRAGMENTME = 2;

  private static final int LAYOUT_VIDEOACTIVITYGOODSPAGE = 3;

  private static final int LAYOUT_VIDEOACTIVITYVIDEOADD = 4;

  private static final int LAYOUT_VIDEOACTIVITYVIDEOPAGE = 5;

  private static final int LAYOUT_VIDEOINCLUDETITLE = 6;

  private static final int LAYOUT_VIDEOINCLUDETITLETRANS = 7;

  private static final int LAYOUT_VIDEOITEMGOODS = 8;

  private static final int LAYOUT_VIDEOITEMVIDEO = 9;

  /**
   * Keys are R.layout ids and values are the local constants above. The capacity of 9 matches the
   * nine entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_goods_page, LAYOUT_VIDEOACTIVITYGOODSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_video_add, LAYOUT_VIDEOACTIVITYVIDEOADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_video_page, LAYOUT_VIDEOACTIVITYVIDEOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_include_title, LAYOUT_VIDEOINCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_include_title_trans, LAYOUT_VIDEOINCLUDETITLETRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item_goods, LAYOUT_VIDEOITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_item_video, LAYOUT_VIDEOITEMVIDEO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 fits the four mappers added below, one each from the data binding base
    // adapters, mvvmhabit and the two bindingcollectionadapter2 packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_me gives 2 and reaches the FragmentMeBindingImpl case. A
    // layout id from elsewhere gives the default 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must have a tagged root view; an untagged one is a RuntimeException here
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast. A tag that does not match, such as another layout's tag, throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOACTIVITYGOODSPAGE: {
          if ("layout/video_activity_goods_page_0".equals(tag)) {
            return new VideoActivityGoodsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_activity_goods_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOACTIVITYVIDEOADD: {
          if ("layout/video_activity_video_add_0".equals(tag)) {
            return new VideoActivityVideoAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_activity_video_add is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOACTIVITYVIDEOPAGE: {
          if ("layout/video_activity_video_page_0".equals(tag)) {
            return new VideoActivityVideoPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_activity_video_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOINCLUDETITLE: {
          if ("layout/video_include_title_0".equals(tag)) {
            return new VideoIncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOINCLUDETITLETRANS: {
          if ("layout/video_include_title_trans_0".equals(tag)) {
            return new VideoIncludeTitleTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_include_title_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMGOODS: {
          if ("layout/video_item_goods_0".equals(tag)) {
            return new VideoItemGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMVIDEO: {
          if ("layout/video_item_video_0".equals(tag)) {
            return new VideoItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_item_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/video_item_video_0" gives R.layout.video_item_video. Any other string
    // gives null from the HashMap, which is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. Otherwise only the first view's tag is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so after the tag check the method returns null for every layout
      // id.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * The keys match the constants in BR, and the capacity of 2 matches the two entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    /**
     * The private constructor means the class is only used for its static sKeys.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps each tag string that getDataBinder accepts back to its layout resource id, and is the
     * table behind getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/video_activity_goods_page_0", R.layout.video_activity_goods_page);
      sKeys.put("layout/video_activity_video_add_0", R.layout.video_activity_video_add);
      sKeys.put("layout/video_activity_video_page_0", R.layout.video_activity_video_page);
      sKeys.put("layout/video_include_title_0", R.layout.video_include_title);
      sKeys.put("layout/video_include_title_trans_0", R.layout.video_include_title_trans);
      sKeys.put("layout/video_item_goods_0", R.layout.video_item_goods);
      sKeys.put("layout/video_item_video_0", R.layout.video_item_video);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
