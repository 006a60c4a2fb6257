package com.zomato.android.zcommons.genericlisting.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.genericlisting.repo.GenericListingRepo
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModelImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.artSized
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * A generic server-driven list screen over the page at its "url" argument (with "post_params"); its buttons'
 * actions go to [actionHandler], which lets the view model handle them first.
 */
class GenericListingFragment : BaseCommonsKitFragment() {
    var actionHandler: ActionHandler? = ActionHandler { action ->
        if (viewModel?.handleAction(action) != true && action != null) handleActionItem(action, null, null)
    }

    var viewModel: GenericListingViewModel? = null

    /** Where the page was opened from (argument "source"); pages it opens carry it on. */
    val source: String?
        get() = arguments?.getString(GenericListingActivity.ARG_SOURCE)

    /** The page's header (the toolbar) and its rows, as last loaded. */
    var headerData: HeaderData? = null
        private set
    var rows: List<UniversalRvData>? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repo = GenericListingRepo(arguments?.getString(ARG_URL), arguments?.getString(ARG_POST_PARAMS))
        val viewModel: GenericListingViewModel = ViewModelProvider(this, GenericListingViewModelImpl.GenericListingViewModelFactory(repo))
            .get(GenericListingViewModelImpl::class.java)
        this.viewModel = viewModel
        viewModel.toolbarMediator.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, 20))
        @Suppress("UNCHECKED_CAST")
        viewModel.pageMediator.observe(this) { rows = (it as List<UniversalRvData>?)?.also { list -> listAdapter.setData(list) } }
        viewModel.blockerItemsLiveData.observe(this) { blockersLD.value = it }
        viewModel.actionItemLiveData.observe(this) { actionHandler?.handleClickAction(it) }
        viewModel.dismissPageEvent.observe(this) { if (it.getContentIfNotHandled() == true) activity?.finish() }
        viewModel.toastEvent.observe(this) { event -> event.getContentIfNotHandled()?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() } }
        viewModel.nativeAlertDialogEventLiveData.observe(this) { event -> event.getContentIfNotHandled()?.let { showAlert(it) } }
        blockersLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 24))
        viewModel.openGenericListingPageEvent.observe(this, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 21))
        viewModel.buttonLiveData.observe(this) { button ->
            bottomButton?.visibility = if (button == null) View.GONE else View.VISIBLE
            bottomButton?.setButtonData(button)
            bottomButton?.setOnClickListener(button?.let { com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener(6, this, it) })
        }
        viewModel.overlayLiveData.observe(this) { overlay?.setItem(it) }
        viewModel.fetchData()
    }

    /** The page's back button. */
    var backButton: View? = null

    /** The page's rows, as last loaded. */
    val listAdapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))

    /** The page's bottom button, shown while the page has one; a tap carries out its action. */
    var bottomButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The page's error view: a failed load shows it, and its retry loads the page again. */
    var overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.FrameLayout(inflater.context).apply {
            val list = androidx.recyclerview.widget.RecyclerView(inflater.context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context); adapter = listAdapter }
            val back = View(inflater.context).also { backButton = it; it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this@GenericListingFragment, 14)) }
            addView(column(list, com.zomato.ui.atomiclib.atom.ZButton(inflater.context).also { bottomButton = it }, fill = list), -1, -1)
            addView(com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>(inflater.context).also { o -> this@GenericListingFragment.overlay = o; o.visibility = View.GONE; o.setOverlayClickInterface { retry(o) } }, -1, -1)
            addView(back, back.artSized(com.application.zomato.R.drawable.placeholder_close))
        }

    /** Shows [data]'s title and message in an alert that its close icon dismisses. */
    private fun showAlert(data: com.zomato.ui.lib.data.action.AlertActionData) {
        val context = context ?: return
        ZCustomAlertDialog(context).apply {
            title.text = data.title
            message.text = data.message
            dialogViewModel = ZCustomAlertDialog.DialogViewModel(object : ZCustomAlertDialog.ActionListener {
                override fun onCloseClicked(data: Any?) = dismiss()
            })
        }.show()
    }

    /** A retry tap on [view]: the page loads again, posted so a closing screen skips it. */
    fun retry(view: View) {
        view.post(androidx.camera.camera2.internal.DispatchRunnable3(this, 11))
    }

    /** Blockers the page has to act on (each carries the action to run). */
    val blockersLD = androidx.lifecycle.MutableLiveData<List<com.zomato.ui.lib.data.action.BlockerItemData?>?>()

    fun setHeaderData(header: HeaderData?) {
        headerData = header
    }

    /** Makes [button] the header's button: a tap carries out the header's first button's action. */
    fun setHeaderButton(button: View, header: HeaderData) {
        button.setOnClickListener(MultiActionClickListener(11, this, header))
    }

    fun interface ActionHandler {
        fun handleClickAction(action: ActionItemData?)
    }

    companion object {
        const val ARG_URL = "url"
        const val ARG_POST_PARAMS = "post_params"
    }
}
