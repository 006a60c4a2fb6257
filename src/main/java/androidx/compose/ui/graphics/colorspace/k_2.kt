package androidx.compose.ui.graphics.colorspace

import android.os.Bundle

/** The app's own bundle builder under a shrunk name: a bundle holding one string extra. */
object k_2 {
    @JvmStatic
    fun g(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
}
