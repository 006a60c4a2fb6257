package com.google.android.exoplayer2.trackselection

/** Stands in for ExoPlayer's TrackSelectionParameters (not served); only its type is used. */
class TrackSelectionParameters
