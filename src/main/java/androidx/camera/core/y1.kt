/*
 * Runs one of several unrelated tasks, picked by the selector a, against the target object b. The
 * constructor stores the two values, and run() casts b to the type that the chosen branch expects
 * and then acts on it once. The branches share no state beyond these two fields, so each can be
 * read and changed on its own. Each pairing of a and b is a precondition: a mismatched pair throws
 * ClassCastException when run() executes. Most branches are one-line UI actions, while selector 3
 * builds and starts a multi-stage animator graph and selector 10 clamps and shows a feedback view.
 */
package androidx.camera.core

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.application.zomato.R
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingBgColorAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingBgColorUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingCollapseAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingExpandAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingFadeInAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingFirstTimeAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingIconColorUpdateListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingIntroAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingRepeatAnimatorListener
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingWidthUpdateListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.init.ChatUiKitHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.utils.UiUtils
import java.io.InputStream

/**
 * Runnable that runs one of several unrelated tasks, chosen by [a], on the target object [b].
 */
class y1(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        // Values 0 through 17 have their own branches, and any other value, including negatives,
        // reaches the else branch, which requires b to be a VideoAllControlsType1VM.
        when (a) {
            0 -> {
                (b as VideoCapture).J()
            }

            1 -> {
                androidx.work.impl.background.systemalarm.d_2.c(b as androidx.work.impl.background.systemalarm.d_2)
            }

            2 -> {
                com.airbnb.lottie.utils.Utils.closeQuietly(b as InputStream)
            }

            3 -> {
                // Sets the flag before any null check below, so it reads true even when a missing
                // helper, data or view means no animation starts.
                val fragment = b as ProPlanPageV2Fragment
                fragment.assistedBuyingAnimationStarted = true
                val helper = fragment.assistedBuyingHelper
                if (helper != null) {
                    val data = helper.data
                    // shouldShow is compared with false rather than true, so a null shouldShow
                    // still lets the animation run, and only an explicit false stops it.
                    if (data != null && data.shouldShow != false) {
                        val iconView = helper.iconView
                        if (iconView != null) {
                            val descriptionView = helper.descriptionView
                            if (descriptionView != null) {
                                val iconContainer = helper.iconContainer
                                // Each missing view ends this branch silently without starting
                                // anything; all three views must be present before any animator is
                                // built.
                                if (iconContainer != null) {
                                    val iconSize = helper.iconSize
                                    val iconContainerSize = helper.iconContainerSize
                                    // With a single float value the animator runs from the view's
                                    // current translationY to the target, so the icon rises by
                                    // iconSize pixels from wherever it sits.
                                    val animatorCardIn: ObjectAnimator = ObjectAnimator.ofFloat(
                                        iconView,
                                        "translationY",
                                        -iconSize.toFloat()
                                    )
                                    // The halving happens on integers before the float conversion,
                                    // so an odd size such as 45 gives 22 and a target of -22f.
                                    val animatorLogoIn: ObjectAnimator = ObjectAnimator.ofFloat(
                                        iconContainer,
                                        "translationY",
                                        -(iconContainerSize / 2).toFloat()
                                    )
                                    val animatorLabelIn: ObjectAnimator =
                                        ObjectAnimator.ofFloat(iconView, "alpha", 0.0f, 1.0f)
                                    val animatorBoosterIn: ObjectAnimator = helper.createBoosterInAnimator()
                                    // Intro stage: rise, fade-in and booster run together for 500
                                    // ms with a fast-out-slow-in curve, and the intro listener
                                    // receives the helper.
                                    val beforeAnimationSet: AnimatorSet = AnimatorSet()
                                    beforeAnimationSet.addListener(
                                        AssistedBuyingIntroAnimatorListener(
                                            helper
                                        )
                                    )
                                    beforeAnimationSet.playTogether(
                                        animatorCardIn,
                                        animatorLogoIn,
                                        animatorLabelIn,
                                        animatorBoosterIn
                                    )
                                    beforeAnimationSet.setDuration(500L)
                                    beforeAnimationSet.setInterpolator(FastOutSlowInInterpolator())
                                    val animatorCheckboxIn: ObjectAnimator = helper.createCheckboxInAnimator()
                                    val animatorNewTextIn: ObjectAnimator = helper.createNewTextInAnimator()
                                    val expandedWidth = helper.expandedWidth
                                    // The width grows from iconSize to expandedWidth, and
                                    // AssistedBuyingWidthUpdateListener receives each intermediate
                                    // integer, so the width is applied there rather than by this
                                    // animator.
                                    val animatorCardOut: ValueAnimator = ValueAnimator.ofInt(
                                        iconSize,
                                        expandedWidth
                                    )
                                    animatorCardOut.addUpdateListener(
                                        AssistedBuyingWidthUpdateListener(
                                            helper, 0
                                        )
                                    )
                                    val animatorDescOut: ObjectAnimator =
                                        ObjectAnimator.ofFloat(descriptionView, "alpha", 0.0f, 1.0f)
                                    // Expand stage part one: checkbox, new text, width growth and
                                    // description fade-in share one 900 ms duration.
                                    val textCardTransitionSet: AnimatorSet = AnimatorSet()
                                    textCardTransitionSet.playTogether(
                                        animatorCheckboxIn,
                                        animatorNewTextIn,
                                        animatorCardOut,
                                        animatorDescOut
                                    )
                                    textCardTransitionSet.setDuration(900L)
                                    val animatorFreeDeliveryIcon: ObjectAnimator =
                                        ObjectAnimator.ofFloat(
                                            helper.freeDeliveryIcon,
                                            "alpha",
                                            0.0f, 1.0f
                                        )
                                    val animatorFreeDeliveryIconTick: ObjectAnimator =
                                        ObjectAnimator.ofFloat(
                                            helper.freeDeliveryIconTick,
                                            "alpha",
                                            0.0f, 1.0f
                                        )
                                    val freeDeliveryIconTransitionSet: AnimatorSet = AnimatorSet()
                                    freeDeliveryIconTransitionSet.playTogether(
                                        animatorFreeDeliveryIcon,
                                        animatorFreeDeliveryIconTick
                                    )
                                    freeDeliveryIconTransitionSet.setDuration(500L)
                                    // Expand stage: the 900 ms text-card set starts at 0 ms and
                                    // the 500 ms free-delivery fade starts at 700 ms, so this set
                                    // lasts 1200 ms. The interpolator set here is passed on to
                                    // every child animator.
                                    val afterAnimationSet: AnimatorSet = AnimatorSet()
                                    afterAnimationSet.addListener(
                                        AssistedBuyingExpandAnimatorListener(helper)
                                    )
                                    afterAnimationSet.play(textCardTransitionSet)
                                    afterAnimationSet.play(freeDeliveryIconTransitionSet)
                                        .after(700L)
                                    afterAnimationSet.setInterpolator(AccelerateDecelerateInterpolator())
                                    val expandedWidthFloat: Float = expandedWidth.toFloat()
                                    val horizontalOffset: Float = helper.horizontalOffset
                                    // iconSize / 2 is an integer division
                                    val targetX: Float =
                                        expandedWidthFloat / 2 - iconSize / 2 + horizontalOffset
                                    val animatorCardToStartPosition: ObjectAnimator =
                                        ObjectAnimator.ofFloat(
                                            iconView, "translationX", targetX
                                        )
                                    val animatorLogoToStartPosition: ObjectAnimator =
                                        ObjectAnimator.ofFloat(
                                            iconContainer,
                                            "translationX",
                                            targetX
                                        )
                                    // The description slides further than the icon, to
                                    // expandedWidth - iconSize + offset; with the numbers above
                                    // that is 300 - 45 + 8 = 263 px.
                                    val animatorDescToStartPosition: ObjectAnimator =
                                        ObjectAnimator.ofFloat(
                                            descriptionView, "translationX",
                                            expandedWidthFloat - iconSize + horizontalOffset
                                        )
                                    val animatorDescOut2: ObjectAnimator =
                                        ObjectAnimator.ofFloat(descriptionView, "alpha", 1.0f, 0.0f)
                                    val container: View = helper.container
                                    // The container background fades out from 255 to 0 while the
                                    // icon container background fades in from 0 to 255. Both
                                    // drawables are animated directly through an int alpha
                                    // property.
                                    val animatorPlanIn: ObjectAnimator =
                                        ObjectAnimator.ofPropertyValuesHolder(
                                            container.background,
                                            PropertyValuesHolder.ofInt("alpha", 255, 0)
                                        )
                                    val animatorPlanOut: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                        iconContainer.background,
                                        PropertyValuesHolder.ofInt("alpha", 0, 255)
                                    )
                                    // ofArgb blends the channels from the expanded background
                                    // color to the collapsed one. When the data gives no color,
                                    // the white and red resources are used instead, resolved
                                    // against the container's context.
                                    val animatorPlanInBg: ValueAnimator = ValueAnimator.ofArgb(
                                        ZColorData.create(
                                            helper.data?.floatingPillWidget?.expandedConfig?.bgColor1,
                                            defaultColorRes = R.color.sushi_white
                                        ).getColor(
                                            container.context
                                        ),
                                        ZColorData.create(
                                            helper.data?.floatingPillWidget?.collapsedConfig?.bgColor1,
                                            defaultColorRes = R.color.sushi_red_500
                                        )
                                            .getColor(container.context)
                                    )
                                    animatorPlanInBg.addListener(
                                        AssistedBuyingBgColorAnimatorListener(
                                            helper
                                        )
                                    )
                                    animatorPlanInBg.addUpdateListener(
                                        AssistedBuyingBgColorUpdateListener(
                                            helper, 0
                                        )
                                    )
                                    // The icon tint blends from the widget icon color, or red by
                                    // default, to the collapsed icon color, or white by default,
                                    // and the update listener applies each blended value.
                                    val animatorPlanOutBg: ValueAnimator = ValueAnimator.ofArgb(
                                        ZColorData.create(
                                            helper.data?.floatingPillWidget?.icon?.color,
                                            defaultColorRes = R.color.sushi_red_500
                                        ).getColor(
                                            container.context
                                        ),
                                        ZColorData.create(
                                            helper.data?.floatingPillWidget?.collapsedConfig?.iconColor,
                                            defaultColorRes = R.color.sushi_white
                                        )
                                            .getColor(container.context)
                                    )
                                    animatorPlanOutBg.addUpdateListener(
                                        AssistedBuyingIconColorUpdateListener(
                                            helper, 0
                                        )
                                    )
                                    // Collapse stage: all eight animators run together for 400 ms.
                                    // This set is shared by both branches of the checksum test
                                    // below.
                                    val afterAnimationSet2: AnimatorSet = AnimatorSet()
                                    afterAnimationSet2.addListener(
                                        AssistedBuyingCollapseAnimatorListener(helper)
                                    )
                                    afterAnimationSet2.playTogether(
                                        animatorCardToStartPosition,
                                        animatorPlanInBg,
                                        animatorPlanOutBg,
                                        animatorLogoToStartPosition,
                                        animatorPlanOut,
                                        animatorDescToStartPosition,
                                        animatorDescOut2,
                                        animatorPlanIn
                                    )
                                    afterAnimationSet2.setDuration(400L)
                                    afterAnimationSet2.setInterpolator(AccelerateDecelerateInterpolator())
                                    // Intro then expand, back to back: 500 + 1200 = 1700 ms, which
                                    // leaves the pill expanded.
                                    val inOutAnimationSequence: AnimatorSet = AnimatorSet()
                                    inOutAnimationSequence.playSequentially(
                                        beforeAnimationSet,
                                        afterAnimationSet
                                    )
                                    // Worked example for the delay below: with no
                                    // animationHoldTime the timer is 500 + max(900, 700 + 500) +
                                    // 3000 = 4700 ms. The collapse therefore runs from 4700 to
                                    // 5100 ms, long after the 1700 ms sequence has ended.
                                    val planInOutAnimationSequence: AnimatorSet = AnimatorSet()
                                    // The collapse set waits on two things: the end of
                                    // inOutAnimationSequence and a separate delay timer. The
                                    // timer's length is beforeAnimationSet's 500 ms plus
                                    // afterAnimationSet's full 1200 ms length plus the hold time,
                                    // which is 3000 ms when the data gives none. Both start with
                                    // this set, so the collapse begins when the later of the two
                                    // finishes.
                                    planInOutAnimationSequence.play(afterAnimationSet2)
                                        .after(inOutAnimationSequence).after(
                                            beforeAnimationSet.duration +
                                                maxOf(textCardTransitionSet.duration, 700L + freeDeliveryIconTransitionSet.duration) +
                                                (helper.data?.animationHoldTime ?: 3000L)
                                        )
                                    // The stored checksum preference is compared with the data's
                                    // checksum. On a match, the shorter path below replays the
                                    // pill at its raised position. Otherwise the full intro and
                                    // expand sequence runs. Every animator above is built on both
                                    // paths, even though the match path reuses only
                                    // afterAnimationSet2.
                                    if (BasePreferencesManager.getString(
                                            "zpro_assisted_buying_checksum",
                                            ""
                                        ) == helper.data?.checksum
                                    ) {
                                        // No width animator runs on this path, so the description
                                        // is given its expanded width directly through its layout
                                        // params.
                                        val params: ViewGroup.LayoutParams =
                                            descriptionView.layoutParams
                                        params.width = expandedWidth
                                        descriptionView.layoutParams = params
                                        val cardAnimatorSetPlanOut: ObjectAnimator =
                                            ObjectAnimator.ofFloat(
                                                iconView, "translationY", -iconSize.toFloat()
                                            )
                                        val animatorLogoToStartPosition2: ObjectAnimator =
                                            ObjectAnimator.ofFloat(
                                                iconContainer,
                                                "translationY",
                                                -(iconContainerSize / 2).toFloat()
                                            )
                                        val animatorCheckboxIn2: ObjectAnimator = helper.createCheckboxInAnimator()
                                        val animatorNewTextIn2: ObjectAnimator = helper.createNewTextInAnimator()
                                        // A zero duration makes these animators jump straight to
                                        // their end values, placing the icon, container, checkbox
                                        // and new text before the fade-in starts.
                                        val beforeAnimationSet2: AnimatorSet = AnimatorSet()
                                        beforeAnimationSet2.playTogether(
                                            cardAnimatorSetPlanOut,
                                            animatorCheckboxIn2,
                                            animatorNewTextIn2,
                                            animatorLogoToStartPosition2
                                        )
                                        beforeAnimationSet2.setDuration(0L)
                                        val animatorPlanIn2: ObjectAnimator = ObjectAnimator.ofFloat(
                                            container, "alpha",
                                            0.0f, 1.0f
                                        )
                                        val animatorBoosterIn2: ObjectAnimator = helper.createBoosterInAnimator()
                                        // Fade-in: the whole container goes from alpha 0 to 1
                                        // together with the booster over 900 ms, and the fade-in
                                        // listener receives the helper.
                                        val textCardTransitionSet2: AnimatorSet = AnimatorSet()
                                        textCardTransitionSet2.addListener(
                                            AssistedBuyingFadeInAnimatorListener(
                                                helper
                                            )
                                        )
                                        textCardTransitionSet2.playTogether(
                                            animatorPlanIn2,
                                            animatorBoosterIn2
                                        )
                                        textCardTransitionSet2.setDuration(900L)
                                        textCardTransitionSet2.setInterpolator(
                                            AccelerateDecelerateInterpolator()
                                        )
                                        // The zero-length snap plays first and the fade-in follows
                                        // it, so the views are already in place when they become
                                        // visible.
                                        val allAnimationSet: AnimatorSet = AnimatorSet()
                                        allAnimationSet.play(textCardTransitionSet2)
                                            .after(beforeAnimationSet2)
                                        // Only an explicit true adds the collapse. Its timer is
                                        // 900 + hold, which is 3900 ms by default, so the collapse
                                        // runs from 3900 to 4300 ms, well after the fade-in ends
                                        // at 900 ms.
                                        if (helper.data?.shouldCollapse == true) {
                                            allAnimationSet.play(
                                                afterAnimationSet2
                                            ).after(textCardTransitionSet2).after(
                                                textCardTransitionSet2.duration +
                                                    (helper.data?.animationHoldTime ?: 3000L)
                                            )
                                        }
                                        // The set is stored on the helper and given the repeat
                                        // listener before start() is called, so the listener is
                                        // already attached when the set begins.
                                        helper.animatorSet = allAnimationSet
                                        allAnimationSet.addListener(
                                            AssistedBuyingRepeatAnimatorListener(
                                                helper
                                            )
                                        )
                                        allAnimationSet.start()
                                    } else {
                                        // shouldCollapse true picks intro, expand and collapse. A
                                        // false or null value picks intro and expand only, which
                                        // leaves the pill expanded.
                                        if (helper.data?.shouldCollapse == true) {
                                            helper.animatorSet = planInOutAnimationSequence
                                        } else {
                                            helper.animatorSet = inOutAnimationSequence
                                        }
                                        // The chosen set is read back from the helper's nullable
                                        // property, and start() is called only when it is
                                        // non-null.
                                        val animatorSet: AnimatorSet? = helper.animatorSet
                                        if (animatorSet != null) {
                                            animatorSet.addListener(
                                                AssistedBuyingFirstTimeAnimatorListener(
                                                    helper
                                                )
                                            )
                                            animatorSet.start()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                val outer = (b as com.google.android.exoplayer2.scheduler.a_2.c_2).`this$0`
                // outer.a() runs only when outer.g is non-null and at least one of the two lowest
                // bits of outer.f is set; for example f = 4 skips the call and f = 5 makes it.
                if (outer.g != null) {
                    if ((outer.f and 3) != 0) {
                        outer.a()
                    }
                }
            }

            // When lottieView is null the null-aware call skips playback without error.
            5 -> {
                (b as CartOrderItemViewHolder).lottieView?.playAnimation()
            }

            6 -> {
                (b as ZCustomDialog).dismiss()
            }

            7 -> {
                val fragment = b as MenuCustomizationFragment
                // A null scroll target leaves the list where it is; otherwise the view model is
                // asked to scroll to the target's position.
                val target = fragment.getScrollTarget()
                if (target != null) {
                    fragment.getViewModel().scrollTo(
                        target.position
                    )
                }
            }

            8 -> {
                val fragment = b as SmartMenuFragment
                // The listener is notified only while the fragment is attached, so a run that
                // arrives after removal does nothing.
                if (fragment.isAdded) {
                    fragment.smartMenuListener?.onSmartMenuReady()
                }
            }

            // Nothing happens when no permission request is pending; otherwise that request is
            // denied.
            9 -> {
                (b as ZPLWebFragment).permissionRequest?.deny()
            }

            10 -> {
                val fragment = b as MessageFeedbackFragment
                val reactionSpacing = ChatUiKitHelper.getDimensionPixelOffset(R.dimen.size_38)
                var maxTopMargin = ChatUiKitHelper.getDimensionPixelOffset(R.dimen.size_200)
                // The view is positioned only while the fragment is added and its activity is
                // neither finishing nor destroyed. Each of these checks ends the branch silently
                // when it fails.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null &&
                        (if (!activity.isFinishing && !activity.isDestroyed) activity else null) != null
                    ) {
                        val feedbackView = fragment.feedbackView
                        if (feedbackView != null) {
                            val initModel = fragment.initModel
                            // toInt truncates the stored y toward zero, and a missing initModel
                            // makes the base offset 0.
                            val initialY = if (initModel != null) initModel.y.toInt() else 0
                            // The top margin is micro spacing plus y, and reactionSpacing is added
                            // on top when the reaction list is non-empty.
                            var topMargin =
                                ChatUiKitHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) + initialY
                            if (CollectionUtils.isNotEmpty(fragment.initModel?.reaction)) {
                                topMargin += reactionSpacing
                            }
                            val containerView = fragment.containerView
                            // Worked example: a 1000 px container, a 300 px feedback view and 38
                            // px spacing give a limit of 662 px. Without a container the size_200
                            // offset is the limit.
                            val maxAllowedTop: Int = if (containerView != null) {
                                containerView.measuredHeight -
                                    (fragment.feedbackView?.measuredHeight ?: 0) - reactionSpacing
                            } else {
                                maxTopMargin
                            }
                            // A margin above the limit is clamped to it. For example, 700 becomes
                            // 662 with the numbers above. With no container, maxTopMargin keeps
                            // its size_200 value and that becomes the margin.
                            if (topMargin > maxAllowedTop) {
                                val currentContainerView = fragment.containerView
                                if (currentContainerView != null) {
                                    maxTopMargin = currentContainerView.measuredHeight -
                                        (fragment.feedbackView?.measuredHeight ?: 0) - reactionSpacing
                                }
                                topMargin = maxTopMargin
                            }
                            // A container shorter than the feedback view plus spacing makes the
                            // limit negative, and the margin is then floored at 0.
                            AtomicViewUtils.updateMargins(
                                feedbackView,
                                top = if (topMargin < 0) 0 else topMargin
                            )
                            // The margin change is laid out before the view is made visible, so it
                            // appears already at its final position.
                            feedbackView.requestLayout()
                            feedbackView.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // LiveData.setValue must be called on the main thread, so this branch requires the
            // runnable to run there.
            11 -> {
                (b as CrystalFragmentV2VMImpl).loadingLiveData.setValue(false)
            }

            12 -> {
                val fragment = b as DiningMapsFragment
                val bottomContainer = fragment.bottomContainer
                // The offset is the bottom container's height plus the macro spacing, or the
                // fragment's default when there is no bottom container.
                val translation: Float = if (bottomContainer != null) {
                    bottomContainer.height.toFloat() + ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                } else {
                    fragment.defaultTranslation
                }
                // Both floating buttons slide sideways by the offset, the top container slides up
                // by the same amount and the bottom container returns to 0. Each of the four view
                // animations lasts 500 ms and is started independently.
                fragment.floatingButton?.animate()?.translationX(translation)?.setDuration(500L)?.start()
                fragment.secondaryFloatingButton?.animate()?.translationX(translation)?.setDuration(500L)?.start()
                fragment.topContainer?.animate()?.translationY(-translation)?.setDuration(500L)?.start()
                fragment.bottomContainer?.animate()?.translationY(0.0f)?.setDuration(500L)?.start()
            }

            // As in the LiveData branch above, setValue here also needs the main thread.
            13 -> {
                (b as ConfirmLocationRepo).loadStateLiveData.setValue(LoadState.FAILED)
            }

            14 -> {
                val activity = b as LocationSearchActivity
                // The back press is handled first. Then androidx.appcompat.app.i_2, built with the
                // activity and 13, is scheduled on the root view to run 500 ms later.
                activity.onBackPressed()
                ViewUtils.getRoot(activity.binding)
                    .postDelayed(androidx.appcompat.app.i_2(activity, 13), 500L)
            }

            15 -> {
                (b as InteractiveSnippetType1).lottieView.playAnimation()
            }

            16 -> {
                // The keyboard request is given the view itself together with its own context.
                val view = b as ZInputType3VH
                UiUtils.showKeyboard(view.context, view)
            }

            17 -> {
                (b as ZLottieAnimationView).playAnimation()
            }

            else -> {
                (b as VideoAllControlsType1VM).hideControls()
            }
        }
    }
}
