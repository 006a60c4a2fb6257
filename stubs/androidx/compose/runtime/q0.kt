package androidx.compose.runtime

/** Stands in for a Compose runtime class under its shrunk name q0; only its type is used. */
class q0
