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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = model?.getHeaderTitle() }

    companion object {
        const val KEY_MODEL = "add_on_recommendation_model"

        @JvmStatic
        fun newInstance(model: OpenAddOnRecommendationModel) = AddOnRecommendationFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_MODEL, model) }
        }
    }
}
