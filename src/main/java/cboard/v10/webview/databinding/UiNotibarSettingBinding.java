/*
 * Binds the notification bar settings layout, a LinearLayout root that holds a back button, a
 * switch, an inner LinearLayout and a text view, to typed fields. Either inflate overload inflates
 * the layout and passes the root to bind. bind checks the four children in a fixed order, builds
 * the holder only when all of them exist, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package cboard.v10.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cboard.v10.webview.R;

public final class UiNotibarSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SwitchCompat swNotibar;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind; its fields are final and fixed to the tree that was
   * bound.
   */
  private UiNotibarSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout linearLayout, @NonNull SwitchCompat swNotibar,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.linearLayout = linearLayout;
    this.swNotibar = swNotibar;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiNotibarSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiNotibarSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so a null parent together with
    // attachToParent true fails at addView; when parent is given, it still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.ui_notibar_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiNotibarSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Two of the resource ids use underscores, btn_back and sw_notibar, while the fields are
      // camelCase, so a failure message shows the resource form, for example one ending in
      // id/btn_back, rather than the field name.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The inner container is looked up by id like any other child, so a layout that renames it
      // fails binding even though nothing else in this class depends on it.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.sw_notibar;
      SwitchCompat swNotibar = ViewBindings.findChildViewById(rootView, id);
      if (swNotibar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when the back button, the inner layout, the switch and textView3 were all
      // found, in that order; a root that is not a LinearLayout throws ClassCastException here
      // rather than earlier.
      return new UiNotibarSettingBinding((LinearLayout) rootView, btnBack, linearLayout, swNotibar,
          textView3);
    }
    // id still holds the lookup that failed; if btn_back and textView3 are both absent, only
    // btn_back is reported, because checking stops at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
