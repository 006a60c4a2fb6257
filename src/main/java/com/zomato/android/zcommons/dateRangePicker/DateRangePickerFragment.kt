package com.zomato.android.zcommons.dateRangePicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.faq.views.DispatchingClickListener
import java.lang.ref.WeakReference

/** Picks a date range; its done button hands the range to the listener. */
class DateRangePickerFragment : DialogFragment() {

    interface Listener {
        fun onDateRangeSelected(startDate: Long?, endDate: Long?)
    }

    class DateRangeViewModel : ViewModel() {
        var listenerRef: WeakReference<Listener?> = WeakReference(null)
        var startDate: Long? = null
        var endDate: Long? = null
    }

    val viewModel: DateRangeViewModel by lazy { ViewModelProvider(this).get(DateRangeViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The range shown first, as its opener passes it (arguments "start_date" and "end_date", epoch milliseconds).
        arguments?.let { viewModel.startDate = viewModel.startDate ?: it.getString("start_date")?.toLongOrNull(); viewModel.endDate = viewModel.endDate ?: it.getString("end_date")?.toLongOrNull() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val done = Button(requireContext()).also { it.setText(com.application.zomato.R.string.done) }
        done.setOnClickListener(DispatchingClickListener(this, 22))
        // The cancel button closes the picker without handing on a range.
        val cancel = Button(requireContext()).also { it.setText(com.application.zomato.R.string.cancel) }
        cancel.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 15))
        return android.widget.LinearLayout(requireContext()).apply { addView(cancel); addView(done) }
    }
}
