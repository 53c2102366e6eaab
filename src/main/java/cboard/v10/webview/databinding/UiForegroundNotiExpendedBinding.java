/*
 * Wraps an expanded notification layout in one typed holder: a LinearLayout root, ten numbered
 * item containers, ten numbered title views, ten numbered status views and one tvTitle. The layout
 * can be inflated through either inflate overload, or an existing root can be handed to bind. bind
 * resolves every view by id in a fixed order and builds the holder only when all of them are
 * present, so holders from this class never carry a null field. The first absent id ends the
 * search and becomes the text of a NullPointerException.
 */
package cboard.v10.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cboard.v10.webview.R;

/**
 * All fields are final and set once by the private constructor, so a holder describes exactly the
 * view tree it was bound to, and a re-inflated layout needs a new holder.
 */
public final class UiForegroundNotiExpendedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as expandedRootLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandedRootLayout;

  /**
   * The numbered containers run from 1 to 10, but they are declared and passed in text order, so
   * 10 sits between 1 and 2; code that walks them by number has to map each index to its field
   * itself.
   */
  @NonNull
  public final RelativeLayout itemRoot1;

  @NonNull
  public final RelativeLayout itemRoot10;

  @NonNull
  public final RelativeLayout itemRoot2;

  @NonNull
  public final RelativeLayout itemRoot3;

  @NonNull
  public final RelativeLayout itemRoot4;

  @NonNull
  public final RelativeLayout itemRoot5;

  @NonNull
  public final RelativeLayout itemRoot6;

  @NonNull
  public final RelativeLayout itemRoot7;

  @NonNull
  public final RelativeLayout itemRoot8;

  @NonNull
  public final RelativeLayout itemRoot9;

  /**
   * Status views follow the same 1, 10, 2 … 9 ordering as the containers, and the same care is
   * needed when picking one by index.
   */
  @NonNull
  public final TextView tvItemStatus1;

  @NonNull
  public final TextView tvItemStatus10;

  @NonNull
  public final TextView tvItemStatus2;

  @NonNull
  public final TextView tvItemStatus3;

  @NonNull
  public final TextView tvItemStatus4;

  @NonNull
  public final TextView tvItemStatus5;

  @NonNull
  public final TextView tvItemStatus6;

  @NonNull
  public final TextView tvItemStatus7;

  @NonNull
  public final TextView tvItemStatus8;

  @NonNull
  public final TextView tvItemStatus9;

  /**
   * Title views are ordered the same way; title n and status n are separate fields, and nothing
   * here ties either one to container n.
   */
  @NonNull
  public final TextView tvItemTitle1;

  @NonNull
  public final TextView tvItemTitle10;

  @NonNull
  public final TextView tvItemTitle2;

  @NonNull
  public final TextView tvItemTitle3;

  @NonNull
  public final TextView tvItemTitle4;

  @NonNull
  public final TextView tvItemTitle5;

  @NonNull
  public final TextView tvItemTitle6;

  @NonNull
  public final TextView tvItemTitle7;

  @NonNull
  public final TextView tvItemTitle8;

  @NonNull
  public final TextView tvItemTitle9;

  /**
   * The single unnumbered title is looked up last, so a missing tvTitle is reported only when all
   * thirty numbered views were found.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The 33 parameters follow the field order, and runs of the same type sit next to each other, so
   * swapping two containers or two text views in a call would still compile and quietly bind the
   * wrong view to a field.
   */
  private UiForegroundNotiExpendedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandedRootLayout, @NonNull RelativeLayout itemRoot1,
      @NonNull RelativeLayout itemRoot10, @NonNull RelativeLayout itemRoot2,
      @NonNull RelativeLayout itemRoot3, @NonNull RelativeLayout itemRoot4,
      @NonNull RelativeLayout itemRoot5, @NonNull RelativeLayout itemRoot6,
      @NonNull RelativeLayout itemRoot7, @NonNull RelativeLayout itemRoot8,
      @NonNull RelativeLayout itemRoot9, @NonNull TextView tvItemStatus1,
      @NonNull TextView tvItemStatus10, @NonNull TextView tvItemStatus2,
      @NonNull TextView tvItemStatus3, @NonNull TextView tvItemStatus4,
      @NonNull TextView tvItemStatus5, @NonNull TextView tvItemStatus6,
      @NonNull TextView tvItemStatus7, @NonNull TextView tvItemStatus8,
      @NonNull TextView tvItemStatus9, @NonNull TextView tvItemTitle1,
      @NonNull TextView tvItemTitle10, @NonNull TextView tvItemTitle2,
      @NonNull TextView tvItemTitle3, @NonNull TextView tvItemTitle4,
      @NonNull TextView tvItemTitle5, @NonNull TextView tvItemTitle6,
      @NonNull TextView tvItemTitle7, @NonNull TextView tvItemTitle8,
      @NonNull TextView tvItemTitle9, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expandedRootLayout = expandedRootLayout;
    this.itemRoot1 = itemRoot1;
    this.itemRoot10 = itemRoot10;
    this.itemRoot2 = itemRoot2;
    this.itemRoot3 = itemRoot3;
    this.itemRoot4 = itemRoot4;
    this.itemRoot5 = itemRoot5;
    this.itemRoot6 = itemRoot6;
    this.itemRoot7 = itemRoot7;
    this.itemRoot8 = itemRoot8;
    this.itemRoot9 = itemRoot9;
    this.tvItemStatus1 = tvItemStatus1;
    this.tvItemStatus10 = tvItemStatus10;
    this.tvItemStatus2 = tvItemStatus2;
    this.tvItemStatus3 = tvItemStatus3;
    this.tvItemStatus4 = tvItemStatus4;
    this.tvItemStatus5 = tvItemStatus5;
    this.tvItemStatus6 = tvItemStatus6;
    this.tvItemStatus7 = tvItemStatus7;
    this.tvItemStatus8 = tvItemStatus8;
    this.tvItemStatus9 = tvItemStatus9;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemTitle10 = tvItemTitle10;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvItemTitle3 = tvItemTitle3;
    this.tvItemTitle4 = tvItemTitle4;
    this.tvItemTitle5 = tvItemTitle5;
    this.tvItemTitle6 = tvItemTitle6;
    this.tvItemTitle7 = tvItemTitle7;
    this.tvItemTitle8 = tvItemTitle8;
    this.tvItemTitle9 = tvItemTitle9;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the LinearLayout that a host such as an activity or container receives as the view
    // tree to show.
    return rootView;
  }

  @NonNull
  public static UiForegroundNotiExpendedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout attributes are not turned into layout
    // parameters, and the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiForegroundNotiExpendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation and is done by hand below, so a non-null parent still
    // supplies layout parameters; parent must be non-null when attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.ui_foreground_noti_expended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so an inflated layout passes the same presence checks as
    // a root bound directly.
    return bind(root);
  }

  @NonNull
  public static UiForegroundNotiExpendedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is used as expandedRootLayout without a lookup; a root of any other type fails
      // here with ClassCastException, before any id is checked.
      LinearLayout expandedRootLayout = (LinearLayout) rootView;

      // Containers are checked first, in text order 1, 10, 2 … 9; each step stores the id before
      // the lookup so the failure path below can name it.
      id = R.id.itemRoot1;
      RelativeLayout itemRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot1 == null) {
        break missingId;
      }

      id = R.id.itemRoot10;
      RelativeLayout itemRoot10 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot10 == null) {
        break missingId;
      }

      id = R.id.itemRoot2;
      RelativeLayout itemRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot2 == null) {
        break missingId;
      }

      id = R.id.itemRoot3;
      RelativeLayout itemRoot3 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot3 == null) {
        break missingId;
      }

      id = R.id.itemRoot4;
      RelativeLayout itemRoot4 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot4 == null) {
        break missingId;
      }

      id = R.id.itemRoot5;
      RelativeLayout itemRoot5 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot5 == null) {
        break missingId;
      }

      id = R.id.itemRoot6;
      RelativeLayout itemRoot6 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot6 == null) {
        break missingId;
      }

      id = R.id.itemRoot7;
      RelativeLayout itemRoot7 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot7 == null) {
        break missingId;
      }

      id = R.id.itemRoot8;
      RelativeLayout itemRoot8 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot8 == null) {
        break missingId;
      }

      id = R.id.itemRoot9;
      RelativeLayout itemRoot9 = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot9 == null) {
        break missingId;
      }

      // Status views are checked after all ten containers, in the same 1, 10, 2 … 9 order.
      id = R.id.tvItemStatus1;
      TextView tvItemStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus1 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus10;
      TextView tvItemStatus10 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus10 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus2;
      TextView tvItemStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus2 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus3;
      TextView tvItemStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus3 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus4;
      TextView tvItemStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus4 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus5;
      TextView tvItemStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus5 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus6;
      TextView tvItemStatus6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus6 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus7;
      TextView tvItemStatus7 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus7 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus8;
      TextView tvItemStatus8 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus8 == null) {
        break missingId;
      }

      id = R.id.tvItemStatus9;
      TextView tvItemStatus9 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus9 == null) {
        break missingId;
      }

      // Title views come after all status views, so if tvItemStatus3 and tvItemTitle1 are both
      // absent, the exception names tvItemStatus3.
      id = R.id.tvItemTitle1;
      TextView tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle1 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle10;
      TextView tvItemTitle10 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle10 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle2;
      TextView tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle3;
      TextView tvItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle3 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle4;
      TextView tvItemTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle4 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle5;
      TextView tvItemTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle5 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle6;
      TextView tvItemTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle6 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle7;
      TextView tvItemTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle7 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle8;
      TextView tvItemTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle8 == null) {
        break missingId;
      }

      id = R.id.tvItemTitle9;
      TextView tvItemTitle9 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle9 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 32 lookups returned non-null; the root is cast a second time here
      // for the rootView field.
      return new UiForegroundNotiExpendedBinding((LinearLayout) rootView, expandedRootLayout,
          itemRoot1, itemRoot10, itemRoot2, itemRoot3, itemRoot4, itemRoot5, itemRoot6, itemRoot7,
          itemRoot8, itemRoot9, tvItemStatus1, tvItemStatus10, tvItemStatus2, tvItemStatus3,
          tvItemStatus4, tvItemStatus5, tvItemStatus6, tvItemStatus7, tvItemStatus8, tvItemStatus9,
          tvItemTitle1, tvItemTitle10, tvItemTitle2, tvItemTitle3, tvItemTitle4, tvItemTitle5,
          tvItemTitle6, tvItemTitle7, tvItemTitle8, tvItemTitle9, tvTitle);
    }
    // id holds the last id tried, which is the one that failed; getResourceName turns it into the
    // package, type and entry name, so the message shows the layout's id name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
