package androidx.compose.animation.core

/** The app's holder of the location communicator (set by the app at start; null until then). */
object d0 {
    @JvmField
    var a: Any? = null
}
