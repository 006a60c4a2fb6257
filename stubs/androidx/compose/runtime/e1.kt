package androidx.compose.runtime

/** Stands in for Compose's SnapshotMutationPolicy under a shrunk name (Compose is not in this build): whether two values count as equal. */
fun interface e1<T> {
    fun equivalent(a: T, b: T): Boolean
}
