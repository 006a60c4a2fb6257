/*
 * Builds the side menu in code and binds it to DrawerViewModel. onCreateView lays out a close
 * icon, a header (a tappable text, a title, a button and a bottom strip), a banner snippet, a top
 * banner frame and an empty container for the rows. onViewCreated then observes the view model's
 * live data. onHeaderDataChanged copies header data into headerDataLD, whose mapped streams set
 * the title, description, button layout, visibility and bottom button, and it hands the top
 * container to setTopContainer. Drawer data rebuilds the rows through setSideBar and fills the
 * banner snippet, and action events are resolved through ActionItemResolver.
 */
package com.application.zomato.user.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.arch.core.util.Function
import com.airbnb.lottie.LottieListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.tabbed.data.HeaderDataContainer
import com.application.zomato.tabbed.data.TopContainer
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View

/** The side menu: a header (title, bottom button), a banner card and a top banner over the menu's rows. */
class DrawerFragment : Fragment() {

    /**
     * The source for the mapped header observers in onViewCreated; onHeaderDataChanged writes it.
     */
    val headerDataLD = MutableLiveData<HeaderDataContainer>()

    /** Asks the menu to load its data again (after a sign-in or profile change). */
    val refreshLD = MutableLiveData<Any?>()

    /**
     * Asks the view model to republish its current values; does nothing when viewModel is null.
     */
    fun getData() {
        viewModel?.loadData()
    }
    /**
     * Constructed directly rather than through ViewModelProvider, so it belongs to this fragment
     * instance alone.
     */
    var viewModel: DrawerViewModel? = DrawerViewModel()
    var headerView: LinearLayout? = null
    var headerTitleView: ZTextView? = null
    var headerButton: ZButton? = null
    var bannerSnippet: ImageTextSnippetType12View? = null
    var bannerAnimationView: ZLottieAnimationView? = null
    var bannerImageView: ImageView? = null
    /** The top banner: its animation, its fallback image and its right icon. */
    var sideMenuBanner: View? = null
    var bannerRightIcon: ImageView? = null
    /** The header's bottom strip; a tap posts its click action. */
    var bottomContainerView: View? = null
    /** The menu's rows, with a badge where a count is stored for them. */
    var sideBarView: LinearLayout? = null
    /**
     * Built with this fragment when the fragment is constructed; setSideBar asks it whether a
     * row's text has a stored count.
     */
    val countHelper = DrawerCountHelper(this)

    /** Shows [data]'s side bar rows; the second row's tap goes through the view model. */
    fun setSideBar(data: DrawerViewModel.DrawerData?) {
        // Returns without doing anything if onCreateView has not yet made the rows container.
        val rows = sideBarView ?: return
        // Clears the old rows first, so each call rebuilds the list; null data or a null item list
        // leaves it empty.
        rows.removeAllViews()
        data?.sideBarData?.items?.forEachIndexed { index, item ->
            val row = ZButton(rows.context).apply { text = if (countHelper.hasCount(item.text)) "${item.text} •" else item.text }
            // Only the second item (index 1) gets the ClickDispatchListener. Every other row
            // resolves its own click action against the activity, which is null when the fragment
            // is not attached.
            row.setOnClickListener(if (index == 1) com.application.zomato.gold.newgold.history.ClickDispatchListener(this, 3)
                else View.OnClickListener { com.library.zomato.ordering.utils.ActionItemResolver.resolve(item.clickAction, activity) })
            rows.addView(row)
        }
    }

    /** The user's profile opens from the menu: the profile page when signed in, else the login. */
    fun openProfile() {
        com.application.zomato.app.FragmentHostActivity.start(requireContext(), com.application.zomato.user.profile.views.ProfileFragment::class.java)
    }

    /**
     * Transformations.map gives a LiveData that emits the mapper's output for each headerDataLD
     * value while it is observed. The unchecked cast assumes every mapper takes a
     * HeaderDataContainer.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> LiveData<HeaderDataContainer>.mapWith(mapper: Function<*, *>): LiveData<T> =
        Transformations.map(this, mapper as Function<HeaderDataContainer, T>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        headerTitleView = ZTextView(context)
        headerButton = ZButton(context)
        bannerAnimationView = ZLottieAnimationView(context)
        // Starts hidden beneath the animation view in the same frame.
        bannerImageView = ImageView(context).apply { visibility = View.GONE }
        bannerRightIcon = ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_action) }
        sideMenuBanner = android.widget.FrameLayout(context).apply {
            addView(bannerAnimationView)
            addView(bannerImageView)
            // -2 is WRAP_CONTENT for both sizes, and END gravity pins the icon to the frame's
            // trailing edge above the animation and the image.
            addView(bannerRightIcon, android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.END))
        }
        bannerSnippet = ImageTextSnippetType12View(context, interaction = DrawerSnippetClickListener(this))
        headerView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply {
                // Login state is read once, when the view is built; signing in later keeps this
                // listener until the view is rebuilt.
                setOnClickListener(if (com.application.zomato.app.CommonLib.isLoggedIn()) View.OnClickListener { openProfile() }
                    else com.application.zomato.loginConsent.ClickDispatcher(this@DrawerFragment, 3))
            })
            addView(headerTitleView)
            addView(headerButton)
        }
        // The bottom strip is appended after the header's title and button.
        bottomContainerView = android.widget.FrameLayout(context)
        headerView?.addView(bottomContainerView)
        val close = ImageView(context).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close) }
        close.setOnClickListener(DispatchingClickListener(this, 6))
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(close)
            addView(headerView)
            addView(bannerSnippet)
            addView(sideMenuBanner)
            // also stores the rows container in sideBarView so that setSideBar can find it.
            addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }.also { sideBarView = it })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        refreshLD.observe(owner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 9))
        viewModel?.bottomContainerClickAction?.observe(owner) { event -> event.getContentIfNotHandled()?.let { com.library.zomato.ordering.utils.ActionItemResolver.resolve(it, activity) } }
        viewModel?.headerDataLiveData?.observe(owner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 6))
        // Replaces the bottom strip's listener on each header update, and sets it to null when the
        // update has no bottom container.
        viewModel?.headerDataLiveData?.observe(owner) { data -> bottomContainerView?.setOnClickListener(data?.headerData?.bottomContainer?.let { DrawerClickHandler(0, it, this) }) }
        // The rows are rebuilt on every emission, but the banner snippet changes only when banner
        // data is present, so a missing banner keeps the old card.
        viewModel?.drawerData?.observe(owner) { data -> setSideBar(data); data?.banner?.let { bannerSnippet?.setData(it) } }
        // Every emission, whatever its value, opens the login flow with side_menu as the source.
        viewModel?.openLoginEvent?.observe(owner) { com.application.zomato.app.CommonLib.openLoginFlow(false, activity, "side_menu", null) }
        viewModel?.clickActionEvent?.observe(owner) { event -> event.getContentIfNotHandled()?.let { com.library.zomato.ordering.utils.ActionItemResolver.resolve(it, activity) } }
        // Any value that is not TextData sets the title text to null.
        headerDataLD.mapWith<Any?>(DrawerTextMapper(0)).observe(owner) { headerTitleView?.text = (it as? TextData)?.text }
        headerDataLD.mapWith<String?>(DrawerImageMapper(0)).observe(owner) { headerView?.contentDescription = it }
        headerDataLD.mapWith<LayoutConfigData>(DrawerDispatcher(0)).observe(owner) { config -> headerButton?.let { AtomicViewUtils.setLayoutConfigData(it, config) } }
        // The mapper's Int is applied directly as a View visibility value.
        headerDataLD.mapWith<Int>(DrawerVisibilityMapper(0)).observe(owner) { headerView?.visibility = it }
        // A null button hides the header button and clears its text; otherwise the button shows
        // with its data's text.
        headerDataLD.mapWith<ButtonData?>(DrawerBottomButtonMapper(0)).observe(owner) { button ->
            headerButton?.visibility = if (button == null) View.GONE else View.VISIBLE
            headerButton?.text = button?.text
        }
    }

    /** Plays the top banner's animation; if it fails, its fallback image shows instead. */
    fun setTopContainer(container: TopContainer) {
        // The right icon's listener is set even when there is no animation view, because it comes
        // before the early return.
        bannerRightIcon?.setOnClickListener(com.application.zomato.login.ClickDispatcher(2, container, this))
        val animation = bannerAnimationView ?: return
        @Suppress("UNCHECKED_CAST")
        animation.setFailureListener(DrawerResultHandler(0, this, container) as LottieListener<Throwable>)
        // With no animation URL nothing is loaded, and the view keeps whatever it showed before.
        container.image?.animationData?.url?.let { animation.setAnimationFromUrl(it) }
        animation.setOnClickListener(com.application.zomato.red.screens.cancelmembership.MultiActionClickListener(1, this, container))
    }

    companion object {
        /** The header the view model loaded becomes the one the header views show; its top banner is set up. */
        @JvmStatic
        fun onHeaderDataChanged(fragment: DrawerFragment, data: HeaderDataContainer?) {
            // A null container is ignored, and the header views stay as they were.
            data ?: return
            fragment.headerDataLD.value = data
            // setTopContainer runs only when the header has a top container.
            data.headerData?.topContainer?.let { fragment.setTopContainer(it) }
        }

        /** This app process's session, under which a banner dismissal is recorded. */
        val sessionId: String = java.util.UUID.randomUUID().toString()

        /** Records that the user dismissed the banner in this session, and counts the dismissals. */
        @JvmStatic
        fun recordBannerDismiss(sessionKey: String, countKey: String) {
            // Stores this process's random sessionId under the session key; a new process
            // generates a different id from the stored one.
            BasePreferencesManager.putString(sessionKey, sessionId)
            // Reads the stored count (0 if absent) and writes it back plus one; for example, 2
            // becomes 3.
            BasePreferencesManager.putInt(BasePreferencesManager.getInt(countKey, 0) + 1, countKey)
        }

        /** A button shows a badge when a count is stored under its count key. */
        @JvmStatic
        fun hasCountForKey(button: String?, countKey: String?): Boolean =
            button != null && countKey != null && BasePreferencesManager.getInt(countKey, 0) > 0
    }
}
