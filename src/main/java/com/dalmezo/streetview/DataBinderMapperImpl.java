/*
 * Turns a layout's root view into its data-binding object. A layout resource id is first mapped
 * through layoutCodes to a local code from 1 to 25; getDataBinder switches on that code, checks
 * that the root view's tag equals the expected "layout/<name>_0" string and builds the matching
 * binding class. getLayoutId goes the other way, from such a tag to the resource id, through a
 * holder map built on first use. convertBrIdToString knows only one id, and collectDependencies
 * names the androidx base adapters mapper as its single dependency. Both tables and the switch
 * must list the same layouts.
 */
package com.dalmezo.streetview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shijiejiejing.maidiwei.R;
import com.dalmezo.streetview.databinding.ActivityAboutBindingImpl;
import com.dalmezo.streetview.databinding.ActivityCompassBindingImpl;
import com.dalmezo.streetview.databinding.ActivityFeedbackBindingImpl;
import com.dalmezo.streetview.databinding.ActivityLoginBindingImpl;
import com.dalmezo.streetview.databinding.ActivityMainBindingImpl;
import com.dalmezo.streetview.databinding.ActivityPanoramaBindingImpl;
import com.dalmezo.streetview.databinding.ActivityPayBindingImpl;
import com.dalmezo.streetview.databinding.ActivityPoiStreetviewBindingImpl;
import com.dalmezo.streetview.databinding.ActivityQqBindingImpl;
import com.dalmezo.streetview.databinding.ActivityRegisterBindingImpl;
import com.dalmezo.streetview.databinding.ActivitySearchAndGlobalBindingImpl;
import com.dalmezo.streetview.databinding.ActivitySearchAndHometownBindingImpl;
import com.dalmezo.streetview.databinding.ActivitySearchAndPanoramaBindingImpl;
import com.dalmezo.streetview.databinding.ActivitySearchBindingImpl;
import com.dalmezo.streetview.databinding.ActivityShareBindingImpl;
import com.dalmezo.streetview.databinding.ActivityUserAgreementBindingImpl;
import com.dalmezo.streetview.databinding.ActivityVrBindingImpl;
import com.dalmezo.streetview.databinding.ActivityWelcomeBindingImpl;
import com.dalmezo.streetview.databinding.FragmentCompassBindingImpl;
import com.dalmezo.streetview.databinding.FragmentGradienterBindingImpl;
import com.dalmezo.streetview.databinding.FragmentHomeBindingImpl;
import com.dalmezo.streetview.databinding.FragmentHometownBindingImpl;
import com.dalmezo.streetview.databinding.FragmentPoiStreetViewBindingImpl;
import com.dalmezo.streetview.databinding.FragmentVistaBindingImpl;
import com.dalmezo.streetview.databinding.FragmentVrListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own; all state lives in static tables that are filled once and
 * only read afterward.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to a local code used by the switch in getDataBinder. Codes start
   * at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as an
   * unknown layout. The 25 is only an initial capacity.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(25);

  static {
    // Each code here must equal the case label that builds the same layout's binding; swapping two
    // numbers would test the wrong tag and throw for a correct view. Example:
    // R.layout.activity_pay maps to 7, and case 7 expects the tag "layout/activity_pay_0".
    layoutCodes.put(R.layout.activity_about, 1);
    layoutCodes.put(R.layout.activity_compass, 2);
    layoutCodes.put(R.layout.activity_feedback, 3);
    layoutCodes.put(R.layout.activity_login, 4);
    layoutCodes.put(R.layout.activity_main, 5);
    layoutCodes.put(R.layout.activity_panorama, 6);
    layoutCodes.put(R.layout.activity_pay, 7);
    layoutCodes.put(R.layout.activity_poi_streetview, 8);
    layoutCodes.put(R.layout.activity_qq, 9);
    layoutCodes.put(R.layout.activity_register, 10);
    layoutCodes.put(R.layout.activity_search, 11);
    layoutCodes.put(R.layout.activity_search_and_global, 12);
    layoutCodes.put(R.layout.activity_search_and_hometown, 13);
    layoutCodes.put(R.layout.activity_search_and_panorama, 14);
    layoutCodes.put(R.layout.activity_share, 15);
    layoutCodes.put(R.layout.activity_user_agreement, 16);
    layoutCodes.put(R.layout.activity_vr, 17);
    layoutCodes.put(R.layout.activity_welcome, 18);
    layoutCodes.put(R.layout.fragment_compass, 19);
    layoutCodes.put(R.layout.fragment_gradienter, 20);
    layoutCodes.put(R.layout.fragment_home, 21);
    layoutCodes.put(R.layout.fragment_hometown, 22);
    layoutCodes.put(R.layout.fragment_poi_street_view, 23);
    layoutCodes.put(R.layout.fragment_vista, 24);
    layoutCodes.put(R.layout.fragment_vr_list, 25);
  }

  /**
   * Builds the binding for a single root view. Unknown layout ids return null rather than
   * throwing; known ids require a tag on the view, and a tag that doesn't match the layout's
   * expected string is an error, not a null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // A layout id not in the table comes back as 0, so it skips straight to the null return below.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag cannot be matched, so this fails hard with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the layout's own string by equals, so only an exact match
      // builds a binding: with code 7 the tag "layout/activity_pay_0" yields
      // ActivityPayBindingImpl, while "layout/activity_pay_1" or another layout's tag throws
      // IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_panorama_0".equals(tag)) {
            return new ActivityPanoramaBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_poi_streetview_0".equals(tag)) {
            return new ActivityPoiStreetviewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_poi_streetview is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_qq_0".equals(tag)) {
            return new ActivityQqBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_qq is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  11: {
          // Code 11 is the plain search layout; its tag string is a prefix of the three search_and
          // tags below, but equals compares whole strings, so they never match each other.
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_search_and_global_0".equals(tag)) {
            return new ActivitySearchAndGlobalBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_and_global is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_search_and_hometown_0".equals(tag)) {
            return new ActivitySearchAndHometownBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_and_hometown is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/activity_search_and_panorama_0".equals(tag)) {
            return new ActivitySearchAndPanoramaBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_and_panorama is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_vr_0".equals(tag)) {
            return new ActivityVrBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vr is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_gradienter_0".equals(tag)) {
            return new FragmentGradienterBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gradienter is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_hometown_0".equals(tag)) {
            return new FragmentHometownBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hometown is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_poi_street_view_0".equals(tag)) {
            return new FragmentPoiStreetViewBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poi_street_view is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_vista_0".equals(tag)) {
            return new FragmentVistaBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vista is invalid. Received: " + tag);
        }
        // The last code in layoutCodes; a new layout needs a code 26 entry there, a case here and
        // a tag entry in InnerLayoutIdLookup.
        case  25: {
          if ("layout/fragment_vr_list_0".equals(tag)) {
            return new FragmentVrListBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vr_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutCodes; every known code returns or throws
    // inside its case.
    return null;
  }

  /**
   * Variant for a binding that spans several root views. Null or empty arrays return null at once;
   * otherwise only the first view's tag is checked, and the method returns null on every path that
   * does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other entries in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout resource id. A null tag or one not
   * in the table returns 0; for example "layout/fragment_home_0" returns R.layout.fragment_home.
   * Touching InnerLayoutIdLookup here is what first builds its map.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer; the null check comes first because unboxing a missing value
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is known, giving "_all"; any other id
   * returns null, since SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the base adapters
   * mapper from the androidx data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table; its one entry is created when convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout table, built on first use by getLayoutId. It must hold a
   * key for each layout in layoutCodes, written exactly as getDataBinder compares it, or
   * getLayoutId returns 0 for a tag that getDataBinder would accept.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string checked by the
      // matching case in getDataBinder.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_panorama_0", R.layout.activity_panorama);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_poi_streetview_0", R.layout.activity_poi_streetview);
      sKeys.put("layout/activity_qq_0", R.layout.activity_qq);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_and_global_0", R.layout.activity_search_and_global);
      sKeys.put("layout/activity_search_and_hometown_0", R.layout.activity_search_and_hometown);
      sKeys.put("layout/activity_search_and_panorama_0", R.layout.activity_search_and_panorama);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_vr_0", R.layout.activity_vr);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/fragment_compass_0", R.layout.fragment_compass);
      sKeys.put("layout/fragment_gradienter_0", R.layout.fragment_gradienter);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_hometown_0", R.layout.fragment_hometown);
      sKeys.put("layout/fragment_poi_street_view_0", R.layout.fragment_poi_street_view);
      sKeys.put("layout/fragment_vista_0", R.layout.fragment_vista);
      sKeys.put("layout/fragment_vr_list_0", R.layout.fragment_vr_list);
    }
  }
}
