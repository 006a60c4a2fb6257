package com.google.android.exoplayer2.trackselection

/**
 * Stands in for ExoPlayer's TrackSelectionParameters (not served), under the shrunk builder names:
 * a() starts a builder from these parameters; the builder's b(type) clears the overrides of a track
 * type, h(type) enables the type again, a() builds.
 */
class TrackSelectionParameters(val overriddenTypes: Set<Int> = emptySet(), val disabledTypes: Set<Int> = emptySet()) {

    fun a(): Builder = Builder(overriddenTypes.toMutableSet(), disabledTypes.toMutableSet())

    class Builder(private val overriddenTypes: MutableSet<Int>, private val disabledTypes: MutableSet<Int>) {
        fun b(trackType: Int): Builder = apply { overriddenTypes.remove(trackType) }

        fun h(trackType: Int): Builder = apply { disabledTypes.remove(trackType) }

        fun a(): TrackSelectionParameters = TrackSelectionParameters(overriddenTypes.toSet(), disabledTypes.toSet())
    }
}
