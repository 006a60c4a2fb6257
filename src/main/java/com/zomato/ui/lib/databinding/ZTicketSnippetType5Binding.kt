package com.zomato.ui.lib.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.lib.atom.ZTicketBackground

/** The views of layout_ticket_snippet_type_5. */
class ZTicketSnippetType5Binding(
    val root: ConstraintLayout,
    val bottomButton: ZButton,
    val bottomContainerBackground: View,
    val bottomContainerSpace: Space,
    val bottomContainerTitle: StaticTextView,
    val bottomLeftTag: ZTag,
    val bottomRightTag: ZTag,
    val bottomSeparator: ZSeparator,
    val bottomTagSeparator: ZSeparator,
    val middleContainer2Image: ZRoundedImageView,
    val middleContainer2Title: StaticTextView,
    val middleContainerImage: ZRoundedImageView,
    val middleContainerSubtitle: StaticTextView,
    val middleContainerTitle: StaticTextView,
    val rightContainer: LinearLayout,
    val rightIcon: StaticIconView,
    val rightSubtitle: ZTextView,
    val rightTitle: ZTextView,
    val ticketBg: ZTicketBackground,
    val topContainerImage: ZRoundedImageView,
    val topContainerSubtitle: StaticTextView,
    val topContainerTitle: StaticTextView,
    val topTitle: StaticTextView,
)
