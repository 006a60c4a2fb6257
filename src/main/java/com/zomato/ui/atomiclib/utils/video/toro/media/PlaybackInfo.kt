package com.zomato.ui.atomiclib.utils.video.toro.media

/** Where a video stopped: its window and position, to resume from. */
class PlaybackInfo(var resumeWindow: Int = -1, var resumePosition: Long = Long.MIN_VALUE)
