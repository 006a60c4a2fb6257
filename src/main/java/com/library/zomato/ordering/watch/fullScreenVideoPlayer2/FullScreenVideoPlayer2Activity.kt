package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.appcompat.app.AppCompatActivity

/** The full-screen video player (v2); its close button ends it. */
class FullScreenVideoPlayer2Activity : AppCompatActivity() {

    /** What the page shares. */
    class ShareData(val sharableText: String? = null)

    /** The page's state: its title and what it shares. */
    class PageViewModel : androidx.lifecycle.ViewModel() {
        val titleLiveData = androidx.lifecycle.MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData?>()
        @JvmField
        var shareData: ShareData? = null

        fun getShareData(): ShareData? = shareData

        /** The player's state: whether it plays when ready, and its playback state (3: ready). */
        val playerStateLD = androidx.lifecycle.MutableLiveData<Pair<Boolean, Int>>()
    }

    val viewModel: PageViewModel? by lazy { androidx.lifecycle.ViewModelProvider(this).get(PageViewModel::class.java) }
    val pageTitle: com.zomato.ui.atomiclib.atom.ZTextView by lazy { com.zomato.ui.atomiclib.atom.ZTextView(this) }
    val shareButton: android.view.View by lazy { android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_action) } }

    /** The video: a tap pauses it, or shows its controls and plays; its controls hide a while after the video plays. */
    val playerView: com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView by lazy { com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView(this) }
    val videoViewHelper by lazy { com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper(playerView, playerView.overlayView!!, com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper.VideoPlayerVm()) }
    /** The video's sound button. */
    val soundToggleHelper by lazy { com.zomato.android.zmediakit.video.helper.viewhelper.VideoSoundToggleHelper(android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_toggle) }, com.zomato.android.zmediakit.video.helper.viewhelper.VideoSoundToggleHelper.PlayerVm()) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zomato.ui.atomiclib.utils.column(pageTitle, shareButton, videoViewHelper.videoView, soundToggleHelper.soundToggle,
            android.widget.ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.gold.newgold.history.ClickDispatchListener(this@FullScreenVideoPlayer2Activity, 16)) },
            fill = videoViewHelper.videoView))
        // The page's title and sharable text come with the intent's "title" and "share_text" extras.
        viewModel?.shareData = intent.getStringExtra("share_text")?.let { ShareData(it) }
        intent.getStringExtra("title")?.let { viewModel?.titleLiveData?.value = com.zomato.ui.atomiclib.data.text.ZTextData.create(23, com.zomato.ui.atomiclib.data.text.TextData(it)) }
        viewModel?.titleLiveData?.observe(this, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 22))
        viewModel?.playerStateLD?.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 22))
    }

    companion object {
        /** The screen stays on while the video plays (playing when ready, and ready); otherwise it may turn off. */
        @JvmStatic
        fun onPlayerStateChanged(activity: FullScreenVideoPlayer2Activity, state: Pair<*, *>) {
            val playing = state.first == true && state.second == STATE_READY
            activity.playerView.viewModel.isPlaying = playing
            activity.playerView.showOverlay(OVERLAY_HIDE_DELAY_MS)
            if (playing) {
                activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        const val STATE_READY = 3

        /** How long the video's controls stay after a change of the player's state. */
        const val OVERLAY_HIDE_DELAY_MS = 3000L

        @JvmStatic
        fun onCloseButtonClicked(activity: FullScreenVideoPlayer2Activity) {
            activity.finish()
        }
    }
}
