package androidx.compose.runtime

/** Stands in for a Compose runtime class under its shrunk name c_2; only its type is used. */
class c_2
