/*
 * Declares the back button, title and web view of the SDK's activity_dh_web layout as non-null
 * fields; the protected constructor assigns them once, in that order.
 */
package com.soldevel.sdk.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDhWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  protected ActivityDhWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
