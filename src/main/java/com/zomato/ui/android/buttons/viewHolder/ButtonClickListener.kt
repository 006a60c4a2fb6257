/*
 * Routes taps from many kinds of views through one View.OnClickListener, choosing the handling by
 * the kind fixed at construction. onClick casts target to the concrete type for that kind. Most
 * cases then read data already bound on that object and pass it to the object's listener. A few
 * cases change the target directly, such as expanding a list, toggling a checkbox or sound, or
 * moving a text cursor. Kind and target must be created as a matching pair, since a mismatch
 * throws ClassCastException on the first tap.
 */
package com.zomato.ui.android.buttons.viewHolder

import android.view.View
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Snippet
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType3Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextType38Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.ImageTextV2Type83Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextV2Type32Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ImageTextV2Type47Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.ImageTextV2Type64Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextType24Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextType50Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextType77Snippet
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2Snippet
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1Snippet
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerType2Snippet

// Shared click listener; kind selects which target type and click handling applies.
class ButtonClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; the result depends only on target and kind, so one instance
     * always acts on the same object.
     */
    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                val viewModel = target as ButtonViewModel
                run {
                    // Only an item whose clickState is 0 reaches the listener; any other state, or
                    // no bound item, makes the tap do nothing.
                    val button = viewModel.item?.takeIf { it.clickState == 0 }
                    if (button != null) {
                        viewModel.listener?.onButtonClicked(button)
                    }
                }
            }

            1 -> {
                val snippet = target as AddRatingSnippetType3Snippet
                run {
                    // A null data counts as collapsed, so the tap takes the expand branch below.
                    val isExpanded = snippet.data?.isExpanded == true
                    val iconView = snippet.iconView
                    if (isExpanded) {
                        // Collapsing passes 0 as the visible count, while expanding passes the
                        // full count, for example 5 when data holds five items; null items give 0.
                        snippet.updateVisibleItems(snippet.data, 0)
                        snippet.data?.isExpanded = false
                        AtomicViewUtils.setIconData(iconView, snippet.data?.collapsedIcon)
                        // The icon is set on the view and also passed to the dispatcher from
                        // AtomicLibInit's provider; that call is skipped when the provider or
                        // dispatcher is null.
                        AtomicLibInit.provider?.dispatcher?.setIcon(snippet.data?.collapsedIcon)
                    } else {
                        val data = snippet.data
                        snippet.updateVisibleItems(data, data?.items?.size ?: 0)
                        snippet.data?.isExpanded = true
                        AtomicViewUtils.setIconData(iconView, snippet.data?.expandIcon)
                        AtomicLibInit.provider?.dispatcher?.setIcon(snippet.data?.expandIcon)
                    }
                }
            }

            2 -> {
                val snippet = target as DropdownSnippet
                run {
                    // Every tap makes the same setExpanded(true, false) call, whatever the
                    // snippet's current state.
                    snippet.setExpanded(true, false)
                }
            }

            3 -> {
                val snippet = target as HeaderType3Snippet
                run {
                    // Data is passed as-is, so the listener may receive null when nothing is
                    // bound; the next three cases forward the same way.
                    snippet.listener?.onHeaderType3Clicked(snippet.data)
                }
            }

            4 -> {
                val snippet = target as ImageTextType38Snippet
                run {
                    snippet.listener?.onMenuItemDescriptionExpanded(snippet.item)
                }
            }

            5 -> {
                val snippet = target as ImageTextV2Type83Snippet
                run {
                    snippet.listener?.onV2TextSnippetType83Interaction(snippet.data)
                }
            }

            6 -> {
                val snippet = target as ImageTextV2Type15Snippet
                run {
                    snippet.listener?.onImageTextType15V2BottomActionClick(snippet.bottomAction)
                }
            }

            7 -> {
                val snippet = target as ImageTextV2Type32Snippet
                run {
                    snippet.data?.let {
                        // Unlike the cases above, the listener is not called at all when data is
                        // null.
                        snippet.listener?.onImageTextSnippetDataType32Image2Clicked(it)
                    }
                }
            }

            8 -> {
                val snippet = target as ImageTextV2Type47Snippet
                run {
                    // Delegates to the snippet's own button, so whatever click listener that
                    // button has runs as if it were tapped.
                    snippet.button.callOnClick()
                }
            }

            9 -> {
                val snippet = target as ImageTextV2Type64Snippet
                run {
                    snippet.listener?.onV2ImageTextSnippetType64Clicked(snippet.item)

                    // The same item goes both to the listener and to the dispatcher's setIcon.
                    AtomicLibInit.provider?.dispatcher?.setIcon(snippet.item)
                }
            }

            10 -> {
                val snippet = target as ZV2ImageTextSnippetType76
                run {
                    snippet.listener?.onV2ImageTextSnippetType76Clicked(snippet.item)
                }
            }

            11 -> {
                val snippet = target as V3ImageTextType29Snippet
                run {
                    val button = snippet.data?.bottomContainer?.button
                    // The snippet handles the bottom button's click action before the listener is
                    // told; both receive null when any link from data to button is missing.
                    snippet.handleAction(button?.clickAction)
                    snippet.listener?.onV3ImageTextSnippetType29BottomButtonClicked(button)
                }
            }

            12 -> {
                val snippet = target as V3ImageTextType24Snippet
                run {
                    snippet.data?.let {
                        snippet.listener?.onV3ImageTextSnippetType24RightButtonClick(it)
                    }
                }
            }

            13 -> {
                val snippet = target as V3ImageTextType50Snippet
                run {
                    // The new state is the opposite of the stored preference: if sound is muted,
                    // mute becomes false and sound is turned on, and the reverse.
                    val mute = if (VideoPreferences.soundMuted) false else true
                    snippet.setSoundState(mute)
                    // The listener gets the same flag that was passed to setSoundState, along with
                    // the snippet's videoId.
                    snippet.listener?.onMuteButtonClicked(snippet.videoId, mute)
                }
            }

            14 -> {
                val snippet = target as V3ImageTextType77Snippet
                run {
                    snippet.listener?.onV3ImageTextSnippetType77Clicked(snippet.data?.clickAction)
                }
            }

            15 -> {
                val snippet = target as InstructionsV2Snippet
                run {
                    // A disabled checkbox only tells the listener and then refreshes the snippet.
                    // Otherwise the stored state flips; an unset state counts as unchecked, as
                    // the snippet shows it, so the first tap checks the box.
                    if (snippet.data?.checkBoxData?.isDisabled == true) {
                        snippet.listener?.onDisabledCheckBoxClicked(snippet.data)
                        snippet.refresh()
                    } else {
                        snippet.data?.checkBoxData?.isChecked =
                            snippet.data?.checkBoxData?.isChecked != true
                        // Mirrors the new stored value onto the checkbox view; if data or
                        // checkBoxData is null, the stored write is skipped and the view is set to
                        // checked.
                        snippet.checkBox?.isChecked =
                            snippet.data?.checkBoxData?.isChecked ?: true
                    }
                }
            }

            16 -> {
                val snippet = target as MultiLineTextSnippetType10
                run {
                    snippet.listener?.onMultiLineTextSnippetType10Clicked(snippet.item)
                }
            }

            17 -> {
                val snippet = target as OtpFieldSnippetType1
                run {
                    // The resend click action sits three levels down in the bound data; any null
                    // link gives the listener null, while the item is passed separately.
                    snippet.listener?.onResendOtpButtonClicked(
                        snippet.data?.otpSnippetData?.buttonData?.clickAction,
                        snippet.item
                    )
                }
            }

            18 -> {
                val snippet = target as RatingSnippetType1
                run {
                    // The rating is read from the rating bar at click time, so the listener sees
                    // what the user has selected, with the rating id and button action.
                    snippet.listener?.onBottomButtonClicked(
                        snippet.ratingBar?.rating,
                        snippet.ratingData?.id,
                        snippet.ratingData?.bottomButton?.clickAction
                    )
                }
            }

            19 -> {
                val snippet = target as ZV2ResCardType13
                run {
                    // Only the first bottom item's button is used, fetched through
                    // ArrayUtils.getSafely at index 0; a null list, item or button gives the
                    // listener null.
                    snippet.listener?.onZV2ResType13BottomItemButtonClicked(
                        snippet.cardData?.bottomItems?.let {
                            ArrayUtils.getSafely(0, it)
                        }?.button?.clickAction
                    )
                }
            }

            20 -> {
                val snippet = target as TextSnippetType16
                run {
                    snippet.listener?.onTextSnippetType16Clicked(snippet.data?.clickAction)
                }
            }

            21 -> {
                val snippet = target as TimelineType1Snippet
                run {
                    // The timeline handles the click itself; no listener call is made here.
                    snippet.handleClick()
                }
            }

            22 -> {
                val snippet = target as TipsSnippetType3
                run {
                    snippet.listener?.onResetTipButtonClicked(snippet.item)
                }
            }

            23 -> {
                // Calls the static refreshPager on the snippet type with the target, rather than a
                // method of the instance.
                ViewPagerType2Snippet.refreshPager(target as ViewPagerType2Snippet)
            }

            else -> {
                // Every kind outside 0 to 23 lands here, so the target for any other kind must be
                // a ZTextInputField.
                val field = target as ZTextInputField
                run {
                    val length = field.inputText.length
                    // Setting the selection at the text length puts the cursor after the last
                    // character, for example at 7 for a seven-character input.
                    field.editText.setSelection(length)
                }
            }
        }
    }
}
