/*
 * Renders a cancellation-policy block made of an optional heading and a list of rows, with each
 * row built at bind time from an optional icon and optional text. The constructor inflates the
 * layout once and keeps the header and items container in a binding. setData only reads that
 * binding, so it relies on init having thrown if either child was absent. The rows are cleared and
 * rebuilt on each bind where items is non-null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderPolicy

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
import com.calvizo.calvizoCommonsKit.databinding.CancelOrderPolicyBinding
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextDataItem

class CancelOrderPolicyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SnippetDataBinder<CancelOrderPolicyData> {

    /**
     * Assigned once in init. It holds the inflated root plus header and itemsContainer, which are
     * the only views setData touches directly.
     */
    val binding: CancelOrderPolicyBinding

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so root is the
        // layout's own top view. The later cast to ConstraintLayout depends on that top view being
        // a ConstraintLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.cancel_order_policy, this, false)
        addView(root)
        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.header
        val header: ZTextView? = androidx.compose.foundation.text.n.f(root, R.id.header)
        var itemsContainer: LinearLayout? = null
        if (header != null) {
            missingId = R.id.items_container
            itemsContainer = androidx.compose.foundation.text.n.f(root, R.id.items_container)
        }
        if (header == null || itemsContainer == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        binding = CancelOrderPolicyBinding(root as ConstraintLayout, header, itemsContainer)
    }

    override fun setData(data: CancelOrderPolicyData?) {
        // A null data leaves the view exactly as it was last bound, with nothing hidden or
        // cleared.
        data ?: return
        with(binding) {
            // A null heading hides the header with GONE so it takes no space. A non-null heading
            // sets it VISIBLE again, which undoes an earlier hide on a reused view.
            data.heading?.let {
                header.visibility = View.VISIBLE
                val textData = ZTextData.create(
                    type = 21,
                    textData = it,
                    textColorRes = R.color.sushi_grey_900
                )
                header.setTextDataItem(textData)
            } ?: header.setVisibility(View.GONE)

            // An empty list still shows the container, just with no rows.
            data.items?.let { list ->
                itemsContainer.visibility = View.VISIBLE
                // Without this, each rebind would append duplicate rows. When items is null this
                // step is skipped, so the old rows remain but are hidden.
                itemsContainer.removeAllViews()
                list.forEach { item ->
                    val container = LinearLayout(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.TOP
                        }
                        // The size_8 top padding spaces consecutive rows, and the horizontal
                        // orientation puts the icon left of the text.
                        setPadding(0, resources.getDimensionPixelOffset(R.dimen.size_8), 0, 0)
                        orientation = LinearLayout.HORIZONTAL
                    }
                    // Icon and text are each optional. A row with neither is still added as an
                    // empty, padded container.
                    item.icon?.let { iconData ->
                        container.addView(ZIconFontTextView(container.context).apply {
                            setIconData(iconData)
                            // Because this runs after setIconData, a non-null size overrides
                            // whatever text size that call left; the plain float setter reads it
                            // as sp.
                            iconData.size?.let { textSize = it.toFloat() }
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.TOP
                            }
                            // This right margin is the only gap between the icon and the text
                            // beside it.
                            setMargins(right = resources.getDimensionPixelOffset(R.dimen.size_8))
                        })
                    }

                    item.text?.let { attribute ->
                        container.addView(ZTextView(container.context).apply {
                            setTextData(
                                ZTextData.create(
                                    type = 21,
                                    textData = attribute,
                                    textColorRes = R.color.sushi_grey_900
                                )
                            )
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.TOP
                            }
                            compoundDrawablePadding =
                                com.zomato.commons.helpers.ResourceUtils.getDimen(R.dimen.sushi_spacing_macro)
                        })
                    }

                    itemsContainer.addView(container)
                }
            } ?: itemsContainer.setVisibility(View.GONE)
        }
    }
}
