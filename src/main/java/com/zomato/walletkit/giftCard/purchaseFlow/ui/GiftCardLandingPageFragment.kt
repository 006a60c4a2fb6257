package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.views.MultiTargetObserver
import com.zomato.library.locations.address.v2.views.SecondaryMultiTargetObserver
import com.zomato.ui.atomiclib.utils.rv.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.walletkit.giftCard.purchaseFlow.data.HeaderData

/** The gift card landing page; its header follows [headerData]. */
class GiftCardLandingPageFragment : Fragment() {

    var titleView: ZTextView? = null
    val headerData = MutableLiveData<HeaderData?>()
    var adapter: UniversalAdapter? = null
    /** The page's snippets, shown by [adapter]. */
    val items = MutableLiveData<ArrayList<UniversalRvData>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(inflater.context).also { titleView = it })
            addView(RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(inflater.context)
                this@GiftCardLandingPageFragment.adapter = UniversalAdapter().also { adapter = it }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerData.observe(viewLifecycleOwner, SecondaryMultiTargetObserver(this, 6))
        items.observe(viewLifecycleOwner, MultiTargetObserver(this, 5))
    }

    companion object {
        /** Shows [data]'s title in the header; no data hides it. */
        @JvmStatic
        fun setupHeader(fragment: GiftCardLandingPageFragment, data: HeaderData?) {
            AtomicViewUtils.setTextData(fragment.titleView, data?.title)
        }
    }
}
