package com.calvizo.calvizoCommonsKit.databinding

import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of R.layout.qd_faq_card. */
class FaqCardBinding(val root: LinearLayout, val faqFeature: LinearLayout, val title: ZTextView)
