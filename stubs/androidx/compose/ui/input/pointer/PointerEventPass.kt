package androidx.compose.ui.input.pointer

/** Stands in for Compose's PointerEventPass: the pass a pointer event is awaited in. */
enum class PointerEventPass { Main }
