/*
 * Confirms that an inflated info-container layout holds every view it needs, then wraps its
 * ConstraintLayout root. bind passes 48 ids, one after another, to n.f and stops at the first null
 * result, throwing NullPointerException with that id's resource name. When all are non-null it
 * returns a binding holding just the root. The typed locals serve only as checks and casts, so a
 * layout that drops or retypes any listed view fails here.
 */
package com.zomato.android.zcommons.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class InfoContainerBinding implements ViewBinding {
  /**
   * Only view this binding exposes; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes the root alone and does no checks, so building one directly skips the validation that
   * bind performs.
   */
  public InfoContainerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout carrying all 48 ids checked below; the
   * outcome is either a new binding or an exception, never null.
   */
  @NonNull
  public static InfoContainerBinding bind(@NonNull View rootView) {
    // id is rewritten before each check and read only after a break, so it always names the check
    // that failed.
    int id;
    missingId: {
      id = R.id.button;
      ZButton button = (ZButton) androidx.compose.foundation.text.n.f(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast sits after the button check only. A root that is not a ConstraintLayout
      // gives ClassCastException when button is found, and NullPointerException for button when it
      // is not.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.checkbox;
      ZCheckBox checkbox = (ZCheckBox) androidx.compose.foundation.text.n.f(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // checkbox and checkbox_lottie are both required and checked in that order, so the checkbox
      // is reported first if both are absent.
      id = R.id.checkbox_lottie;
      ZLottieAnimationView checkboxLottie = (ZLottieAnimationView) androidx.compose.foundation.text.n.f(rootView, id);
      if (checkboxLottie == null) {
        break missingId;
      }

      // end_barrier and endBarrier are separate resource ids, and both are required; dropping
      // either one from the layout makes bind throw.
      id = R.id.end_barrier;
      Barrier endBarrier = (Barrier) androidx.compose.foundation.text.n.f(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.endBarrier;
      Barrier endBarrier1 = (Barrier) androidx.compose.foundation.text.n.f(rootView, id);
      if (endBarrier1 == null) {
        break missingId;
      }

      // The cast ties the layout to HorizontalPillView; if n.f returns an object of another class
      // for filter_pills, bind throws ClassCastException instead of the missing-id
      // NullPointerException.
      id = R.id.filter_pills;
      HorizontalPillView filterPills = (HorizontalPillView) androidx.compose.foundation.text.n.f(rootView, id);
      if (filterPills == null) {
        break missingId;
      }

      // iconfont and iconfont_2 are separate ids, each cast to ZIconFontTextView.
      id = R.id.iconfont;
      ZIconFontTextView iconfont = (ZIconFontTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (iconfont == null) {
        break missingId;
      }

      id = R.id.iconfont_2;
      ZIconFontTextView iconfont2 = (ZIconFontTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (iconfont2 == null) {
        break missingId;
      }

      // Three groups follow, info_container, info_container_v2 and info_selection_container, each
      // with its own title, image and separator ids; all three sets are required at once.
      id = R.id.info_container;
      ConstraintLayout infoContainer = (ConstraintLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_container_bottom_separator;
      ZSeparator infoContainerBottomSeparator = (ZSeparator) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerBottomSeparator == null) {
        break missingId;
      }

      id = R.id.info_container_left_image;
      ZRoundedImageView infoContainerLeftImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerLeftImage == null) {
        break missingId;
      }

      id = R.id.info_container_title;
      ZTextView infoContainerTitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerTitle == null) {
        break missingId;
      }

      // The v2 group adds a checkbox, its FrameLayout, an end barrier, a right icon and a
      // subtitle; each of these ids is checked before any info_selection id.
      id = R.id.info_container_v2;
      ConstraintLayout infoContainerV2 = (ConstraintLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2 == null) {
        break missingId;
      }

      id = R.id.info_container_v2_bottom_separator;
      ZSeparator infoContainerV2BottomSeparator = (ZSeparator) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2BottomSeparator == null) {
        break missingId;
      }

      id = R.id.info_container_v2_checkbox;
      ZCheckBox infoContainerV2Checkbox = (ZCheckBox) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2Checkbox == null) {
        break missingId;
      }

      // The checkbox frame is cast to FrameLayout; its check and the checkbox's are separate, so
      // either can fail on its own.
      id = R.id.info_container_v2_checkbox_frame;
      FrameLayout infoContainerV2CheckboxFrame = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2CheckboxFrame == null) {
        break missingId;
      }

      id = R.id.info_container_v2_end_barrier;
      Barrier infoContainerV2EndBarrier = (Barrier) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2EndBarrier == null) {
        break missingId;
      }

      id = R.id.info_container_v2_left_image;
      ZRoundedImageView infoContainerV2LeftImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2LeftImage == null) {
        break missingId;
      }

      id = R.id.info_container_v2_right_icon;
      ZIconFontTextView infoContainerV2RightIcon = (ZIconFontTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2RightIcon == null) {
        break missingId;
      }

      id = R.id.info_container_v2_subtitle;
      ZTextView infoContainerV2Subtitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2Subtitle == null) {
        break missingId;
      }

      id = R.id.info_container_v2_title;
      ZTextView infoContainerV2Title = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoContainerV2Title == null) {
        break missingId;
      }

      // The selection group also pairs its checkbox with a frame and adds a suffix image after the
      // title; a missing one is reported before any later id such as leftImage.
      id = R.id.info_selection_checkbox;
      ZCheckBox infoSelectionCheckbox = (ZCheckBox) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.info_selection_checkbox_frame;
      FrameLayout infoSelectionCheckboxFrame = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionCheckboxFrame == null) {
        break missingId;
      }

      id = R.id.info_selection_container;
      ConstraintLayout infoSelectionContainer = (ConstraintLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionContainer == null) {
        break missingId;
      }

      id = R.id.info_selection_container_bottom_separator;
      ZSeparator infoSelectionContainerBottomSeparator = (ZSeparator) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionContainerBottomSeparator == null) {
        break missingId;
      }

      id = R.id.info_selection_container_left_image;
      ZRoundedImageView infoSelectionContainerLeftImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionContainerLeftImage == null) {
        break missingId;
      }

      id = R.id.info_selection_container_right_icon;
      ZIconFontTextView infoSelectionContainerRightIcon = (ZIconFontTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionContainerRightIcon == null) {
        break missingId;
      }

      id = R.id.info_selection_container_subtitle;
      ZTextView infoSelectionContainerSubtitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionContainerSubtitle == null) {
        break missingId;
      }

      id = R.id.info_selection_container_title;
      ZTextView infoSelectionContainerTitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionContainerTitle == null) {
        break missingId;
      }

      id = R.id.info_selection_container_title_suffix_image;
      ZRoundedImageView infoSelectionContainerTitleSuffixImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (infoSelectionContainerTitleSuffixImage == null) {
        break missingId;
      }

      // leftImage and left_media_container are distinct from the group-specific left images above
      // and are checked separately.
      id = R.id.leftImage;
      ZRoundedImageView leftImage = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_media_container;
      FrameLayout leftMediaContainer = (FrameLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (leftMediaContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      ZSeparator separator = (ZSeparator) androidx.compose.foundation.text.n.f(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Like the end barriers, startBarrier must be present or bind throws.
      id = R.id.startBarrier;
      Barrier startBarrier = (Barrier) androidx.compose.foundation.text.n.f(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      // The subtitle series runs from subtitle to subtitle6, with images and checkbox extras in
      // between. For example, a layout lacking both subtitle3 and title is reported as missing
      // subtitle3, since subtitle3 is checked first.
      id = R.id.subtitle;
      ZTextView subtitle = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // subtitle2 and subtitle3 are each followed by their own image id, so these pairs fail one
      // view at a time.
      id = R.id.subtitle2;
      ZTextView subtitle2 = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.subtitle2_image;
      ZRoundedImageView subtitle2Image = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle2Image == null) {
        break missingId;
      }

      id = R.id.subtitle3;
      ZTextView subtitle3 = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = R.id.subtitle3_image;
      ZRoundedImageView subtitle3Image = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle3Image == null) {
        break missingId;
      }

      id = R.id.subtitle4;
      ZTextView subtitle4 = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle4 == null) {
        break missingId;
      }

      id = R.id.subtitle5;
      ZTextView subtitle5 = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle5 == null) {
        break missingId;
      }

      // subtitle5 carries the most extras, all required: a checkbox, its Lottie view, a container,
      // an image and a top separator.
      id = R.id.subtitle5_checkbox;
      ZCheckBox subtitle5Checkbox = (ZCheckBox) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle5Checkbox == null) {
        break missingId;
      }

      id = R.id.subtitle5_checkbox_lottie;
      ZLottieAnimationView subtitle5CheckboxLottie = (ZLottieAnimationView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle5CheckboxLottie == null) {
        break missingId;
      }

      id = R.id.subtitle5_container;
      ConstraintLayout subtitle5Container = (ConstraintLayout) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle5Container == null) {
        break missingId;
      }

      id = R.id.subtitle5_image;
      ZRoundedImageView subtitle5Image = (ZRoundedImageView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle5Image == null) {
        break missingId;
      }

      id = R.id.subtitle5_top_separator;
      ZSeparator subtitle5TopSeparator = (ZSeparator) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle5TopSeparator == null) {
        break missingId;
      }

      id = R.id.subtitle6;
      ZTextView subtitle6 = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (subtitle6 == null) {
        break missingId;
      }

      // title is the last check; reaching the return means every earlier check gave a non-null
      // result.
      id = R.id.title;
      ZTextView title = (ZTextView) androidx.compose.foundation.text.n.f(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only the cast root is stored; every other local checked above is dropped once bind
      // returns.
      return new InfoContainerBinding(rootLayout);
    }
    // Reached only through break; getResourceName turns the failing numeric id into its name, so a
    // missing checkbox_lottie makes the message end with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
