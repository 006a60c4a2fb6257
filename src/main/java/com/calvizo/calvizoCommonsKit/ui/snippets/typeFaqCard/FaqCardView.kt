/*
 * Shows an FAQ card made of a title and one expandable question row per entry. The constructor
 * inflates the card layout, checks that the question container and the title exist, and keeps both
 * in a binding. setData then clears the container and inflates a new row for each entry, so it can
 * be called again with new data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.databinding.FaqCardBinding
import com.calvizo.calvizoCommonsKit.ui.customviews.expandableTextView.CalvizoExpandableTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

class FaqCardView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle),
    SnippetDataBinder<FaqCardData> {

    val binding: FaqCardBinding

    init {
        // Inflate view and obtain an reference to it
        val rootView: View = LayoutInflater
            .from(ctx)
            .inflate(R.layout.qd_faq_card, this, false)
        // The layout is inflated with attachToRoot false and then added here, so the binding wraps
        // the inflated root rather than this view.
        addView(rootView)

        val faqFeature = rootView.findViewById<LinearLayout>(R.id.faq_feature)
        // The title is looked up only when the container exists, so if both are missing the error
        // names the container's ID.
        val faqTitle = faqFeature?.let { rootView.findViewById<ZTextView>(R.id.title) }

        if (faqFeature == null || faqTitle == null) {
            val missingId = if (faqFeature == null) R.id.faq_feature else R.id.title
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
        }

        binding = FaqCardBinding(
            rootView as LinearLayout,
            faqFeature,
            faqTitle
        )
    }

    override fun setData(data: FaqCardData?) {
        AtomicViewUtils.setZTextData(binding.title, data?.title)
        val inflater = LayoutInflater.from(context)

        with(binding.faqFeature) {
            // Rows from any earlier call are removed first. With null data or a null list the
            // container stays empty and the title is set from null.
            removeAllViews()

            data?.qna?.forEach {
                val faqView = inflater.inflate(R.layout.qd_faq_question, this, false)
                val faqQuestion = faqView.findViewById<ZTextView>(R.id.faq_question)
                val expandView = faqView.findViewById<CalvizoExpandableTextView>(R.id.expand_text_view)
                val expandCollapse = faqView.findViewById<ImageButton>(R.id.expand_collapse)
                val question = it.question?.text
                AtomicViewUtils.setZTextData(faqQuestion, it.question)
                // Tapping the answer text runs click type 0, which presses this row's arrow button
                // and logs the question text.
                expandView.setOnClickListener(MultiActionClickListener(0, expandCollapse, question))
                // A null answer still gets the appended space and newline.
                expandView.setText(it.answer?.text.orEmpty() + " \n")
                addView(faqView)
            }
        }
    }
}
