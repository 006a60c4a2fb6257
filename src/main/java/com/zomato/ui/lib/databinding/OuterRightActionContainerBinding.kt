package com.zomato.ui.lib.databinding

import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton

/** The views of a card's outer right action container. */
class OuterRightActionContainerBinding(val root: FrameLayout) {
    val rightAction: ZButton = root.findViewById(R.id.rightAction)
}
