package androidx.compose.runtime.internal

import androidx.compose.runtime.e_2

/** Stands in for Compose's ComposableLambdaImpl: invoke runs the wrapped composable block. */
class ComposableLambdaImpl(private val block: (Any?, e_2, Int) -> Any?) {
    fun invoke(p1: Any?, composer: e_2, changed: Int): Any? = block(p1, composer, changed)
}
