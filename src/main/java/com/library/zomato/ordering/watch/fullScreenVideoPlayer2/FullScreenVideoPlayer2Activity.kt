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
    }

    val viewModel: PageViewModel? by lazy { androidx.lifecycle.ViewModelProvider(this).get(PageViewModel::class.java) }
    val pageTitle: com.zomato.ui.atomiclib.atom.ZTextView by lazy { com.zomato.ui.atomiclib.atom.ZTextView(this) }
    val shareButton: android.view.View by lazy { android.widget.ImageView(this) }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(android.widget.LinearLayout(this).apply {
            addView(pageTitle)
            addView(shareButton)
        })
        viewModel?.titleLiveData?.observe(this, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 22))
    }

    companion object {
        @JvmStatic
        fun onCloseButtonClicked(activity: FullScreenVideoPlayer2Activity) {
            activity.finish()
        }
    }
}
