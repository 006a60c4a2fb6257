package androidx.compose.runtime

/** Stands in for Compose's ParcelableSnapshotMutableState (Compose is not in this build): a value held under its policy. */
class ParcelableSnapshotMutableState<T>(value: T, val policy: e1<T>) {
    var value: T = value
        set(new) {
            if (!policy.equivalent(field, new)) field = new
        }
}
