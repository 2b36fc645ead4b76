/*
 * Turns an inflated view of one of five app layouts into its binding object, and turns a root view
 * tag back into a layout id. getDataBinder first maps the resource id to a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag before building the binding.
 * getLayoutId uses the reverse string table in InnerLayoutIdLookup. Unknown layouts give null or
 * 0, and collectDependencies names the mappers that handle the rest.
 */
package com.dalvania.zl.mi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvania.zl.mi.databinding.ActivityMainBindingImpl;
import com.dalvania.zl.mi.databinding.ActivitySplashBindingImpl;
import com.dalvania.zl.mi.databinding.ActivityWebBindingImpl;
import com.dalvania.zl.mi.databinding.DialogCancelAgreementBindingImpl;
import com.dalvania.zl.mi.databinding.DialogQuitLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's layout resource ids and view tags to its generated binding classes, as
 * com.soldevel.sdk.DataBinderMapperImpl does for the SDK's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYWEB = 3;

  private static final int LAYOUT_DIALOGCANCELAGREEMENT = 4;

  private static final int LAYOUT_DIALOGQUITLOGIN = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_agreement, LAYOUT_DIALOGCANCELAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quit_login, LAYOUT_DIALOGQUITLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, a layout id from another module is absent, gives 0, skips the switch and
    // reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each of these layouts is matched through its root's tag, so a root without one cannot be
      // checked and the call fails instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The _0 suffix marks the root view; any other tag throws rather than building a binding
          // whose view casts were never checked against this layout.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELAGREEMENT: {
          if ("layout/dialog_cancel_agreement_0".equals(tag)) {
            return new DialogCancelAgreementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUITLOGIN: {
          if ("layout/dialog_quit_login_0".equals(tag)) {
            return new DialogQuitLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit_login is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the id, leaving it to another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This mapper builds no binding from several root views; it returns null for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, like an unknown one, maps to 0, which callers read as no layout.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup, so its table is built only when a tag lookup
    // is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id: this mapper keeps no names for binding variable ids.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the SDK's mapper, so the merged mapper that registers
    // this one can register them too and find their layouts there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldevel.sdk.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: root tag string to R.layout id; for example,
     * layout/activity_web_0 gives R.layout.activity_web.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_cancel_agreement_0", R.layout.dialog_cancel_agreement);
      sKeys.put("layout/dialog_quit_login_0", R.layout.dialog_quit_login);
    }
  }
}
