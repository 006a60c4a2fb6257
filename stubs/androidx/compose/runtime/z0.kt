package androidx.compose.runtime

/** Stands in for Compose's snapshot-state functions under a shrunk name (Compose is not in this build): {@code b} a mutable state. */
object z0 {
    @JvmStatic
    fun <T> b(value: T, policy: e1<T>): ParcelableSnapshotMutableState<T> = ParcelableSnapshotMutableState(value, policy)
}
