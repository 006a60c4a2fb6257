package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel

/** The add-on recommendation popup over the menu: its header title above the recommended items. */
class AddOnRecommendationFragment : DialogFragment() {

    val model: OpenAddOnRecommendationModel?
        get() = arguments?.getSerializable(KEY_MODEL) as? OpenAddOnRecommendationModel

    /** The add-ons picked so far. */
    class AddOnsAdapter {
        val selectedAddOns = LinkedHashSet<String>()
    }

    var mAdapter: AddOnsAdapter? = AddOnsAdapter()

    /** The popup's header (title and divider) and its call-to-action button. */
    var headerLayout: View? = null
    var tvHeader: TextView? = null
    var divider: View? = null
    var btnLayout: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The header title and the button, as the recommendations load. */
    val headerAndButtonLD = androidx.lifecycle.MutableLiveData<Pair<CharSequence?, com.zomato.ui.atomiclib.data.button.ButtonData?>?>()

    /** Whether the popup shows as a bottom sheet (its model says so). */
    fun isBottomSheetMode(): Boolean = arguments?.getBoolean(KEY_BOTTOM_SHEET_MODE) == true

    fun showCta() {
        btnLayout?.visibility = View.VISIBLE
    }

    fun hideCta() {
        btnLayout?.visibility = View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val header = TextView(context).apply { text = model?.getHeaderTitle() }
        tvHeader = header
        divider = View(context)
        headerLayout = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(header)
            addView(divider)
        }
        btnLayout = com.zomato.ui.atomiclib.atom.ZButton(context)
        return android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(headerLayout)
            addView(btnLayout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerAndButtonLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 16))
        // The header title and button came with the recommended item.
        headerAndButtonLD.value = Pair(model?.getHeaderTitle(), model?.getButton())
    }

    companion object {
        const val KEY_MODEL = "add_on_recommendation_model"
        const val KEY_BOTTOM_SHEET_MODE = "bottom_sheet_mode"

        @JvmStatic
        fun newInstance(model: OpenAddOnRecommendationModel) = AddOnRecommendationFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_MODEL, model) }
        }
    }
}
