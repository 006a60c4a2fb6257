package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.domain.DineWelcomeViewModelImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The dine-in welcome page; its call-to-action carries out the page's action and closes the page. Loaded data
 * that is the table's state shows the table sanitisation sheet; going on from the sheet closes it.
 */
class DineWelcomeFragment : Fragment(), DineTableSanitizationBottomSheet.Interaction {
    /** The action of the page's button, from the page's data. */
    var ctaAction: ActionItemData? = null
    /** Actions carried out from this page, for the dine flow's host. */
    val handledActions = ArrayList<ActionItemData>()

    val viewModel: DineWelcomeViewModelImpl by lazy { ViewModelProvider(this)[DineWelcomeViewModelImpl::class.java] }

    fun onCtaClicked() {
        ctaAction?.let { handledActions.add(it) }
        activity?.onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(ZButton(inflater.context).apply { setText(com.application.zomato.R.string.proceed); setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this@DineWelcomeFragment, 6)) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.welcomeData.observe(viewLifecycleOwner) { data ->
            if (data is DineTableStateButton && childFragmentManager.findFragmentByTag(SANITIZATION_TAG) == null) {
                DineTableSanitizationBottomSheet().apply {
                    interaction = this@DineWelcomeFragment
                    arguments = Bundle().apply { putSerializable(DineTableSanitizationBottomSheet.ARG_BUTTON, data) }
                }.show(childFragmentManager, SANITIZATION_TAG)
            }
        }
        if (savedInstanceState == null) viewModel.loadWelcome(arguments?.getString(ARG_RES_ID))
    }

    override fun onProceedClicked() {
        (childFragmentManager.findFragmentByTag(SANITIZATION_TAG) as? DineTableSanitizationBottomSheet)?.dismissAllowingStateLoss()
    }

    companion object {
        const val SANITIZATION_TAG = "DineTableSanitizationBottomSheet"
        /** The link's restaurant id, sent with the page's request. */
        const val ARG_RES_ID = "res_id"
    }
}
