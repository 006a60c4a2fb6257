package androidx.compose.ui.graphics

/** Stands in for Compose's Color under a shrunk name (Compose is not in this build): a colour packed in a Long. */
data class m0(val value: Long)
