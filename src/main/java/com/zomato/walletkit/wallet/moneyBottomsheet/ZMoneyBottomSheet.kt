package com.zomato.walletkit.wallet.moneyBottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.zomato.library.locations.search.ui.DispatchObserver
import com.zomato.ui.atomiclib.atom.ZTextView

/** The wallet money sheet; its header shows [topContainer]. */
class ZMoneyBottomSheet : DialogFragment() {

    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    val topContainer = MutableLiveData<ZMoneyBottomSheetPageData.TopContainer?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(subtitleView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topContainer.observe(viewLifecycleOwner, DispatchObserver(this, 7))
    }
}
