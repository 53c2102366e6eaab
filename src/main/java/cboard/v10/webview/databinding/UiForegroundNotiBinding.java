/*
 * Wraps a notification layout of three text views in a typed holder, created either by inflating
 * the layout or by binding a root that was already inflated. Both inflate overloads end in bind,
 * which looks up each child by id and builds the holder, or throws when a view is absent. The root
 * RelativeLayout is reachable two ways, through getRoot and through rootLayout, and both give the
 * same object.
 */
package cboard.v10.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cboard.v10.webview.R;

public final class UiForegroundNotiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvItemStatus;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already checked every reference for null.
   */
  private UiForegroundNotiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvItemStatus,
      @NonNull TextView tvItemTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvItemStatus = tvItemStatus;
    this.tvItemTitle = tvItemTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiForegroundNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiForegroundNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so a non-null parent still supplies
    // layout parameters while the caller decides on attaching; parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.ui_foreground_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiForegroundNotiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root view doubles as rootLayout, so it is cast rather than searched for; a root that
      // is not a RelativeLayout fails here with ClassCastException before any lookup runs.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvItemStatus;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UiForegroundNotiBinding((RelativeLayout) rootView, rootLayout, tvItemStatus,
          tvItemTitle, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that view; for example, if
    // tvItemStatus is found but tvItemTitle is not, the exception reports tvItemTitle and tvTitle
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
