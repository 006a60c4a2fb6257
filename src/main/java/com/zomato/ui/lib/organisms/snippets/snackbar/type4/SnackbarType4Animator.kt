package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import android.widget.TextSwitcher
import com.zomato.ui.atomiclib.data.ColorData

/** Animates the type-4 snackbar's text, shown in [textSwitcher]. */
class SnackbarType4Animator(val textSwitcher: TextSwitcher?) {

    /** Fades the text back in and gives it [color]. */
    fun animateTextColor(color: ColorData) {
        textSwitcher?.post(androidx.camera.core.z0(12, this, color))
    }
}
