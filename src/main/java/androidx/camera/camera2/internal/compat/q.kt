package androidx.camera.camera2.internal.compat

import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Snippet

/** The app's posted task (a merged lambda under a shrunk name): [kind] picks what it does with [target] and [arg]. */
class q(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // A text field's debounced text reaches its interaction.
            13 -> (target as TextFieldType3Snippet).onDebouncedTextChanged()
        }
    }
}
