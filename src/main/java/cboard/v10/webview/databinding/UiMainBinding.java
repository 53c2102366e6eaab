/*
 * Binds the main screen layout, a ConstraintLayout that holds a WebView and a floating action
 * button, to typed fields. The inflate overloads inflate the layout and hand the root to bind,
 * which finds both children by id and builds the holder, or throws naming the first one that is
 * missing.
 */
package cboard.v10.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cboard.v10.webview.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class UiMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btNotibarSetting;

  @NonNull
  public final WebView webview;

  /**
   * Private, so every instance comes from bind with both children already confirmed non-null.
   */
  private UiMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btNotibarSetting, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btNotibarSetting = btNotibarSetting;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true; a non-null parent still provides layout parameters even when not attached.
    View root = inflater.inflate(R.layout.ui_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The button is looked up before the WebView, so when both are absent the exception names
      // btNotibarSetting.
      id = R.id.btNotibarSetting;
      FloatingActionButton btNotibarSetting = ViewBindings.findChildViewById(rootView, id);
      if (btNotibarSetting == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Unlike the notification holders, the root gets no public field of its own and is reachable
      // only through getRoot; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new UiMainBinding((ConstraintLayout) rootView, btNotibarSetting, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
