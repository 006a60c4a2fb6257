/*
 * Holds a close button view and its FrameLayout root, built by bind. bind requires a non-null n.f
 * result for the closeButton id and otherwise throws.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class CloseButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZIconFontTextView closeButton;

  public CloseButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ZIconFontTextView closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ZIconFontTextView closeButton = (ZIconFontTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException unless rootView is a FrameLayout.
      FrameLayout closeButtonContainer = (FrameLayout) rootView;

      return new CloseButtonBinding(closeButtonContainer, closeButton);
    }
    // Reached only by break, with id still holding the check that returned null, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
