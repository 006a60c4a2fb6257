/*
 * Stores references to views that were already found after inflation; it does no lookup itself, so
 * every view has to be passed in.
 */
package com.calvizo.calvizoCommonsKit.databinding

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of R.layout.qd_cart_delivery_instructions. */
class CartDeliveryInstructionBinding(
    val root: ConstraintLayout,
    val bottomButtonContainer: LinearLayout,
    val bottomButtonView: ZButton,
    val bottomItemContainer: LinearLayout,
    val rootLayout: ConstraintLayout,
    val leftIcon: ZIconFontTextView,
    val rightBottomImage: ZRoundedImageView,
    val rightButton: ZButton,
    val subtitle1: ZTextView,
    val subtitle1Tag: ZTag,
    val subtitle2: ZTextView,
    val title: ZTextView,
    val titleContainer: ConstraintLayout,
    val titleTag: ZTag,
) {
    /**
     * Alias of root, returning that same ConstraintLayout; rootLayout is a separate field.
     */
    val rootView: ConstraintLayout
        get() = root
}
