/*
 * Packs many unrelated camera, work-tracking, analytics and UI actions into a single Runnable, so
 * a caller can post any of them to a handler or executor with just a selector and two arguments.
 * The constructor only stores the selector a, a target b and an argument c, and nothing happens
 * until run is called. run has one branch for each value of a from 0 to 14, plus a fallback branch
 * for any other value, and each branch casts b and c to the types it needs before acting on them.
 * Several UI branches first check that the fragment, activity or view is still alive, because the
 * task may run after the screen has gone.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.x0
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.rv.viewholders.ImageTextSnippetType38ViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.android.zcommons.tabbed.location.LocationTooltipData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.fragment.LocationFragment
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CustomUnderlineSpan
import com.zomato.ui.atomiclib.utils.UnderlineSpanConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView
import com.zomato.ui.lib.utils.ActivityUtils2
import kotlin.math.roundToInt
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment

/**
 * Runs one of several deferred tasks, chosen by [a], on the target [b] with the argument [c].
 */
class s(val a: Int, val b: Any?, val c: Any?) : Runnable {
    /**
     * The casts are not checked against a, so a task built with a selector and arguments that
     * don't match fails with ClassCastException when it runs, not when it is built. Any a outside
     * 0 to 14, negatives included, reaches the final else branch.
     */
    override fun run() {
        when (a) {
            0 -> {
                val wrapper = b as i_2.c_2
                val session = c as CameraCaptureSession
                wrapper.a.onReady(session)
            }
            1 -> {
                val control = b as androidx.camera.camera2.interop.e_2
                val completer = c as CallbackToFutureAdapter.Completer<*>
                control.b(completer)
            }
            2 -> {
                val imageCapture = b as ImageCapture
                val callback = c as ImageCapture.OnImageCapturedCallback
                // The capture fails at once through the callback instead of throwing, and the
                // message includes the ImageCapture itself, so the log shows which use case was
                // unbound.
                val message = "Not bound to a valid Camera [$imageCapture]"
                callback.onError(ImageCaptureException(4, message, null))
            }
            3 -> {
                val surface = b as DeferrableSurface
                try {
                    // The call on the next line runs only if this wait returns normally; an
                    // exception from the wait skips it and goes straight to the catch block.
                    surface.e.get()
                    surface.f(DeferrableSurface.l.decrementAndGet(), DeferrableSurface.k.get(), "Surface terminated")
                } catch (e: Exception) {
                    surface.toString()
                    x0.b("DeferrableSurface")

                    // The failure is rethrown as IllegalArgumentException with the original
                    // exception as its cause, while holding the surface's lock object; the two
                    // fields that the format string labels closed and use_count are read inside
                    // that lock.
                    synchronized(surface.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected " + "exception.",
                                surface, surface.c, surface.b
                            ), e
                        )
                    }
                }
            }
            4 -> {
                val tracker = b as androidx.work.impl.background.greedy.d_2
                val token = c as androidx.work.impl.w
                tracker.b.c(token, 3)
            }
            5 -> {
                val applicationId = b as String
                val event = c as AppEvent
                // Crash shield: skip the work for classes flagged as crashing and report thrown errors
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ondeviceprocessing.a_2::class.java)) {
                    return
                }
                try {
                    // The single event is wrapped in a one-element list and sent as
                    // CUSTOM_APP_EVENTS under applicationId.
                    val list = listOf(event)
                    if (com.facebook.internal.instrument.crashshield.a_2.b(RemoteServiceWrapper::class.java)) {
                        return
                    }
                    try {
                        RemoteServiceWrapper.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, list)
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(RemoteServiceWrapper::class.java, e)
                    }
                } catch (e: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(
                        com.facebook.appevents.ondeviceprocessing.a_2::class.java, e
                    )
                }
            }
            6 -> {
                val viewHolder = b as ImageTextSnippetType38ViewHolder
                val data = c as ImageTextSnippetDataType38
                // Example: a container 130 px tall with a 40 px line height gives 3.25, which
                // rounds to 3 lines, and a maxLines of 2 then caps it at 2. A zero-height
                // container gives 0, which takeIf rejects, so at least one line is always used.
                val heightSize = viewHolder.descContainer.bottom - viewHolder.descContainer.top
                val descriptionHeight = heightSize / viewHolder.dishDesc.lineHeight.toFloat()
                val actualDescriptionLinesSize = descriptionHeight.roundToInt().takeIf { it > 0 } ?: 1
                val descriptionLinesSize = Math.min(actualDescriptionLinesSize, viewHolder.maxLines)
                val screenWidth = ViewUtils.getScreenWidth()
                // descriptionWidth is the screen width minus the text view's width, for example
                // 1080 − 800 = 280 px, and it is passed to setTruncatedText together with the line
                // count.
                val descriptionWidth = screenWidth - viewHolder.dishDesc.width
                // setLines fixes the view at exactly that many lines before the text is truncated
                // to fit them.
                viewHolder.dishDesc.setLines(descriptionLinesSize)
                viewHolder.dishDesc.setTruncatedText(data.subtitle4Data?.text ?: "", descriptionLinesSize, descriptionWidth)
            }
            7 -> {
                val menuFragment = b as MenuFragment
                val layoutParams = c as ConstraintLayout.LayoutParams?
                val fragment = if (menuFragment.isAdded) menuFragment else null
                // The branch returns without changing anything when the fragment is no longer
                // added or its activity is missing, finishing or destroyed.
                if (fragment == null) {
                    return
                }
                val activity = fragment.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                val context = fragment.context
                var bottomSheetHeight = 0
                if (context != null) {
                    val menuFabContainer =
                        menuFragment.getFragmentRootView()?.findViewById<LinearLayout>(R.id.layout_holder)
                            ?.findViewById<FrameLayout>(R.id.layout_holder_menu_fab)
                    val tabSnippetView = menuFabContainer?.findViewById<BaseTabSnippetView>(R.id.tabSnippetType5)
                    // The menu fab container counts toward the margin only when the tab snippet
                    // inside it has items. If it has none, if the container is missing, or if
                    // there is no context, the extra height is 0.
                    bottomSheetHeight =
                        if (CollectionUtils.isEmpty(tabSnippetView?.currentData?.items) || menuFabContainer == null) 0
                        else ActivityUtils2.getViewHeight(context, menuFabContainer, 0)
                }
                // Example: a 120 px fab container plus a dimen_16 of 48 px gives a bottom margin
                // of 168 px. A missing context adds 0 for the dimen part.
                val newMargin = bottomSheetHeight +
                    (fragment.context?.let { AtomicViewUtils.getDimenPixelSize(R.dimen.dimen_16, it) } ?: 0)
                // Returning when the margin already matches avoids reassigning the layout params,
                // because assigning them requests a new layout pass each time the task runs.
                if (layoutParams != null && newMargin == layoutParams.bottomMargin) {
                    return
                }
                layoutParams?.bottomMargin = newMargin
                menuFragment.getBottomView()?.layoutParams = layoutParams
            }
            8 -> {
                val menuFragment = b as MenuFragment
                val goldElementData = c as GoldElementData?
                val menuFabHandler = menuFragment.menuFabHandler
                menuFabHandler?.run {
                    // get fabData and savePrice from received element data, only when the fab is to be shown
                    val stateData = if (goldElementData?.showFab == true) goldElementData.stateData else null
                    // When showFab is not true, both fabData and savePrice become null, and that
                    // leads to the else branch, which hides the fab.
                    fabData = stateData?.stateData?.fabData
                    savePrice = stateData?.stateData?.savePrice

                    val menuFabData = fabData
                    if (menuFabData != null) {
                        val saverView = saverContainer
                        if (saverView != null) {
                            // defaultTextColor is the fallback for the text, the text color passed
                            // to the background and the border whenever the context or the data
                            // color can't be resolved.
                            var defaultTextColor = ResourceUtils.getColor(R.color.sushi_pink_400)
                            val titleData = menuFabData.titleData
                            titleData?.let {
                                val saveAmount = CollectionUtils.getNonNullString(savePrice)
                                // The "@@" placeholder in the tag text is replaced with the string
                                // that getNonNullString returns for savePrice.
                                saverView.text = titleData.tagText?.text?.replace("@@", saveAmount, false)
                                saverView.setTextColor(
                                    rootView.context?.let { context ->
                                        AtomicViewUtils.resolveColor(context, titleData.tagText?.color)
                                    } ?: defaultTextColor
                                )
                                val backgroundColor = saverView.context?.let { context ->
                                    AtomicViewUtils.resolveColor(context, titleData.tagColorData)
                                } ?: ResourceUtils.getColor(R.color.sushi_white)
                                val cornerRadius = ResourceUtils.getDimension(R.dimen.menu_fab_corner_radius)
                                val textColor = rootView.context?.let { context ->
                                    AtomicViewUtils.resolveColor(context, titleData.tagText?.color)
                                } ?: defaultTextColor
                                val borderColor = rootView.context?.let { context ->
                                    AtomicViewUtils.resolveColor(context, titleData.borderColor)
                                } ?: defaultTextColor
                                ViewUtils.setRoundedRectBackground(saverView, backgroundColor, cornerRadius, textColor, borderColor)
                                saverView.setTextDrawableStart(titleData.tagText?.prefixIcon?.code)
                                saverView.setTextDrawableEnd(titleData.tagText?.suffixIcon?.code)
                                val color = titleData.tagText?.prefixIcon?.color
                                    ?: titleData.tagText?.suffixIcon?.color
                                saverView.compoundDrawablePadding =
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
                                // defaultTextColor is overwritten here, after the text and border
                                // have already used it. The icon tint therefore takes the prefix
                                // icon color first, then the suffix icon color, and uses the pink
                                // default only when neither resolves.
                                rootView.context?.let { context ->
                                    AtomicViewUtils.resolveColor(context, color)
                                }?.let { defaultTextColor = it }
                                saverView.setCompoundDrawableColor(defaultTextColor)
                            }
                        }
                        // The fab is shown whenever fabData exists, even if saverContainer or
                        // titleData is null and the tag is left unstyled.
                        setFabVisible(true)
                    } else {
                        setFabVisible(false)
                    }
                }
            }
            9 -> {
                val activity = b as AddressFormActivity
                val block = c as Function0<*>
                // The block runs only while the activity is neither finishing nor destroyed, so
                // work posted with a delay does not touch a closing screen.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    block.invoke()
                }
            }
            10 -> {
                val fragment = b as LocationFragment
                val tooltipData = c as LocationTooltipData
                // Returning when the fragment's view is not alive avoids looking up views in a
                // layout that is gone.
                if (!fragment.isViewAlive()) {
                    return
                }
                val locationSubtitleView = fragment.getRootLayout()?.findViewById<View>(R.id.location_subtitle)
                val locationTitleView = fragment.getRootLayout()?.findViewById<View>(R.id.location_title)

                // Anchor to the subtitle when it is visible, otherwise to the title
                val view =
                    if (locationSubtitleView?.visibility == View.VISIBLE) locationSubtitleView else locationTitleView
                // If neither the subtitle nor the title view is found, no tooltip is shown.
                view?.let { textView ->
                    fragment.showTooltip(
                        textView, tooltipData, LayoutConfigData(
                            marginStart = R.dimen.size_12,
                            marginEnd = R.dimen.size_12,
                            paddingEnd = R.dimen.sushi_spacing_extra,
                            paddingStart = R.dimen.sushi_spacing_extra
                        )
                    )
                }
            }
            11 -> {
                val viewModel = b as LocationSearchViewModel
                val query = c as String
                viewModel.repository.searchLocations(query)

                // Reset the retry counter once the search call is made
                viewModel.retryCount = 0
            }
            12 -> {
                val snippet = b as InteractiveSnippetType1
                val animationUrl = c as String
                snippet.lottieView.setAnimationFromUrl(animationUrl)
                // The played flag is recorded on both the interaction listener and the current
                // data before the view is made visible and playback starts.
                snippet.interaction?.interactiveSnippetType1UpdateAnimationPlayedFlag(true)
                snippet.currentData?.setAnimationPlayed(true)
                snippet.lottieView.visibility = View.VISIBLE
                snippet.lottieView.playAnimation()
            }
            13 -> {
                val snippet = b as ZTextSnippetType15
                val buttonData = c as ButtonData
                // Spans are added to a copy of the button text and the copy is then set back as
                // SPANNABLE. lineCount and layout come from the button's last layout pass, so the
                // line boundaries match the lines as drawn.
                val originalText = snippet.button.text
                val modifiedText = SpannableStringBuilder(originalText)

                with(modifiedText) {
                    with(snippet.button) {
                        // Example: text wrapped into two lines covering characters 0–12 and 12–20
                        // gets two spans, so each line draws its own underline instead of one span
                        // running across the wrap.
                        for (i in 0 until lineCount) {
                            val startPosition = layout.getLineStart(i)
                            val endPosition = layout.getLineEnd(i)
                            val color = AtomicViewUtils.getColorFromData(snippet.context, buttonData.underlineData?.color)
                                ?: AtomicViewUtils.getDefaultColor(snippet.context)
                            val lineSpacing = snippet.resources?.getDimension(R.dimen.sushi_spacing_between_small) ?: 0f
                            // yOffset and strokeWidth use the dimension resource ids from
                            // underlineData when they are present, and otherwise fall back to
                            // sushi_spacing_between and border_stroke_width.
                            val yOffset = snippet.resources?.getDimension(
                                buttonData.underlineData?.yOffset ?: R.dimen.sushi_spacing_between
                            ) ?: 0f
                            val strokeWidth =
                                snippet.resources?.getDimension(buttonData.underlineData?.strokeSize ?: R.dimen.border_stroke_width)
                                    ?: 0f
                            val underlineOffset = AtomicViewUtils.getUnderlineOffset(
                                snippet.context, buttonData.underlineData
                            )

                            setSpan(
                                CustomUnderlineSpan(
                                    "",
                                    UnderlineSpanConfig(color, lineSpacing, yOffset, strokeWidth, underlineOffset)
                                ),
                                startPosition,
                                endPosition,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        setText(modifiedText, TextView.BufferType.SPANNABLE)
                        // Only the bottom padding changes, to sushi_spacing_pico; the start, top
                        // and end padding are kept as they were.
                        setPadding(paddingStart, paddingTop, paddingEnd, snippet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
                    }
                }
            }
            14 -> {
                val snippetView = b as BaseViewPagerSnippetView
                val data = c as BaseViewPagerSnippetData
                // Example with 3 items: a currentItem of 0 or 1 moves to the next page, while 2 is
                // the last index and wraps to page 0. Null items count as not last, so the pager
                // keeps advancing.
                val isLastIndex =
                    data.items?.let { items -> items.size - 1 == snippetView.viewPager.currentItem } ?: false
                if (!isLastIndex) {
                    // currentPosition goes up by one and the pager moves to it.
                    snippetView.viewPager.setCurrentItem(++snippetView.currentPosition, true)
                } else {
                    // On wrap, the position is zeroed and the indicator is reset and attached to
                    // the pager at index 0, so the indicator starts again from the first page
                    // along with the pager.
                    snippetView.currentPosition = 0
                    snippetView.pageIndicator.reset()
                    snippetView.pageIndicator.attachToPager(snippetView.viewPager, 0)
                    snippetView.viewPager.setCurrentItem(0, true)
                }
            }
            else -> {
                val fragment = b as MultipleEligibleFragment
                val view = c as View
                val activity = fragment.activity
                // hostActivity is null when the activity is missing, finishing or destroyed, and
                // in that case nothing is resized.
                val hostActivity = if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity
                } else {
                    null
                }
                hostActivity?.let {
                    val bottomSheet = fragment.bottomSheetData
                    // Example: a 2000 px tall screen with the default ratio 0.75 gives 1500 px,
                    // and an add-on view measured at 200 px makes the height 1700 px. toInt
                    // truncates, so 2001 × 0.75 = 1500.75 becomes 1500.
                    val heightRatio = bottomSheet?.heightRatio ?: 0.75
                    val height = hostActivity.resources.displayMetrics.heightPixels
                    val maxHeight = (height * heightRatio).toInt()
                    val addOnHeight = fragment.addOnView?.measuredHeight ?: 0
                    val newHeight = maxHeight + addOnHeight
                    // The behavior is taken from the view's parent, so that parent must be the
                    // bottom sheet view. The peek height is set without animation.
                    val sheetBehavior = BottomSheetBehavior.from(view.parent as View)
                    sheetBehavior?.setPeekHeight(newHeight, false)
                    val layoutParams = view.layoutParams
                    // The layout params are reassigned only when the height actually differs,
                    // which avoids a layout pass when the size is already correct.
                    if (layoutParams != null && layoutParams.height != newHeight) {
                        layoutParams.height = newHeight
                        view.layoutParams = layoutParams
                    }
                }
            }
        }
    }

}
