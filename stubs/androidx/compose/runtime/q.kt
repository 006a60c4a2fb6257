package androidx.compose.runtime

/** Stands in for a Compose composer under its shrunk name q (Compose is not in this build): b remembers a state updated to each new value. */
open class q {
    private var state: l0? = null

    fun b(value: Any?): l0 = (state ?: l0(value).also { state = it }).also { it.value = value }
}
