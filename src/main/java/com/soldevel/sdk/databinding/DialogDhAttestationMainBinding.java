/*
 * Gives callers direct access to the attestation dialog's six views through final fields and binds
 * no variable. The constructor forwards the root and field count to ViewDataBinding, then stores
 * the views, so a subclass must pass them in parameter order.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDhAttestationMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText editIdCard;

  @NonNull
  public final EditText editRealName;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout layAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBtnAttestation;

  protected DialogDhAttestationMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editIdCard, EditText editRealName, ImageView imgSelect,
      LinearLayout layAgreement, TextView tvAgreement, TextView tvBtnAttestation) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding;
    // the implementing subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editIdCard = editIdCard;
    this.editRealName = editRealName;
    this.imgSelect = imgSelect;
    this.layAgreement = layAgreement;
    this.tvAgreement = tvAgreement;
    this.tvBtnAttestation = tvBtnAttestation;
  }
}
