package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.chatsdk.chatuikit.molecules.ClickDispatchListener

/** A radio option; a tap on the row selects its radio button unless the option is inactive or already selected. */
class ZRadioButtonSnippetType7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var data: ZRadioButtonSnippetDataType7? = null
        private set
    val clickView: RadioButton? = RadioButton(context)

    /** The list this option sits in, and its adapter. */
    val recyclerView: androidx.recyclerview.widget.RecyclerView?
        get() = parent as? androidx.recyclerview.widget.RecyclerView
    val adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?
        get() = recyclerView?.adapter

    init {
        addView(clickView)
        setOnClickListener(ClickDispatchListener(this, 19))
        // A picked option is scrolled to in its list and shown selected.
        clickView?.setOnClickListener {
            post(androidx.camera.view.DispatchRunnable(7, this, kotlin.jvm.internal.Ref.IntRef().apply { element = recyclerView?.getChildAdapterPosition(this@ZRadioButtonSnippetType7) ?: -1 }))
        }
    }

    fun setData(data: ZRadioButtonSnippetDataType7?) {
        this.data = data
        clickView?.isChecked = data?.isSelected == true
    }
}

/** The option's state. */
class ZRadioButtonSnippetDataType7(val isInactive: Boolean? = null, var isSelected: Boolean? = null) : java.io.Serializable, com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
