package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.bookmarks.views.actionsheets.SwitchObserver
import android.widget.ProgressBar
import com.application.zomato.brandreferral.repo.BrandReferralPageContent
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.utils.LibUiUtils

/**
 * The brand referral page; its buttons sit in [containerLayout], each in a frame with its loader, in the
 * [bottomBarView] over the bottom of the scrolling [contentView].
 */
class BrandReferralFragment : Fragment() {
    var containerLayout: LinearLayout? = null
    var contentView: View? = null
    var bottomBarView: View? = null

    /** The header: its background, texts, image or animation, overlay animation and back button. */
    var backgroundView: View? = null
    var topContainer: View? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var imageContainer: View? = null
    var imageView: ImageView? = null
    var animationView: ZLottieAnimationView? = null
    var overlayAnimationView: ZLottieAnimationView? = null
    var backButton: TextView? = null
    var imageLoadCallback: LibUiUtils.ImageLoadCallback? = null

    /** The header data loaded, and an error to show as a toast. */
    val topContainerLD = MutableLiveData<BrandReferralTopContainerData?>()
    val errorMessageLD = MutableLiveData<String?>()

    /** A bottom button to redraw: with its loader while its action runs, with its data after. */
    val updateButtonLD = MutableLiveData<UpdateButtonActionModel?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context).also { backgroundView = it }
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val header = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { topContainer = it }
        backButton = TextView(context).also { header.addView(it) }
        titleView = ZTextView(context).also { header.addView(it) }
        subtitleView = ZTextView(context).also { header.addView(it) }
        imageContainer = FrameLayout(context).also { frame ->
            imageView = ImageView(context).also { frame.addView(it) }
            animationView = ZLottieAnimationView(context).also { frame.addView(it) }
            header.addView(frame)
        }
        overlayAnimationView = ZLottieAnimationView(context).also { header.addView(it) }
        page.addView(header)
        contentView = android.widget.ScrollView(context).apply { addView(page) }.also { root.addView(it) }
        containerLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        bottomBarView = FrameLayout(context).apply { addView(containerLayout) }.also {
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topContainerLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))
        errorMessageLD.observe(viewLifecycleOwner, SwitchObserver(this, 1))
        updateButtonLD.observe(viewLifecycleOwner, DispatchingObserver(this, 1))
        val content = arguments?.getSerializable(ARG_CONTENT) as? BrandReferralPageContent
        content?.buttons?.forEachIndexed { position, buttonData -> addButton(position, buttonData) }
        topContainerLD.value = content?.topContainer
        // Once the page is laid out, the content and the bottom bar are fitted to each other.
        view.post(androidx.camera.core.i0(this, 1))
    }

    /** A bottom button in its frame with its loader; a tap runs its action with the loader showing. */
    private fun addButton(position: Int, buttonData: ButtonData) {
        val frame = FrameLayout(requireContext())
        ZButton(requireContext()).also { frame.addView(it) }.apply {
            bindButtonData(buttonData)
            setOnClickListener {
                updateButtonLD.value = UpdateButtonActionModel(position, buttonData, true)
                (activity as? BrandReferralActivity)?.viewModel?.resolveAction(position + 1, buttonData.clickAction)
                updateButtonLD.value = UpdateButtonActionModel(position, buttonData, false)
            }
        }
        ProgressBar(requireContext()).apply { visibility = View.GONE }.also { frame.addView(it) }
        containerLayout?.addView(frame)
    }

    companion object {
        const val ARG_CONTENT = "content"
    }
}
