package com.google.android.exoplayer2

/** Stands in for ExoPlayer's Player (not served). */
interface Player {
    /** Player events (the Listener, shrunk name b). */
    interface b {
        fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
    }
}
