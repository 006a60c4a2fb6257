package androidx.compose.runtime

/** Stands in for Compose's ComposerImpl (Compose is not in this build): the Composer that group keys go to. */
abstract class ComposerImpl : e_2 {
    /** Records a boolean flag of the current group. */
    open fun S(value: Boolean) {}
}
