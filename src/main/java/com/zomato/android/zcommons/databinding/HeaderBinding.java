/*
 * Wraps a header layout whose ConstraintLayout root holds a close button, separator and title.
 * bind requires eight ids to give non-null n.f results in a fixed order. It throws
 * NullPointerException naming the first id that does not, and keeps only some of the checked
 * views.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView closeButton;

  @NonNull
  public final NitroZSeparator separatorView;

  /**
   * bind fills this with the same root object as rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ZTextView titleView;

  /**
   * The constructor checks nothing; bind is where ids are validated.
   */
  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ZIconFontTextView closeButton,
      @NonNull NitroZSeparator separatorView, @NonNull ConstraintLayout containerLayout,
      @NonNull ZTextView titleView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.separatorView = separatorView;
    this.containerLayout = containerLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backButton, bg_image, generic_header_container, subtitle and titleSubtitleContainer are
      // checked only for presence and never stored, yet a layout lacking any of them still fails
      // to bind.
      id = R.id.backButton;
      ZIconFontTextView backButton = (ZIconFontTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ZRoundedImageView bgImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ZIconFontTextView closeButton = (ZIconFontTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.generic_header_container;
      FrameLayout genericHeaderContainer = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (genericHeaderContainer == null) {
        break missingId;
      }

      id = R.id.locationHeaderSeperator;
      NitroZSeparator locationHeaderSeperator = (NitroZSeparator) androidx.compose.foundation.text.n.f(rootView, id);
      if (locationHeaderSeperator == null) {
        break missingId;
      }

      // The cast comes after five checks, so a root of the wrong type throws ClassCastException
      // only once those ids resolve.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      ZTextView subtitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSubtitleContainer;
      LinearLayout titleSubtitleContainer = (LinearLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (titleSubtitleContainer == null) {
        break missingId;
      }

      // constraintLayout fills both the root and containerLayout parameters, and
      // locationHeaderSeperator becomes separatorView.
      return new HeaderBinding(constraintLayout, closeButton, locationHeaderSeperator,
          constraintLayout, title);
    }
    // id still holds the value whose check failed. For example, with backButton and bg_image
    // present but closeButton absent, the message names closeButton, not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
