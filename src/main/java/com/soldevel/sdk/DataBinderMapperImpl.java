/*
 * Maps each of the fourteen layouts in this package to its generated data binding class, and maps
 * tag strings back to layout ids, for the AndroidX data binding runtime. A public R.layout id is
 * first turned into a private local id through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching BindingImpl is
 * built. getLayoutId runs the reverse path through InnerLayoutIdLookup, and convertBrIdToString
 * names the property ids declared in BR. All lookup tables are filled once in static initializers
 * and are only read afterward in this class.
 */
package com.soldevel.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevel.sdk.databinding.ActivityDhWebBindingImpl;
import com.soldevel.sdk.databinding.AdapterDhTopUpRecordItemBindingImpl;
import com.soldevel.sdk.databinding.AdapterDhUserWalletItemBindingImpl;
import com.soldevel.sdk.databinding.DialogDhAttestationMainBindingImpl;
import com.soldevel.sdk.databinding.DialogDhForgotPwdBindingImpl;
import com.soldevel.sdk.databinding.DialogDhForgotPwdDialog1BindingImpl;
import com.soldevel.sdk.databinding.DialogDhLoginViewBindingImpl;
import com.soldevel.sdk.databinding.DialogDhPayAffirmBindingImpl;
import com.soldevel.sdk.databinding.DialogDhPayBindingImpl;
import com.soldevel.sdk.databinding.DialogDhPayResultBindingImpl;
import com.soldevel.sdk.databinding.DialogDhRegisterBindingImpl;
import com.soldevel.sdk.databinding.DialogDhServicePhoneBindingImpl;
import com.soldevel.sdk.databinding.DialogDhTopUpRecordBindingImpl;
import com.soldevel.sdk.databinding.DialogDhWalletTopupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14 and none equals 0, so a 0 from the SparseIntArray lookup can stand
   * for a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYDHWEB = 1;

  private static final int LAYOUT_ADAPTERDHTOPUPRECORDITEM = 2;

  private static final int LAYOUT_ADAPTERDHUSERWALLETITEM = 3;

  private static final int LAYOUT_DIALOGDHATTESTATIONMAIN = 4;

  private static final int LAYOUT_DIALOGDHFORGOTPWD = 5;

  private static final int LAYOUT_DIALOGDHFORGOTPWDDIALOG1 = 6;

  private static final int LAYOUT_DIALOGDHLOGINVIEW = 7;

  private static final int LAYOUT_DIALOGDHPAY = 8;

  private static final int LAYOUT_DIALOGDHPAYAFFIRM = 9;

  private static final int LAYOUT_DIALOGDHPAYRESULT = 10;

  private static final int LAYOUT_DIALOGDHREGISTER = 11;

  private static final int LAYOUT_DIALOGDHSERVICEPHONE = 12;

  private static final int LAYOUT_DIALOGDHTOPUPRECORD = 13;

  private static final int LAYOUT_DIALOGDHWALLETTOPUP = 14;

  /**
   * Keyed by R.layout id and valued by the local ids above; the initial capacity of 14 matches the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // A layout added here also needs a case in the first getDataBinder switch and a tag entry in
    // InnerLayoutIdLookup. Without the case it falls through to a null binding, and without the
    // tag entry getLayoutId returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dh_web, LAYOUT_ACTIVITYDHWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dh_top_up_record_item, LAYOUT_ADAPTERDHTOPUPRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dh_user_wallet_item, LAYOUT_ADAPTERDHUSERWALLETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_attestation_main, LAYOUT_DIALOGDHATTESTATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_forgot_pwd, LAYOUT_DIALOGDHFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_forgot_pwd_dialog1, LAYOUT_DIALOGDHFORGOTPWDDIALOG1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_login_view, LAYOUT_DIALOGDHLOGINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_pay, LAYOUT_DIALOGDHPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_pay_affirm, LAYOUT_DIALOGDHPAYAFFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_pay_result, LAYOUT_DIALOGDHPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_register, LAYOUT_DIALOGDHREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_service_phone, LAYOUT_DIALOGDHSERVICEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_top_up_record, LAYOUT_DIALOGDHTOPUPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dh_wallet_topup, LAYOUT_DIALOGDHWALLETTOPUP);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.dialog_dh_pay maps to local
   * id 8 and selects the LAYOUT_DIALOGDHPAY case. If the view's tag equals
   * "layout/dialog_dh_pay_0" it returns a new DialogDhPayBindingImpl; any other tag throws
   * IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which fails the check below and leads to the
    // null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a null tag there is an error rather than a
      // fallthrough to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDHWEB: {
          // Calling equals on the literal lets a tag of any type be compared without a cast; a
          // non-matching tag simply reaches the throw.
          if ("layout/activity_dh_web_0".equals(tag)) {
            return new ActivityDhWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_dh_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDHTOPUPRECORDITEM: {
          if ("layout/adapter_dh_top_up_record_item_0".equals(tag)) {
            return new AdapterDhTopUpRecordItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dh_top_up_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDHUSERWALLETITEM: {
          if ("layout/adapter_dh_user_wallet_item_0".equals(tag)) {
            return new AdapterDhUserWalletItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dh_user_wallet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHATTESTATIONMAIN: {
          if ("layout/dialog_dh_attestation_main_0".equals(tag)) {
            return new DialogDhAttestationMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_attestation_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHFORGOTPWD: {
          if ("layout/dialog_dh_forgot_pwd_0".equals(tag)) {
            return new DialogDhForgotPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_forgot_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHFORGOTPWDDIALOG1: {
          if ("layout/dialog_dh_forgot_pwd_dialog1_0".equals(tag)) {
            return new DialogDhForgotPwdDialog1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_forgot_pwd_dialog1 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHLOGINVIEW: {
          if ("layout/dialog_dh_login_view_0".equals(tag)) {
            return new DialogDhLoginViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_login_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHPAY: {
          if ("layout/dialog_dh_pay_0".equals(tag)) {
            return new DialogDhPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHPAYAFFIRM: {
          if ("layout/dialog_dh_pay_affirm_0".equals(tag)) {
            return new DialogDhPayAffirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_pay_affirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHPAYRESULT: {
          if ("layout/dialog_dh_pay_result_0".equals(tag)) {
            return new DialogDhPayResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHREGISTER: {
          if ("layout/dialog_dh_register_0".equals(tag)) {
            return new DialogDhRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_register is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHSERVICEPHONE: {
          if ("layout/dialog_dh_service_phone_0".equals(tag)) {
            return new DialogDhServicePhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_service_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHTOPUPRECORD: {
          if ("layout/dialog_dh_top_up_record_0".equals(tag)) {
            return new DialogDhTopUpRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_top_up_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDHWALLETTOPUP: {
          if ("layout/dialog_dh_wallet_topup_0".equals(tag)) {
            return new DialogDhWalletTopupBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dh_wallet_topup is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. No layout has a case here, so after checking that the first view carries a
   * tag it returns null for every input that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the binding path: turns a root tag such as "layout/dialog_dh_register_0" into
   * R.layout.dialog_dh_register. Null and unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialized on first use, so its map is built only when a tag
    // lookup is first made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id; for example, 1 gives "action", and ids other than 0 and
   * 1 give null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Adds the mapper from the AndroidX base adapters library as this mapper's one dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the constants in BR, so both must change together or convertBrIdToString returns null
   * or a stale name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string and holding public R.layout ids
   * rather than local ids. Its keys must equal the strings checked in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_dh_web_0", R.layout.activity_dh_web);
      sKeys.put("layout/adapter_dh_top_up_record_item_0", R.layout.adapter_dh_top_up_record_item);
      sKeys.put("layout/adapter_dh_user_wallet_item_0", R.layout.adapter_dh_user_wallet_item);
      sKeys.put("layout/dialog_dh_attestation_main_0", R.layout.dialog_dh_attestation_main);
      sKeys.put("layout/dialog_dh_forgot_pwd_0", R.layout.dialog_dh_forgot_pwd);
      sKeys.put("layout/dialog_dh_forgot_pwd_dialog1_0", R.layout.dialog_dh_forgot_pwd_dialog1);
      sKeys.put("layout/dialog_dh_login_view_0", R.layout.dialog_dh_login_view);
      sKeys.put("layout/dialog_dh_pay_0", R.layout.dialog_dh_pay);
      sKeys.put("layout/dialog_dh_pay_affirm_0", R.layout.dialog_dh_pay_affirm);
      sKeys.put("layout/dialog_dh_pay_result_0", R.layout.dialog_dh_pay_result);
      sKeys.put("layout/dialog_dh_register_0", R.layout.dialog_dh_register);
      sKeys.put("layout/dialog_dh_service_phone_0", R.layout.dialog_dh_service_phone);
      sKeys.put("layout/dialog_dh_top_up_record_0", R.layout.dialog_dh_top_up_record);
      sKeys.put("layout/dialog_dh_wallet_topup_0", R.layout.dialog_dh_wallet_topup);
    }
  }
}
