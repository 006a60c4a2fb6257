package androidx.compose.runtime

/** Stands in for Compose's State under its shrunk name l0 (Compose is not in this build): the value held. */
class l0(var value: Any?)
