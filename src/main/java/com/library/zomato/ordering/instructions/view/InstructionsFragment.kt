package com.library.zomato.ordering.instructions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.loadInto
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.artSized
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data

/** The delivery instructions page; its close button leaves it. */
class InstructionsFragment : Fragment() {

    /** The instructions' state: saving them. */
    val viewModel: com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl by lazy {
        androidx.lifecycle.ViewModelProvider(this)[com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl::class.java]
    }

    /** The snippet pinned on top of the page; null when none is pinned. */
    val stickySnippetLD = MutableLiveData<ChooseOneSnippetType1Data?>()
    var stickySnippetView: ZTextView? = null
    /** Done typing: hides the keyboard. */
    var doneButton: com.zomato.ui.atomiclib.atom.ZUKButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        stickySnippetView = ZTextView(inflater.context).apply { visibility = View.GONE }
        val done = com.zomato.ui.atomiclib.atom.ZUKButton(inflater.context).also { doneButton = it; it.setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(1, this@InstructionsFragment, it)) }
        val back = View(inflater.context).apply { setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@InstructionsFragment, 7)) }
        back.artSized(com.application.zomato.R.drawable.placeholder_close)
        return com.zomato.ui.atomiclib.utils.column(back, stickySnippetView!!, done)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stickySnippetLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 7))
        // The page's pinned snippet is loaded from the app's API.
        if (stickySnippetLD.value == null) MutableLiveData<com.zomato.commons.network.Resource<ChooseOneSnippetType1Data>>().also { loaded ->
            loaded.observe(viewLifecycleOwner) { it.data?.let { snippet -> stickySnippetLD.value = snippet } }
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(InstructionsService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getStickySnippet().loadInto(loaded)
        }
        // A failed save is told once.
        viewModel.errorEvent.observe(viewLifecycleOwner) { if (it.getContentIfNotHandled() == true) android.widget.Toast.makeText(requireContext(), com.application.zomato.R.string.data_kit_error_try_again, android.widget.Toast.LENGTH_SHORT).show() }
    }

    /** Shows [snippet] pinned on top of the page; null hides it. */
    fun renderStickySnippet(snippet: ChooseOneSnippetType1Data?) {
        stickySnippetView?.visibility = if (snippet == null) View.GONE else View.VISIBLE
        AtomicViewUtils.setTextData(stickySnippetView, snippet?.title)
    }

    /** The page's pinned snippet on the app's network client (the path is ours). */
    interface InstructionsService {
        @retrofit2.http.GET("instructions/sticky_snippet")
        fun getStickySnippet(): retrofit2.Call<ChooseOneSnippetType1Data>
    }

    companion object {
        @JvmStatic
        fun handleClick(fragment: InstructionsFragment) {
            fragment.activity?.onBackPressed()
        }
    }
}
