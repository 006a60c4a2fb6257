/*
 * Shows the gold plan sheet: a CoordinatorLayout whose child frame carries a BottomSheetBehavior
 * and holds a content frame. onCreateView keeps the behavior and the content in fields,
 * onViewCreated then posts work on the content view, and updatePeekHeight sets the peek height
 * through whatever behavior it is given.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The sheet that offers gold plans; it peeks at the height of its content once that is laid out. */
class GoldPlanBottomSheetFragment : DialogFragment() {
    /** What the sheet opens with. */
    class InitModel

    var behavior: BottomSheetBehavior<FrameLayout>? = null

    /** The sheet's content. */
    var contentView: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = CoordinatorLayout(inflater.context)
        val sheet = FrameLayout(inflater.context)
        val content = FrameLayout(inflater.context)
        sheet.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val sheetBehavior = BottomSheetBehavior<FrameLayout>()
        // The behavior acts on the sheet only through these layout params; the same instance is
        // kept in the field.
        root.addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { behavior = sheetBehavior })
        behavior = sheetBehavior
        contentView = content
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posting defers the runnable until after the current pass on the UI thread, once the
        // content can have been measured.
        contentView?.let { it.post(androidx.camera.core.e1(5, this, it)) }
    }

    companion object {
        /** Makes [behavior] peek at [height]. */
        @JvmStatic
        fun updatePeekHeight(behavior: BottomSheetBehavior<*>?, height: Int) {
            // A null behavior leaves nothing changed.
            behavior?.peekHeight = height
        }
    }
}
