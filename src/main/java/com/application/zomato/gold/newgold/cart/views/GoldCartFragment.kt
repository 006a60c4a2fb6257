package com.application.zomato.gold.newgold.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.databinding.FragmentGoldCartBinding
import com.application.zomato.gold.newgold.cart.GoldCartItemDecoration
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The gold membership cart sheet; it takes [heightRatio] of the screen height. */
class GoldCartFragment : BottomSheetDialogFragment() {

    var binding: FragmentGoldCartBinding? = null
    var heightRatio = 0.75f
    private val adapter = UniversalAdapter(UiKitRenderers.get(this))

    fun getAdapter(): UniversalAdapter = adapter

    fun getCartViewModel(): GoldCartViewModel = ViewModelProvider(this).get(GoldCartViewModel::class.java)

    /** Carries out a cart button's action over the host activity. */
    fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(action, activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGoldCartBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GoldCartFragment.adapter
            addItemDecoration(GoldCartItemDecoration(CartItemOffsetCalculator(this@GoldCartFragment)))
        }
        // The sheet is sized once it is laid out in its bottom-sheet container.
        view.post(CartActionRunnable(this, 0))
        // The bottom view proceeds with the current proceed button.
        getCartViewModel().proceedButtonData.observe(viewLifecycleOwner) {
            binding?.bottomView?.setOnClickListener(ClickRouter(0, it, this))
        }
        getCartViewModel().cartButtonDataLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 3))
        getCartViewModel().cartButtonEnabledLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 1))
        getCartViewModel().itemsLD.observe(viewLifecycleOwner) { adapter.setData(it) }
        if (savedInstanceState == null || getCartViewModel().itemsLD.value == null) getCartViewModel().loadCart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Keeps the list's last rows above the bottom bar: the list's bottom padding is the bar's height. */
    fun adjustListPadding() {
        val binding = binding ?: return
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, binding.bottomView.height,
        )
    }
}
