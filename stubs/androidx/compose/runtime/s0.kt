package androidx.compose.runtime

/** Stands in for a Compose runtime class under its shrunk name s0; only its type is used. */
class s0
