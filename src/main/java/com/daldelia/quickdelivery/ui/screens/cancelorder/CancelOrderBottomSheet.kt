/*
 * Builds the cancel sheet as a vertical column: a back button, the policy view filled from the
 * arguments, then a cancel button. The cancel button stacks OrderCancelBottomSheetFragment on this
 * sheet's child fragment manager. A CancelOrderViewModel scoped to this sheet is fetched first.
 * Its factory hands back whatever the supplier's get() returns, so that object must be a
 * CancelOrderViewModel.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.ActionHelpers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ClickDispatchListener
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderPolicy.CancelOrderPolicyView
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton

/** The quick-delivery order's cancel sheet: the cancellation policy (argument [KEY_POLICY]); its close button dismisses it, its cancel button asks to confirm. */
class CancelOrderBottomSheet : BottomSheetDialogFragment() {

    var viewModel: CancelOrderViewModel? = null
    var policyView: CancelOrderPolicyView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val supplier = ActionHelpers()
        // The provider is keyed to this sheet. The factory runs only when the sheet's store holds
        // no CancelOrderViewModel yet; later calls return the stored one.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = supplier.get() as T
        })[CancelOrderViewModel::class.java]
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZButton(context).apply {
                // The id marks this button as the back button, and its taps go to
                // ClickDispatchListener with this sheet and index 5.
                id = R.id.back_button
                setOnClickListener(ClickDispatchListener(this@CancelOrderBottomSheet, 5))
            })
            addView(CancelOrderPolicyView(context).also {
                policyView = it
                // A missing argument, or one that is not CancelOrderPolicyData, passes null to the
                // policy view.
                it.setData(arguments?.getSerializable(KEY_POLICY) as? CancelOrderPolicyData)
            })
            addView(ZButton(context).apply {
                setText(R.string.qd_cancel_order)
                // The confirmation sheet is a child of this sheet, so it is shown within this
                // sheet's fragment manager under its class name as tag.
                setOnClickListener { OrderCancelBottomSheetFragment().show(childFragmentManager, "OrderCancelBottomSheetFragment") }
            })
        }
    }

    companion object {
        /**
         * The policy is stored under this key as a Serializable, and onCreateView reads it back
         * with getSerializable.
         */
        const val KEY_POLICY = "policy"
    }
}
