package com.calvizo.calvizoCommonsKit.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of the crystal page's toolbar (included as toolbar_layout). */
class CrystalToolbarLayoutBinding(
    val root: ConstraintLayout,
    val headerPillContainer: LinearLayout,
    val headerSubtitle: ZTextView,
    val headerSubtitle2: ZTextView,
    val headerSubtitle3: ZTextView,
    val headerTitle: ZTextView,
    val toolbarArrowBack: ImageView,
    val toolbarInnerContainer: LinearLayout,
)
