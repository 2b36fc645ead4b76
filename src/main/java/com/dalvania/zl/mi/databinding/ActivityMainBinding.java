/*
 * Declares the container, image and web views of activity_main as non-null fields that the
 * constructor assigns once; a subclass maps them from the inflated layout and passes them up with
 * the observed field count.
 */
package com.dalvania.zl.mi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.soldevel.sdk.ui.SoldeVelWebView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SoldeVelWebView webView;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView imageView, SoldeVelWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.webView = webView;
  }
}
