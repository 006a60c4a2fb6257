package androidx.compose.runtime

/** Stands in for Compose's Composer (shrunk name e_2; Compose is not in this build): A takes a group key. */
interface e_2 {
    fun A(key: Int)
}
