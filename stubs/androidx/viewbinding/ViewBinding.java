// Stand-in for androidx.viewbinding:viewbinding, which no registry here serves: the members that
// the app's binding classes use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout. */
public interface ViewBinding {
  /** Returns the outermost view of the bound layout. */
  @NonNull
  View getRoot();
}
