/*
 * Holds a progress bar, cancel button and title text under a LinearLayout root. bind checks the
 * three ids in order and builds the binding only when n.f returns non-null for each. Otherwise it
 * throws NullPointerException naming the first id that failed.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZProgressBar;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class DineActionProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ZProgressBar progressBar;

  @NonNull
  public final ZButton cancelButton;

  @NonNull
  public final ZTextView titleView;

  public DineActionProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ZProgressBar progressBar, @NonNull ZButton cancelButton,
      @NonNull ZTextView titleView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DineActionProgressBinding bind(@NonNull View rootView) {
    // id is reassigned before each check so that, after a break, it names the failing view; checks
    // stop at the first null.
    int id;
    missingId: {
      id = R.id.dineActionProgressBar;
      ZProgressBar progressBar = (ZProgressBar) androidx.compose.foundation.text.n.f(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.dineActionProgressCancel;
      ZButton cancelButton = (ZButton) androidx.compose.foundation.text.n.f(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dineActionProgressTitle;
      ZTextView titleView = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The unchecked cast requires rootView itself to be a LinearLayout, else ClassCastException.
      return new DineActionProgressBinding((LinearLayout) rootView, progressBar, cancelButton,
          titleView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
