package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.language.sideProfile.genericForm.SwitchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A search bar row; tapping it opens search through [interaction]. */
open class VSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSearchBarClicked()
    }

    var interaction: Interaction? = null

    init {
        setOnClickListener(SwitchingClickListener(this, SEARCH_BAR_CLICK))
    }

    companion object {
        /** The switching listener's kind for the search bar (its last branch). */
        const val SEARCH_BAR_CLICK = 29
    }

    var listener: Listener? = null

    /** Told of each change of the search text. */
    fun interface TextChangeListener {
        fun onTextChanged(query: String)
    }

    var textChangeListener: TextChangeListener? = null

    /** The search icon before the field. */
    val searchIconView = android.widget.ImageView(context).also { addView(it) }

    /** Where the search text is typed. */
    val editText = android.widget.EditText(context).also {
        addView(it)
        it.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                post(androidx.camera.core.x1(5, this@VSearchBar, s?.toString()))
            }
        })
    }

    /** A tap on the search field goes to [listener], which is handed the field. */
    fun setEditTextClickListener(listener: OnClickListener?) {
        editText.setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(9, listener, this))
    }

    /** The trailing icon after the field (the filter icon). */
    val trailingIconView = android.widget.ImageView(context).also { addView(it) }

    /** Focuses the search field ([focus] true) or clears its focus. */
    fun setEditTextFocus(focus: Boolean) {
        if (focus) editText.requestFocus() else editText.clearFocus()
    }

    /** Told when the bar's right action is tapped. */
    interface Listener {
        fun onActionClicked(clickAction: ActionItemData?)
    }

    /** The badge with the number of filters applied; made when first needed. */
    var filterCountView: android.widget.TextView? = null
        private set

    /** Shows [count] filters applied; none (null or 0) hides the badge. */
    fun setAppliedFiltersCount(count: Int?) {
        val badge = filterCountView ?: android.widget.TextView(context).also {
            filterCountView = it
            addView(it)
        }
        badge.text = count?.toString()
        badge.visibility = if (count != null && count > 0) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** The bar's right image: a tap on it is tracked and its action goes to [listener]. */
    var rightImageView: android.widget.ImageView? = null
        private set

    fun setRightContainerData(data: com.zomato.ui.atomiclib.data.SearchBarRightContainerData?) {
        val image = rightImageView ?: android.widget.ImageView(context).also {
            rightImageView = it
            addView(it)
        }
        image.setOnClickListener(data?.let { com.zomato.android.zcommons.anim.DispatchingClickListener(it, 1, this, it) })
    }

    /** The text the empty search field shows. */
    fun setHint(hint: String) {
        editText.hint = hint
    }
}
