/*
 * Builds a column holding one button and loads the flow named in the init model that
 * DelightFlowActivity passes in. It then wires the view model's LiveData to the view. Each loaded
 * flow sets the button's text and click listener. Each action item posted goes to
 * ActionItemResolver with the hosting activity. A click on the root is handed to
 * DispatchingClickListener with this fragment.
 */
package com.library.zomato.ordering.home.delightflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.application.zomato.faq.views.DispatchingClickListener

/** The delight flow page; its bottom container repeats the action button's click. */
class DelightFlowFragment : Fragment() {

    var actionButton: View? = null
    var delightFlowViewModel: DelightFlowViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        actionButton = Button(requireContext()).also { root.addView(it) }
        root.setOnClickListener(DispatchingClickListener(this, 11))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delightFlowViewModel = ViewModelProvider(this).get(DelightFlowViewModel::class.java).also { vm ->
            vm.actionItemLD.observe(viewLifecycleOwner) { ActionItemResolver.resolve(it, activity) }
            // The loaded flow's button starts it.
            vm.startFlowLD.observe(viewLifecycleOwner) { (actionButton as? Button)?.text = it.data?.button?.text; actionButton?.setOnClickListener(ThankYouClickListener(4, this, it.data)) }
            // The load runs only on first creation. After recreation, ViewModelProvider returns
            // the same view model, and the new observer receives the last startFlowLD value, so no
            // second request is made.
            if (savedInstanceState == null) vm.loadFlow((arguments?.getSerializable(DelightFlowActivity.INIT_MODEL) as? DelightFlowInitModel)?.actionData?.flowId)
        }
    }
}
