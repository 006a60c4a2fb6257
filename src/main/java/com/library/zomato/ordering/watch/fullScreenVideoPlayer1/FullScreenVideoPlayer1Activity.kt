package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener

/**
 * Plays a video full screen; its cross closes it and its play button plays or pauses. The player fits the
 * window once it is laid out.
 */
class FullScreenVideoPlayer1Activity : AppCompatActivity() {
    /** The player's shape; views observe [changes]. */
    class PlayerData {
        var aspectRatio = 0f
        var orientation = 0
        val changes = MutableLiveData<PlayerData>()

        fun notifyDataChanged() {
            changes.value = this
        }
    }

    /** The video's playback state. */
    class VideoViewModel {
        var isPlaying = true
            private set

        fun togglePlayback() {
            isPlaying = !isPlaying
        }
    }

    class PageViewModel : FullScreenVideoPlayer1PageVM() {
        /** The video's title. */
        val titleLD = MutableLiveData<com.zomato.ui.atomiclib.data.text.ZTextData?>()
        val playerData = PlayerData()
        val videoViewModel: VideoViewModel? = VideoViewModel()

        /** What happens once the video has played long enough, and that moment. */
        var thresholdAction: ThresholdAction? = null
        val thresholdReachedLD = MutableLiveData<Unit>()

        /** The page asks the player to close (the video is over). */
        val closePlayerLD = MutableLiveData<Unit>()
    }

    /** The action the video's watch threshold leads to, and the seconds of play that reach it. */
    class ThresholdAction(val successAction: com.zomato.ui.atomiclib.data.action.ActionItemData? = null, val seconds: Int = DEFAULT_THRESHOLD_SECONDS)

    /** The video's progress: each second it plays counts towards the threshold, which is reached once. */
    val progressTick: Runnable = object : Runnable {
        var playedSeconds = 0
        override fun run() {
            val vm = pageViewModel ?: return
            val threshold = vm.thresholdAction ?: return
            if (vm.videoViewModel?.isPlaying == true) playedSeconds++
            if (playedSeconds >= threshold.seconds) vm.thresholdReachedLD.value = Unit else window.decorView.postDelayed(this, 1000)
        }
    }

    var pageViewModel: PageViewModel? = null

    val viewModel: PageViewModel?
        get() = pageViewModel

    /** Asks the player to close. */
    val closeEvent = MutableLiveData<Unit>()

    /** The video's share data; the share button shows only with it. */
    val shareDataLD = MutableLiveData<com.zomato.ui.lib.data.video.ShareData?>()
    var shareView: android.view.View? = null

    fun closePlayer() {
        finish()
    }

    /** The video's player view; its resize mode follows the video's shape. */
    var playerView: com.google.android.exoplayer2.ui.PlayerView? = null

    var titleTextView: TextView? = null

    /** The title is hidden in landscape, where the video fills the screen. */
    fun shouldHideTitle(): Boolean =
        resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerView = com.google.android.exoplayer2.ui.PlayerView(this)
        val root = LinearLayout(this)
        // A tap on the title shows the show's details.
        titleTextView = TextView(this).also { root.addView(it) }.apply {
            setOnClickListener { TvShowDetailBottomSheetFragment().show(supportFragmentManager, "TvShowDetailBottomSheetFragment") }
        }
        TextView(this).also { root.addView(it) }.setOnClickListener(GenericFormClickListener(this, 16))
        TextView(this).also { root.addView(it) }.setOnClickListener(SwitchingClickListener(this, 18))
        // The player's controls toggle playback; the cross closes the screen.
        TextView(this).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.SwitchClickListener(this, 16))
        TextView(this).also { root.addView(it) }.setOnClickListener(com.application.zomato.language.sideProfile.genericForm.ClickRouter(this, 15))
        TextView(this).also { root.addView(it) }.setOnClickListener(com.application.zomato.loginConsent.ClickDispatcher(this, 12))
        closeEvent.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 17))
        shareView = TextView(this).also { it.visibility = android.view.View.GONE; root.addView(it) }
        shareDataLD.observe(this, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 19))
        setContentView(root)
    }

    override fun onPostCreate(savedInstanceState: android.os.Bundle?) {
        super.onPostCreate(savedInstanceState)
        pageViewModel = androidx.lifecycle.ViewModelProvider(this).get(PageViewModel::class.java)
        // The threshold's action comes with the intent's "threshold_action" extra (a link's is the link to open),
        // its seconds with "threshold_seconds".
        val action = intent.getSerializableExtra(EXTRA_THRESHOLD_ACTION) as? com.zomato.ui.atomiclib.data.action.ActionItemData
            ?: intent.getStringExtra(EXTRA_THRESHOLD_ACTION)?.let { com.zomato.ui.atomiclib.data.action.ActionItemData("deeplink", it) }
        action?.let { pageViewModel?.thresholdAction = ThresholdAction(it, intent.getStringExtra(EXTRA_THRESHOLD_SECONDS)?.toIntOrNull() ?: DEFAULT_THRESHOLD_SECONDS) }
        window.decorView.postDelayed(progressTick, 1000)
        window.decorView.post(androidx.camera.camera2.internal.m(this, 10))
        pageViewModel?.titleLD?.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, 18))
        // The video's title and share link come with the intent's "title", "share_text" and "share_url" extras.
        intent.getStringExtra("title")?.let { pageViewModel?.titleLD?.value = com.zomato.ui.atomiclib.data.text.ZTextData.create(23, com.zomato.ui.atomiclib.data.text.TextData(it)) }
        intent.getStringExtra("share_url")?.let { shareDataLD.value = com.zomato.ui.lib.data.video.ShareData(intent.getStringExtra("share_text"), it) }
        pageViewModel?.thresholdReachedLD?.observe(this, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 23))
        pageViewModel?.closePlayerLD?.observe(this, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 19))
        // A change of the video's shape refits the player.
        pageViewModel?.playerData?.changes?.observe(this, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 18))
    }

    override fun onDestroy() {
        window.decorView.removeCallbacks(progressTick)
        super.onDestroy()
    }

    fun onCrossClicked() {
        finish()
    }

    fun onCloseClicked() {
        finish()
    }

    companion object {
        const val EXTRA_THRESHOLD_ACTION = "threshold_action"
        const val EXTRA_THRESHOLD_SECONDS = "threshold_seconds"

        /** Seconds of play that reach the threshold when the intent names none. */
        const val DEFAULT_THRESHOLD_SECONDS = 10
    }
}
