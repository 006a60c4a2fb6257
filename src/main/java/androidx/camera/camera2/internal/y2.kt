package androidx.camera.camera2.internal

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A task the app posts (a merged lambda of the app's); [kind] selects the branch run on [target] with [view]. */
class y2(val kind: Int, val target: Any, val view: View) : Runnable {
    override fun run() {
        when (kind) {
            // Once laid out, a sheet's dialog window takes its content's full height, so the sheet is not cut short.
            10 -> {
                val window = (target as DialogFragment).dialog?.window ?: return
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, view.height.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
