package androidx.compose.ui.input.pointer

import kotlin.coroutines.Continuation

/** Stands in for Compose's AwaitPointerEventScope (shrunk name d_2): J awaits the next pointer event in a pass. */
interface d_2 {
    fun J(pass: PointerEventPass, continuation: Continuation<Any?>): Any?
}
