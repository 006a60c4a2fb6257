package androidx.appcompat.app

import com.application.zomato.qrScanner.view.QrCaptureActivity

/** Deferred actions of the app's screens (merged runnable); [kind] selects the action run on [target]. */
class i_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as QrCaptureActivity).inputFields.firstOrNull()?.inputEditText?.requestFocus()
        }
    }
}
