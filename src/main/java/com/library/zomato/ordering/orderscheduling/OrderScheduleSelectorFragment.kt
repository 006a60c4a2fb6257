package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.application.zomato.app.loadInto
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SnippetClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** Picks when an order is delivered; its button carries out the button's action and closes the picker. */
class OrderScheduleSelectorFragment : DialogFragment() {

    /** The slots offered and the one picked so far. */
    data class InitModel(val slots: List<String>? = null, val selectedSlot: String? = null) : Serializable

    interface SelectionListener {
        fun onSlotSelected(slot: String?)
    }

    var buttonData: ButtonData? = null

    /** The sheet's loading and error overlay. */
    lateinit var parentOverlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>

    /** The overlay state as the slots load. */
    val overlayLD = androidx.lifecycle.MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = ZButton(inflater.context).apply {
            val data = this@OrderScheduleSelectorFragment.buttonData
            setButtonData(data)
            setOnClickListener(SnippetClickListener(5, this@OrderScheduleSelectorFragment, data))
        }
        parentOverlay = com.zomato.ui.android.overlay.NitroOverlay(inflater.context)
        parentOverlay.visibility = View.GONE
        return android.widget.FrameLayout(inflater.context).apply {
            addView(button)
            addView(parentOverlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher(this, 19))
        // The loaded picker gives the button its data.
        if (savedInstanceState == null) androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<SchedulePage>>().also { loaded ->
            loaded.observe(viewLifecycleOwner) { page ->
                val button = page.data?.button ?: return@observe
                buttonData = button
                ((view as ViewGroup).getChildAt(0) as ZButton).apply { setButtonData(button); setOnClickListener(SnippetClickListener(5, this@OrderScheduleSelectorFragment, button)) }
            }
            com.zomato.commons.network.retrofit.RetrofitHelper.getService(ScheduleService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
                .getSchedule().loadInto(loaded)
        }
    }

    /** The picker's answer: its button. */
    class SchedulePage(val button: ButtonData? = null)

    /** The picker on the app's network client (the path is ours). */
    interface ScheduleService {
        @retrofit2.http.GET("order_schedule")
        fun getSchedule(): retrofit2.Call<SchedulePage>
    }

    fun handleButtonClick(data: ButtonData?) {
        ActionItemResolver.resolve(data?.clickAction, context)
        dismissAllowingStateLoss()
    }
}
