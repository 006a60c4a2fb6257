package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.application.zomato.tabbed.fragment.DispatchingRunnable
import com.zomato.ui.atomiclib.data.interfaces.DismissibleTooltip
import kotlin.jvm.internal.Ref

/** Shows a Nitro tooltip and tells its listener when it goes. */
class NitroTooltipHelper(var tooltipListener: TooltipListener? = null) {

    /** The tooltip shown now. */
    var tooltip: NitroTooltip? = null

    interface TooltipListener {
        fun onDismissed()

        /** The tooltip's cross button was tapped. */
        fun onCrossButtonClicked() {}
    }

    /** Shows the tooltip [config] describes under its anchor: the title and the buttons, each with its click listener. */
    fun showTooltip(activity: Activity, config: NitroTooltipV2Config) {
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        content.addView(ZTextView(activity).also { AtomicViewUtils.setTextData(it, config.titleData?.textData) })
        config.primaryButtonData?.let { data ->
            content.addView(ZButton(activity).also { it.setButtonData(data); it.setOnClickListener(config.primaryButtonClickListener) })
        }
        config.secondaryButtonData?.let { data ->
            content.addView(ZButton(activity).also { it.setButtonData(data); it.setOnClickListener(config.secondaryButtonClickListener) })
        }
        val width = (activity.resources.displayMetrics.widthPixels * config.widthRatio).toInt()
        val popup = PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, config.isFocusable).apply {
            isOutsideTouchable = config.isOutsideTouchable
            animationStyle = config.animationStyle
            setOnDismissListener { tooltipListener?.onDismissed() }
            showAsDropDown(config.anchorView, config.xOffset.toInt(), config.yOffset.toInt(), config.gravity)
        }
        tooltip = NitroTooltip(content, popup)
    }

    /** Shows [message] with a [buttonText] button under [anchor], [yOffset] px below it; the button (or, when [dismissOnOutsideTouch], a touch outside) takes it off. */
    fun showTooltip(activity: Activity, anchor: View, message: String, buttonText: String, dismissOnOutsideTouch: Boolean, yOffset: Int) {
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        content.addView(ZTextView(activity).also { it.text = message })
        val button = ZButton(activity).also { it.text = buttonText; content.addView(it) }
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dismissOnOutsideTouch).apply {
            isOutsideTouchable = dismissOnOutsideTouch
            setOnDismissListener { tooltipListener?.onDismissed() }
            showAsDropDown(anchor, 0, yOffset)
        }
        button.setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(7, object : NitroTooltip.Dismissable { override fun dismiss() = popup.dismiss() }, this))
        tooltip = NitroTooltip(content, popup)
    }

    /** Makes [cross] the tooltip's cross button; the returned flag tells a later dismissal that it came from there. */
    fun bindCrossButton(cross: View): Ref.BooleanRef {
        val isDismissedFromCrossButton = Ref.BooleanRef()
        cross.setOnClickListener(DispatchingClickListener(11, isDismissedFromCrossButton, this))
        return isDismissedFromCrossButton
    }

    /** Takes the tooltip off after [delayMillis] and tells [listener] first, unless the screen is gone by then. */
    fun dismissAfter(anchor: View, listener: com.zomato.ui.atomiclib.data.interfaces.TooltipDismissListener?, delayMillis: Long) {
        anchor.postDelayed(androidx.camera.camera2.internal.SwitchRunnable(anchor.context, 9, listener, this), delayMillis)
    }

    /** Takes the tooltip off after [delayMillis], unless the screen is gone by then. */
    fun dismissAfter(anchor: View, tooltip: DismissibleTooltip?, delayMillis: Long) {
        anchor.postDelayed(DispatchingRunnable(anchor.context, 2, tooltip, this), delayMillis)
    }
}
