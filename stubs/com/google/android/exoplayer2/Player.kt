package com.google.android.exoplayer2

/** Stands in for ExoPlayer's Player (not served). */
interface Player {
    /** Whether the player can run the command (e.g. 29, setting the track selection parameters). */
    fun isCommandAvailable(command: Int): Boolean

    /** The parameters the player selects its tracks with. */
    var trackSelectionParameters: com.google.android.exoplayer2.trackselection.TrackSelectionParameters

    /** Player events (the Listener, shrunk name b). */
    interface b {
        fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
        fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    }

    /** Player events under their real name. */
    interface Listener {
        fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
        fun onMetadata(metadata: com.google.android.exoplayer2.metadata.Metadata) {}
        fun onPlaybackStateChanged(playbackState: Int) {}
        fun onTracksChanged(tracks: Tracks) {}
    }

    /** Player events under the other shrunk name (b_2) that some callers use. */
    interface b_2 : b {
        fun onPlayerErrorChanged(error: PlaybackException?) {}
        fun onPlayerError(error: PlaybackException?) {}
        fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {}
        fun onTrackSelectionParametersChanged(parameters: com.google.android.exoplayer2.trackselection.TrackSelectionParameters) {}
    }
}
