package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The dimension [id] in whole pixels. */
fun getDimenPixels(id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)

/** The item at [index], or null when the list is null or too short. */
fun <T> getOrNull(index: Int, list: List<T>?): T? = ArrayUtils.getSafely(index, list)

/** The colour [data] names, or null when it names none. */
fun resolveColor(context: Context, data: ColorData?): Int? = AtomicViewUtils.resolveColor(context, data)

/** A rating star's colour from [data], or null when it names none. */
fun resolveRatingColor(context: Context, data: ColorData?): Int? = AtomicViewUtils.resolveColor(context, data)

/** A [fillColor] background with corners of [radius] px and a [strokeWidth] px border of [strokeColor]. */
fun View.setBackgroundWithBorder(fillColor: Int, radius: Float, strokeColor: Int, strokeWidth: Float) {
    background = GradientDrawable().apply {
        setColor(fillColor)
        cornerRadius = radius
        setStroke(strokeWidth.toInt().coerceAtLeast(1), strokeColor)
    }
}

/** Binds a server text in the regular body style. */
fun TextView.bindTextData(data: TextData?) = AtomicViewUtils.setTextData(this, data)

/** [dp] in whole pixels. */
fun dpToPx(dp: Int): Int = AtomicViewUtils.dpToPx(dp)

/** Loads [data] into [view] (kept at [aspectRatio] when given). */
fun loadImage(view: ImageView?, data: ImageData?, aspectRatio: Float?) = AtomicViewUtils.loadImage(view, data, aspectRatio)

/** The gradient [data] names as the background, with its corner radius. */
fun View.setGradientBackground(data: GradientColorData, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM) =
    AtomicViewUtils.setGradientBackground(this, data, orientation)

/** Binds a styled text; null hides the view. */
fun TextView.setZTextData(data: ZTextData?) = AtomicViewUtils.setTextData(this, data)

/** Scrolls [recyclerView] to [position]. */
fun scrollRecyclerViewToPosition(position: Int, recyclerView: RecyclerView?) {
    recyclerView?.scrollToPosition(position)
}

/** View helpers called by object name. */
object ViewUtils {
    /** Sets [view]'s top padding, keeping the others. */
    @JvmStatic
    fun setPaddingTop(top: Int, view: View) = view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context): Int = AtomicViewUtils.getDimensionPixelOffset(dimenRes, context)

    @JvmStatic
    fun setMargins(view: View, start: Int, top: Int, end: Int, bottom: Int) = AtomicViewUtils.setMargins(view, start, top, end, bottom)

    /** Gives [view] a background of [color] with corners of [radius]. */
    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View) {
        view.background = GradientDrawable().apply { cornerRadius = radius; setColor(color) }
    }
}

/** Binds [data] to [view], with the height following the width at [aspectRatio]. */
fun setImageData(view: ImageView?, data: ImageData?, aspectRatio: Float) = AtomicViewUtils.setImageData(view, data, aspectRatio)

/** The colour [data] names, or null when it names none. */
fun getColorFromData(context: Context, data: ColorData?): Int? = AtomicViewUtils.getColorFromData(context, data)

fun bindTextData(view: TextView?, data: ZTextData?) = AtomicViewUtils.setTextData(view, data)

fun setIconData(view: TextView?, data: com.zomato.ui.atomiclib.data.text.ZIconData?) = AtomicViewUtils.setIconData(view, data?.iconData)

/** The gravity of a server alignment ("left", "center", "right"). */
fun getGravityFromAlignment(alignment: String?): Int = AtomicViewUtils.getGravity(alignment)

fun <T> getItemOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)
