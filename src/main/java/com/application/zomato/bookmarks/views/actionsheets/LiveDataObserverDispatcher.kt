/*
 * Routes each LiveData emission to one of many screens: the kind given to the constructor picks a
 * branch in onChanged, which casts owner to that branch's screen type and casts the emitted value
 * to the payload type that branch expects. A wrong kind and owner pair, or a payload of the wrong
 * type, throws ClassCastException at the first emission, not when the observer is built. Kinds 5,
 * 8, 9, 13 and 28 check that the fragment is attached or the activity is neither finishing nor
 * destroyed before they launch or notify anything. Kinds 9, 14, 22 and 26 change adapter contents,
 * view-model state and layout in a set order.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.camera.core.z0
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.activities.ActionDispatcher
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionCheckedListener
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.language.sideProfile.genericFormV2.OnClickDispatcher
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zpl.ZPLFragment
import com.google.android.gms.cloudmessaging.b_2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelper
import com.library.zomato.ordering.menucart.rv.MenuSpaceItemDecoration
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.utils.MiniCartConfigHelper
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartActivityListener
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuItemDecorationProvider
import com.library.zomato.ordering.menucart.views.MenuSpanLayoutConfigProvider
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.history.OrderHistoryPresenter
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.commons.ui.DiningSnippetCurator
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.ui.android.helpers.LinearLayoutManager
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ArrayUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigProvider
import com.zomato.ui.atomiclib.utils.rv.helper.ZRvSpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalOverlayListVR
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shared LiveData observer; [kind] selects which [owner] type the update is delivered to.
 */
class LiveDataObserverDispatcher(val owner: Any, val kind: Int) : Observer<Any?> {
    /**
     * Only kind picks the branch; the value of o is never used to choose one. Any kind outside
     * 0..28, negatives included, falls to the last branch, which expects owner to be a
     * SaveAddressFragment.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            // Kind 0: a non-null snippet fills and shows the main container, and null hides the
            // whole container.
            0 -> {
                with(owner as BottomSheetBookmarkCollectionAction) {
                    // The nullable cast lets a null emission through, so it can reach the else
                    // branch that hides the container.
                    val data = o as BookmarkCollectionPrivateSnippetData?
                    if (data != null) {
                        binding?.clMainContainer?.visibility = View.VISIBLE
                        binding?.apply {
                            AtomicViewUtils.setData(tvTitle, data.title)
                            AtomicViewUtils.setData(tvDescription, data.subtitle)
                            // Reads the binding's toggle once into a local, so the two calls below
                            // act on the same view.
                            val toggle = toggle
                            // The state is set before the new listener is attached on the next
                            // line, so that listener is not called for this assignment.
                            toggle?.isChecked = (data.isSelected)
                            // A new listener is built for each emission and bound to the current
                            // snippet data, which replaces the one bound to the previous snippet.
                            toggle?.setOnCheckedChangeListener(BookmarkCollectionCheckedListener(data, this))
                        }
                    } else {
                        // Hiding the container leaves the old title, description and toggle state
                        // in the views until the next non-null emission.
                        binding?.clMainContainer?.visibility = View.GONE
                    }
                }

            }

            // Kind 1: a non-null emission is read as a result Intent, and its extra is copied into
            // the view model's form data.
            1 -> {
                with(owner as GenericFormActivityV2) {
                    if (o != null) {
                        val formData = getViewModel().formData
                        // If o is not an Intent, the safe cast gives null and null is stored under
                        // the key, which overwrites any earlier value.
                        formData[GenericFormActivityV2.FORM_DATA_KEY] =
                            (o as? Intent)?.getStringExtra(GenericFormActivityV2.RESULT_EXTRA_KEY)
                        // Called after the map is written, so the view model sees the new value
                        // when it reacts.
                        getViewModel().onFormDataUpdated()
                    }
                }
            }

            // Kind 2: shows the emitted text as a short toast.
            2 -> with(owner as PhoneVerificationFragment) {
                // TextUtils.isEmpty returns true for both null and "", so neither one shows a
                // toast.
                val toastText = o as String?
                if (!TextUtils.isEmpty(toastText)) {
                    Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
                }
            }

            // Kind 3: the payload is ignored, and every emission, including null, refreshes the
            // home screen.
            3 -> {
                with(owner as HomeActivity) {
                    refreshHome()
                }
            }

            // Kind 4: null is passed through unchanged, so updateProfileText must accept it.
            4 -> {
                with(owner as ProfileFragment) {
                    updateProfileText(o as String?)
                }
            }

            // Kind 5: the payload is ignored; the emission only reaches the host activity's
            // onCartEvent.
            5 -> {
                (owner as com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment).run {
                    // A detached fragment drops the emission without doing anything.
                    if (isAdded) {
                        // Inside this run block, this is the host activity, so the check needs it
                        // to be alive and to implement CartActivityListener; if any of these
                        // fails, nothing is notified.
                        activity?.run { if (!isFinishing && !isDestroyed && this is CartActivityListener) onCartEvent() }
                    }
                }
            }

            // Kind 6: the payload is a Pair of the tapped ButtonData and a post body String. There
            // are three paths: an auth action whose success action is a multi-action API call, a
            // direct multi-action API call, and any other click action, which is resolved as it
            // is.
            6 -> with(owner as ZPLFragment) {
                // A non-null cast, so a null emission throws here.
                val actionData = o as Pair<*, *>
                val clickAction = (actionData.first as ButtonData).clickAction
                // equals on a nullable String with ignoreCase false is an exact, case-sensitive
                // match, and it returns false when the action type is null.
                if (clickAction?.actionType.equals("auth", false)) {
                    val authActionData = (actionData.first as ButtonData).clickAction?.actionData as? AuthActionData
                    val successAction = authActionData?.successAction
                    // An auth action with no success action, or one of another type, ends this
                    // branch without resolving anything.
                    if (successAction != null && successAction.actionType == "api_call_multi_action") {
                        val multiActionData = successAction.actionData as? APICallMultiActionData
                        val url = multiActionData?.url
                        // The emitted post body replaces the one in the button's own action data,
                        // and the non-null cast throws if the second element is null.
                        val postBody = actionData.second as String
                        val type = multiActionData?.type
                        val shouldNotUseV2 = multiActionData?.shouldNotUseV2
                        // Only url, type, postBody and shouldNotUseV2 are carried over; every
                        // other constructor parameter keeps its default.
                        val apiCallData = APICallMultiActionData(
                            url,
                            type = type,
                            postBody = postBody,
                            shouldNotUseV2 = shouldNotUseV2
                        )
                        // Builds a fresh auth action around the rebuilt API call, so sign-in still
                        // comes first and only then is the updated request sent. Fields of the
                        // original AuthActionData other than its success action are not carried
                        // over.
                        val authAction = ActionItemData(
                            "auth",
                            AuthActionData(ActionItemData(successAction.actionType, apiCallData))
                        )
                        // This path and the next pass the fragment's actionListener, so it gets
                        // callbacks from the resolved action.
                        ActionItemResolver.resolve(
                            authAction,
                            actionClickListener = actionListener,
                            context = requireContext(),
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                } else {
                    // The non-auth path reads the same ButtonData's click action again.
                    val clickAction1 = (actionData.first as ButtonData).clickAction
                    // Same exact, case-sensitive match as the auth check; any other type, or null,
                    // falls to the generic path.
                    if (clickAction1?.actionType.equals("api_call_multi_action", false)) {
                        val multiActionData =
                            (actionData.first as ButtonData).clickAction?.actionData as? APICallMultiActionData
                        val url = multiActionData?.url
                        val postBody = actionData.second as String
                        val type = multiActionData?.type
                        val shouldNotUseV2 = multiActionData?.shouldNotUseV2
                        val apiCallData = APICallMultiActionData(
                            url,
                            type = type,
                            postBody = postBody,
                            shouldNotUseV2 = shouldNotUseV2
                        )
                        ActionItemResolver.resolve(
                            ActionItemData("api_call_multi_action", apiCallData),
                            actionClickListener = actionListener,
                            context = requireContext(),
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    } else {
                        (actionData.first as ButtonData).clickAction?.let {
                            // The generic path resolves the button's action unchanged and passes
                            // no actionClickListener, unlike the two paths above.
                            ActionItemResolver.resolve(
                                it,
                                context = requireContext(),
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }

            // Kind 7: applies emitted text to the actions label and then aligns it.
            7 -> with(owner as GenericBottomSheet) {
                // A non-null cast, so a null emission throws.
                val textData = o as ZTextData
                AtomicViewUtils.setTextData(binding.tvActions, textData)
                val tvActions = binding.tvActions
                // With no text alignment in the data, the label is centred; otherwise the
                // alignment string is mapped to a Gravity value.
                if (tvActions != null) {
                    tvActions.gravity =
                        textData.textAlignment?.let { AtomicViewUtils.getGravity(it) } ?: Gravity.CENTER
                }
            }

            // Kind 8: the payload is a Pair of an Intent and a request code.
            8 -> with(owner as DineSuborderCartFragment) {
                val pair = o as Pair<*, *>
                if (isAdded) {
                    val hostActivity = activity
                    if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                        // The request code may be any Number and is narrowed with toInt; if the
                        // second element is null, the cast throws.
                        startActivityForResult(pair.first as Intent?, (pair.second as Number).toInt())
                    }
                }
            }

            // Kind 9: handles the progress of opening stories. On success it builds the piggyback
            // list, finds the tapped story's index and opens the stories screen; on loading or
            // error it updates the tapped thumbnail's state; for every status it forwards the
            // response to a parent listener.
            9 -> with(owner as HomeListFragment) {
                val response = o as Resource<*>

                // Any status other than the three handled ones does nothing here, but the response
                // is still forwarded below.
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // creating story items
                        val mStories = ArrayList<ZStoryPiggybackData>()
                        // Each view-model story gives exactly one piggyback entry, in the same
                        // order, so mStories has as many entries as getZStories.
                        for (rvItem: UniversalRvData in getViewModel().getZStories()) {
                            val dto = rvItem as? V2ImageTextSnippetDataType17
                            // An entry that is not a story snippet still gets an empty id and a
                            // null post body, which keeps the positions in line with the
                            // view-model list.
                            val storyId = dto?.id ?: ""
                            val openStoryClickActionData =
                                dto?.clickAction?.actionData as? OpenStoryClickActionData
                            mStories.add(
                                ZStoryPiggybackData(
                                    0,
                                    storyId,
                                    openStoryClickActionData?.postBody,
                                    lockDownStoryData = null
                                )
                            )
                        }
                        // The success data is read as a Pair of the tapped story id and the
                        // stories response.
                        val result = response.data as Pair<*, *>?
                        val storyList = (result?.second as ZStoriesResponseData?)?.storyCollections
                        if (!storyList.isNullOrEmpty()) {
                            for (storyCollection in storyList) {
                                // find returns the first entry with that id. A collection with no
                                // match is ignored, and a later collection with the same id
                                // overwrites an earlier one.
                                val storyItem = mStories.find { storyCollection.id == it.storyId }
                                storyItem?.lockDownStoryData = storyCollection
                            }
                        }

                        // If the view model has no stories, this skips both the launch and the
                        // delayed post.
                        if (mStories.size > 0) {
                            // find the story index to be passed to the piggyback wrapper
                            var storyIndex = 0
                            // The index is taken from the adapter's story rail and then used as a
                            // position in mStories, so the rail and the view-model list must be in
                            // the same order for the tapped story to open.
                            var isStoryFound = false
                            val adapterItems = getAdapter().dataList
                            if (adapterItems != null) {
                                // Only rails whose first item is a story snippet are searched, and
                                // the labelled break stops both loops at the first match. For
                                // example, if the tapped id is the third item of such a rail,
                                // storyIndex is 2.
                                outer@ for (item in adapterItems) {
                                    if (item is HorizontalRvData) {
                                        val list = item.horizontalListItems
                                        val snippetData = if (list != null) ArrayUtils.getOrNull(0, list) else null
                                        if (snippetData is V2ImageTextSnippetDataType17) {
                                            val items = item.horizontalListItems
                                            if (items != null) {
                                                for ((index, storyItem) in items.withIndex()) {
                                                    // The tapped id is compared with each story
                                                    // snippet's id in the rail.
                                                    if ((storyItem as? V2ImageTextSnippetDataType17)?.id == result?.first as String?) {
                                                        storyIndex = index
                                                        isStoryFound = true
                                                        break@outer
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // If the id is not in any rail, nothing is launched, but the delayed
                            // post below still runs.
                            if (isStoryFound) {
                                val hostActivity = activity
                                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                                    val storyPiggyBackData = ZStoriesPiggybackWrapper(mStories, storyIndex)
                                    // Fails fast if the stories communicator has not been initialised
                                    b_2.h
                                    // Runs only while the host activity is alive, so the stories
                                    // screen is never started from a finishing or destroyed
                                    // activity.
                                    ZStoriesActivity.start(hostActivity, storyPiggyBackData, "Zomato")
                                }
                            }
                            // Posted 200 ms later with this fragment and the same response. If
                            // handler is null, nothing is posted.
                            handler?.postDelayed(z0(6, this, response), 200L)
                        }
                    }

                    // On error the thumbnail of the story recorded as clicked in the view model
                    // goes back to UNCLICKED.
                    Resource.Status.ERROR -> updateStoryStatus(
                        ProgressiveImageView.Status.UNCLICKED,
                        getViewModel().clickedZStoryId
                    )

                    // While loading, the id comes from the first element of the response data; if
                    // the data is null, the id passed is null.
                    Resource.Status.LOADING -> {
                        val storyData = response.data as Pair<*, *>?
                        updateStoryStatus(
                            ProgressiveImageView.Status.LOADING,
                            storyData?.first as String?
                        )
                    }

                    else -> {}
                }
                // Forwarded for every status, including ones the when above ignores, and only if a
                // parent implements StoriesResourceListener.
                getFromParent(HomeListFragment.StoriesResourceListener::class.java)?.onStoriesResource(response)
            }

            // Kind 10: the payload is ignored; any emission turns auto-scroll off in the carousel
            // data and then applies that state.
            10 -> (owner as SuperHitCarouselVH).run { carouselData?.isAutoScrollEnabled = false; updateAutoScroll() }

            // Kind 11: a null TextData hides both the title and the snackbar; otherwise both are
            // shown.
            11 -> with(owner as BaseMenuCustomizationFragment) {
                val textData = o as TextData?
                AtomicViewUtils.setData(
                    getTitleTextView(),
                    ZTextData.create(21, textData, defaultTextColor = R.color.sushi_blue_500)
                )
                // With no alignment in the text data, the title is centred.
                getTitleTextView().gravity = AtomicViewUtils.getGravity(textData?.alignment ?: "center")
                // Visibility is set after the text and gravity, so a hidden title still holds the
                // last text that was applied.
                getTitleTextView().visibility = if (textData != null) View.VISIBLE else View.GONE
                snackbar.visibility = if (textData != null) View.VISIBLE else View.GONE
            }

            // Kind 12: passes the button data, which may be null, to the fragment's static
            // handler.
            12 -> CartOosRecommendationFragment.onButtonDataChanged(owner as CartOosRecommendationFragment, o as ButtonData?)

            // Kind 13: the payload is ignored; each emission shows a new suborder cart sheet while
            // the activity is alive.
            13 -> (owner as MenuCartActivity).run {
                if (!isFinishing && !isDestroyed) DineSuborderCartFragment().show(supportFragmentManager, "DineSuborderCartFragment")
            }

            // Kind 14: binds the menu list. It picks the recycler view, sets up its adapter and
            // decorations the first time, applies the emitted items, paints background colours,
            // wires the mini cart and checkout button, and finally hides the loader.
            14 -> with(owner as MenuFragment) {
                val value = o as ArrayList<UniversalRvData>?
                val menuTab = viewModel?.getTabsLayoutData()?.value?.content?.menuTabs?.firstOrNull()
                // This is true only when a first tab exists and it has no menus; with no tabs at
                // all it is false.
                val isMenuEmpty = menuTab != null && CollectionUtils.isEmpty(menuTab.menus)

                var menuRecyclerView = communicator.getMenuRecyclerView()
                // The fragment's own recycler view is used when the first tab's menus are empty or
                // the communicator has none. For example, a communicator view together with an
                // empty first tab still gives the fragment's own view.
                menuRecyclerView = if (isMenuEmpty) {
                    getRecyclerView()
                } else if (menuRecyclerView == null) {
                    getRecyclerView()
                } else {
                    menuRecyclerView
                }

                // The adapter check makes this setup run once per recycler view; later emissions
                // skip to updating the items. If the view model or the activity is missing, the
                // setup is skipped.
                if (viewModel != null && activity != null && menuRecyclerView.adapter == null) {
                    val interaction = MenuRvInteractionImpl(requireActivity(), "key_interaction_source_menu", viewModel!!, menuCartViewModel)
                    rvInteraction = interaction
                    // The initial items come from the list helper, and the same menuItems list
                    // later feeds the mini-cart adapter.
                    menuItems = MenuRvListHelper.getInitialItems(interaction, interaction, false)
                    menuAdapter = UniversalAdapter(menuItems!!)
                    menuRecyclerView.setHasFixedSize(true)
                    menuRecyclerView.adapter = menuAdapter
                    // The span provider is given this fragment, so the spans per item come from
                    // the fragment's state.
                    menuRecyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                        menuRecyclerView.context,
                        spanLayoutConfigProvider = MenuSpanLayoutConfigProvider(this@with)
                    )
                    // The decorations are added only inside this one-time block; adding them on
                    // every emission would stack their spacing.
                    menuRecyclerView.addItemDecoration(
                        SnippetItemDecoration(MenuItemDecorationProvider(this@with, menuRecyclerView))
                    )
                    // The page side spacing is resolved once and given to the spacing provider
                    // together with the menu adapter.
                    val sideSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                    menuRecyclerView.addItemDecoration(
                        ZRvSpacingItemDecoration(MenuSpacingConfigurationProvider(sideSpacing, menuAdapter!!))
                    )
                    menuRecyclerView.addItemDecoration(MenuSpaceItemDecoration(false))
                }

                // When the menu info asks to populate above the filter, the emitted list is not
                // applied here. Otherwise a null emission throws on the non-null assertion.
                if (viewModel?.getMenuRepo()?.menuInfo?.populateAboveFilter != true) menuAdapter?.setItems(value!!)

                // Uses the configured page colour if a context exists and the colour resolves;
                // otherwise it uses the default page background.
                val bgColor = viewModel?.getMenuRepo()?.menuInfo?.menuColorConfig?.pageBgColor?.let { pageBgColor ->
                    context?.let { AtomicViewUtils.getColor(it, pageBgColor) }
                } ?: MenuCartUIHelper.getDefaultPageBgColor()

                // The communicator's list and container are painted only if it has not handled its
                // own background; the app bar below is painted in either case.
                if (!communicator.isBackgroundHandled()) {
                    communicator.getMenuRecyclerView()?.setBackgroundColor(bgColor)
                    communicator.getContainerView()?.setBackgroundColor(bgColor)
                }

                getBinding().appbar.setBackgroundColor(bgColor)

                val miniCartConfig = viewModel?.getMenuRepo()?.menuConfig?.miniCartConfig
                // With a mini-cart config, the button's mini cart is wired up if it is not yet
                // initialised, and the root view listener is set on every emission. Without a
                // config, only the checkout type is applied.
                if (miniCartConfig != null) {
                    val items = menuItems
                    if (items != null) {
                        val button = getMenuButton()
                        if (button != null) {
                            val checkoutType = viewModel?.getMenuRepo()?.menuInfo?.menuConfig?.checkoutConfig?.type
                            // Everything in this block, including the adapter built from
                            // menuItems, the header click, the maximum height and the helper, is
                            // set up before setupViews and updateMiniCartViews read it.
                            if (!button.isMiniCartInitialized) {
                                val miniCartRecyclerView = button.miniCartRecyclerView
                                miniCartRecyclerView?.layoutManager =
                                    LinearLayoutManager(button.context, RecyclerView.VERTICAL, false)
                                val miniCartAdapter = UniversalAdapter(items)
                                button.miniCartAdapter = miniCartAdapter
                                miniCartRecyclerView?.adapter = miniCartAdapter
                                // The header click goes through the shared click dispatcher with
                                // the button as owner.
                                button.miniCartHeaderView?.setOnClickListener(OnClickDispatcher(button, 16))
                                miniCartRecyclerView?.setMaxHeight(button.miniCartMaxHeight)
                                miniCartRecyclerView?.visibility = View.VISIBLE
                                button.communicator = this@with
                                button.miniCartConfig = miniCartConfig
                                button.miniCartHelper = MiniCartConfigHelper(miniCartConfig)
                                button.setupViews(checkoutType)
                                button.updateMiniCartViews()
                            }
                        }
                    }
                    // The root view listener goes through the shared action dispatcher with this
                    // fragment as owner.
                    getMenuButton()?.setRootViewListener(ActionDispatcher(this@with, 15))
                } else {
                    // The no-config path still runs setupViews, with the checkout type from the
                    // menu config.
                    getMenuButton()?.setupViews(viewModel?.getMenuRepo()?.menuInfo?.menuConfig?.checkoutConfig?.type)
                }
                // Reads the view model's current checkout button value, which may be null, rather
                // than waiting for an emission.
                setCheckoutButtonData(viewModel?.getCheckoutButtonData()?.value)
                val menuButton = getMenuButton()
                // A new checkout click listener is set on every emission, which replaces the
                // previous one.
                menuButton?.setCheckoutClickListener(PdpGalleryClickListener(3, this@with, menuButton))
                // The loader is hidden last, after the list, colours and buttons have been set.
                updateLoader(false)
            }

            // Kind 15: paints the root and the list with the emitted page background colour.
            15 -> with(owner as MenuTabFragment) {
                val fragmentContext = context
                if (fragmentContext != null) {
                    val color = AtomicViewUtils.getColor(fragmentContext, (o as MenuColorConfig).pageBgColor)
                    // A colour that does not resolve leaves both backgrounds as they were.
                    if (color != null) {
                        root.setBackgroundColor(color)
                        recyclerView.setBackgroundColor(color)
                    }
                }
            }

            // Kind 16: the payload is a Pair of an optional hint and optional ButtonData.
            16 -> with(owner as PromoActivity) {
                val data = o as Pair<*, *>
                // Each element is applied only when it is non-null, so a null leaves the current
                // hint or action text in place.
                if (data.first != null) enterPromoCodeSnippet.setEditTextHint(data.first as String)
                if (data.second != null) enterPromoCodeSnippet.setRightActionText((data.second as ButtonData).text)
            }

            // Kind 17: the payload is ignored; any emission asks the view to refresh.
            17 -> with(owner as OrderHistoryPresenter) {
                view.onRefreshRequested()
            }

            // Kind 18: removes the emitted item from the adapter; a null emission does nothing.
            18 -> with(owner as OrderForSomeOneFragment) {
                (o as UniversalRvData?)?.run {
                    adapter?.removeItem(this)
                }
            }

            // Kind 19: the payload is ignored; any emission closes the player.
            19 -> with(owner as FullScreenVideoPlayer1Activity) {
                closePlayer()
            }

            // Kind 20: shows or hides a shimmer row just below the selected category.
            20 -> with(owner as ZomatoAwardsFragment) {
                val showLoader = o as Boolean?
                if (loaderItems.isNullOrEmpty()) {
                    // The shimmer item is built only when loaderItems is empty and is then reused
                    // for later emissions.
                    val overlayData = NitroOverlayData()
                    overlayData.overlayType = 3
                    overlayData.sizeType = 3
                    overlayData.shimmerLayoutID = R.layout.shimmer_zomato_awards_category
                    loaderItems.add(ShimmerCardData(overlayData))
                }
                // A null payload throws on the non-null assertion.
                if (showLoader!!) {
                    val category = viewModel?.getSelectedCategory()?.categoryId
                    // The loader goes one slot after the category. For example, a category at
                    // position 3 puts it at 4, and the hide path removes position 4, so no other
                    // row may be inserted there in between.
                    getCategoryPosition(category)?.let { adapter?.addItems(it + 1, loaderItems) }
                } else {
                    val category = viewModel?.getSelectedCategory()?.categoryId
                    // If the category position is not found, nothing is removed.
                    getCategoryPosition(category)?.let { adapter?.removeAt(it + 1) }
                }
            }

            // Kind 21: opens a generic listing screen with the fields of the emitted action. A
            // null payload starts it with null url, params, header, body and flag.
            21 -> with(owner as GenericListingFragment) {
                val data = o as OpenGenericListingPageAction?
                GenericListingActivity.start(
                    activity,
                    data?.apiCallActionData?.url,
                    data?.apiCallActionData?.postParams,
                    data?.headerData,
                    data?.apiCallActionData?.postBody,
                    null,
                    source,
                    data?.isV18
                )
            }

            // Kind 22: the resource status and the view model's request type together decide the
            // result. UPDATE replaces the whole list and uses the full-page overlay; ADD appends a
            // page and uses the adapter's load-more state.
            22 -> {
                with(owner as ReferralScratchCardFragment) {
                    val response = o as Resource<*>

                    when (response.status) {
                        Resource.Status.LOADING -> {
                            // Any other request type during loading changes nothing.
                            when (viewModel?.networkRequestType) {
                                RequestType.UPDATE -> {
                                    adapter?.clearItems()
                                    referralFragmentNitroOverlay.overlayType = 3
                                }
                                // ADD keeps the current items on screen and only shows that
                                // loading more has started.
                                RequestType.ADD -> adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
                                else -> {}
                            }
                        }

                        // Success applies only when the data is non-null; otherwise the overlay
                        // and the load-more state stay as they were.
                        Resource.Status.SUCCESS -> {
                            // The data is cast to a list of adapter items without checking the
                            // element type.
                            val result = response.data as List<UniversalRvData>?
                            result?.let {
                                referralFragmentNitroOverlay.overlayType = 0
                                adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                                when (viewModel?.networkRequestType) {
                                    RequestType.ADD -> adapter?.appendItems(it)
                                    RequestType.UPDATE -> {
                                        adapter?.updateItems(it, true)
                                        // Records the position of the first sticky snippet in the
                                        // new list, or -1 if there is none, so observers of that
                                        // value can act on it.
                                        adapterItemIndexToBeRemoved?.value =
                                            it.indexOfFirst { item -> item is StickySnippetType1Data }
                                    }
                                    else -> {}
                                }
                            }
                        }

                        // Errors are shown according to the request type: a full-page state for
                        // UPDATE, a load-more error for ADD.
                        Resource.Status.ERROR -> {
                            when (viewModel?.networkRequestType) {
                                RequestType.UPDATE -> {
                                    val overlay = referralFragmentNitroOverlay
                                    val overlayData = overlay.data
                                    if (overlayData != null) {
                                        // The overlay's current data object is changed in place
                                        // and then assigned back as the overlay's item.
                                        overlayData.overlayType = 1
                                        overlayData.noContentViewData = overlayData.noContentViewData
                                    }
                                    overlay.item = overlayData
                                }
                                RequestType.ADD -> adapter?.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                                else -> {}
                            }
                        }

                        else -> {}
                    }
                }
            }
            // Kind 23: the emitted size is used for both the left and the right padding of the
            // content view, and null is passed through.
            23 -> {
                val fragment = owner as CrystalBottomSheetFragmentV2
                with(fragment) {
                    val size = o as Int?
                    AtomicViewUtils.setPadding(contentView, left = size, right = size)
                }
            }
            // Kind 24: refreshes the view model only when the emitted flag is true; a null
            // emission throws on the cast.
            24 -> {
                val fragment = owner as CrystalFragmentV2
                with(fragment) {
                    val needsRefresh = o as Boolean
                    if (needsRefresh) {
                        viewModel?.refreshData()
                    }
                }
            }
            // Kind 25: marks the story whose id is carried in the bus event as CLICKED. If the
            // event data is not a String, the id passed is null.
            25 -> {
                val fragment = owner as ResPageV2Fragment
                with(fragment) {
                    val eventBus = o as BusEvent
                    StoriesHelper.updateStoryStatus(
                        getAdapter(),
                        ProgressiveImageView.Status.CLICKED,
                        eventBus.data as? String,
                        false
                    )
                }
            }
            // Kind 26: takes item ids out of a tab snippet's child lists and out of the rows on
            // screen. It shrinks grid rails to fit, and when a tab or a rail becomes empty, it
            // adds curated items built from updateSnippetData.
            26 -> {
                val dataDispatcher = owner as DiningSearchV14Fragment
                val updateUtilityButtonData = (o as BusEvent).data as? RemoveOrUpdateTabSnippetItemActionData
                val adapter = dataDispatcher.getAdapter()
                if (updateUtilityButtonData != null) {
                    val snippetIds = updateUtilityButtonData.snippetIds
                    // An explicitly empty id list ends the call here; a null list gets through
                    // this check but ends at the id read below, after the tab lookup.
                    if (snippetIds != null && CollectionUtils.isEmpty(snippetIds)) return
                    var snippet: BaseTabSnippet? = null
                    var snippetItem: BaseTabSnippetItem? = null
                    // The first tab snippet that has an item with the event's tabId is used, and
                    // if none has one, the call returns.
                    for (snippetData in adapter.dataList.filterIsInstance<BaseTabSnippet>()) {
                        val contentItem = snippetData.items?.firstOrNull {
                            it.id == updateUtilityButtonData.tabId
                        }

                        if (contentItem != null) {
                            snippet = snippetData
                            snippetItem = contentItem
                            break
                        }
                    }
                    if (snippet == null || snippetItem == null) return
                    val itemData = snippetItem
                    val childCount = itemData.curatedChildRvItems?.size ?: 0
                    // A snapshot of the tab's children, so removing from curatedChildRvItems
                    // further down does not disturb the loop over them.
                    val newList = ArrayList<UniversalRvData?>(childCount)
                    for (i in 0 until childCount) {
                        newList.add(ArrayUtils.getOrNull(i, itemData.curatedChildRvItems))
                    }
                    // Any return in this branch ends onChanged, so ids after that point are not
                    // processed.
                    val itemIds = updateUtilityButtonData.snippetIds ?: return
                    for (itemId in itemIds) {
                        // Only the selected tab's children are on screen, so adapter rows change
                        // only for that tab.
                        val isCurrentTab = itemData.isSelected == true
                        val adapterData = adapter.dataList
                        if (isCurrentTab) {
                            // Walked from the end, so removing a row keeps the indices still to visit.
                            for ((adapterIndex, oldAdapterSnippet) in adapterData.withIndex().reversed()) {
                                // A row whose own id matches is removed. A rail is kept, and only
                                // its layout and the changed child are updated.
                                if ((oldAdapterSnippet as? RvIdentifiable)?.id == itemId) {
                                    adapter.removeAt(adapterIndex)
                                } else if (oldAdapterSnippet is HorizontalListItemsProvider) {
                                    // Number of child items that are about to be removed
                                    var matchingItemCount = 0
                                    oldAdapterSnippet.horizontalListItems?.forEach {
                                        if ((it as? RvIdentifiable)?.id == itemId) matchingItemCount++
                                    }

                                    val horizontalItems = oldAdapterSnippet.horizontalListItems
                                    if (horizontalItems != null) {
                                        for (child in horizontalItems) {
                                            // Only children with a span config whose section count
                                            // is set are adjusted; the rest are skipped.
                                            val spanLayoutConfig = (child as? SpanLayoutConfigProvider)?.spanLayoutConfig?.takeIf {
                                                it.layoutSectionCount != null
                                            } ?: continue
                                            val cardsPerRow = (child as? VisibleCardsProvider)?.visibleCards?.roundToInt()
                                            // A missing visible-card count, or one that rounds to
                                            // 0, returns from onChanged before the division below.
                                            if (cardsPerRow == null || cardsPerRow == 0) return
                                            val currentItems = oldAdapterSnippet.horizontalListItems ?: return
                                            // Rows left after the matching children go. For
                                            // example, 7 items with 1 match and 3 cards per row
                                            // give (7 - 1 - 1) / 3 + 1 = 2, so a section count of
                                            // 3 becomes min(3, 2) = 2. The count is taken before
                                            // the child is removed further down, which is why the
                                            // matches are subtracted here.
                                            val resultant = (currentItems.size - matchingItemCount - 1) / cardsPerRow + 1
                                            val layoutSectionCount = spanLayoutConfig.layoutSectionCount
                                            if (layoutSectionCount != null) {
                                                // min only ever lowers the section count; it never
                                                // raises it.
                                                spanLayoutConfig.layoutSectionCount = min(layoutSectionCount, resultant)
                                            }
                                        }
                                    }
                                    // The first matching child's index tells the rail which child
                                    // to rebind.
                                    val itemIndex = oldAdapterSnippet.horizontalListItems?.indexOfFirst {
                                        (it as? RvIdentifiable)?.id == itemId
                                    }
                                    if (itemIndex != null && itemIndex != -1) {
                                        // The payload type depends on whether the row is an
                                        // overlay rail, since each rail renderer reads its own
                                        // payload class.
                                        val updatedItem = if (ArrayUtils.getOrNull(adapterIndex, adapterData) is HorizontalOverlayRvData)
                                            HorizontalOverlayListVR.Payload.ItemChanged(itemIndex)
                                        else
                                            HorizontalListVR.HorizontalVRPayload.ItemChanged(itemIndex)

                                        // A payload notification lets the rail rebind just that
                                        // child instead of the whole row.
                                        adapter.notifyItemChanged(adapterIndex, updatedItem)
                                    }
                                }
                            }
                        }

                        // Then the tab's model is updated: the first direct child with the id is
                        // removed, or matching children are taken out of rail children.
                        for (adapterSnippet in newList) {
                            if (adapterSnippet is RvIdentifiable && adapterSnippet.id == itemId) {
                                itemData.curatedChildRvItems?.remove(adapterSnippet)
                                // When the tab has no children left, the curated replacement is
                                // added to the tab and inserted in the adapter just after the tab
                                // snippet's row.
                                if (itemData.curatedChildRvItems?.size == 0) {
                                    val response = updateUtilityButtonData.updateSnippetData
                                    if (response != null) {
                                        // The single update snippet is turned into adapter items
                                        // by the curator and added to both the tab and the
                                        // adapter.
                                        val list = DiningSnippetCurator.getCuratedItems(listOf(response))
                                        itemData.curatedChildRvItems?.addAll(list)
                                        val position = adapterData.indexOf(snippet)
                                        // If the tab snippet is not in the adapter list, indexOf
                                        // returns -1 and nothing is inserted.
                                        if (position >= 0) adapter.addItems(position + 1, list)
                                    }
                                }
                                // Only the first direct match is handled for this id, and no rail
                                // after it in the snapshot is searched.
                                break
                            }
                            // For a rail, a copy of its children is looped over so that the live
                            // rail list can be changed safely.
                            if (adapterSnippet is HorizontalListItemsProvider) {
                                val hListSize = adapterSnippet.horizontalListItems?.size ?: 0
                                // The copy is read through getOrNull over the size captured above.
                                val hListCopy = ArrayList<UniversalRvData?>(hListSize)
                                for (i in 0 until hListSize) {
                                    hListCopy.add(ArrayUtils.getOrNull(i, adapterSnippet.horizontalListItems))
                                }
                                for (oldAdapterSnippet in hListCopy) {
                                    if (oldAdapterSnippet is RvIdentifiable && oldAdapterSnippet.id == itemId) {
                                        adapterSnippet.horizontalListItems?.remove(oldAdapterSnippet)
                                        // A rail left empty is taken out of the tab and, if that
                                        // tab is selected, out of the adapter.
                                        if (adapterSnippet.horizontalListItems?.size == 0) {
                                            itemData.curatedChildRvItems?.remove(adapterSnippet)
                                            // In this path both the row removal and the insertion
                                            // of replacements happen only for the selected tab.
                                            if (itemData.isSelected == true) {
                                                adapter.removeItem(adapterSnippet)
                                            }
                                            val response = updateUtilityButtonData.updateSnippetData
                                            if (response != null) {
                                                val list = DiningSnippetCurator.getCuratedItems(listOf(response))
                                                itemData.curatedChildRvItems?.addAll(list)
                                                if (itemData.isSelected == true) {
                                                    val position = adapterData.indexOf(snippet)
                                                    if (position >= 0) adapter.addItems(position + 1, list)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 27: shows the emitted dialog data as a snippet dialog in the child fragment
            // manager, and ignores null.
            27 -> with(owner as ZPayDiningStatusFragment) {
                val dialogData = o as GenericDialogData?
                dialogData?.run {
                    GenericSnippetDialogFragment.newInstance(this, "DiningSdk")
                        .show(childFragmentManager, "ZPayDineoutStatusFragment")
                }
            }
            // Kind 28: the payload is a Pair of an Intent and a request code.
            28 -> with(owner as ZomatoPayV3CartFragment) {
                val pair = o as Pair<*, *>
                if (isAdded) {
                    activity?.run {
                        if (!isFinishing && !isDestroyed) {
                            // The activity is started from the fragment through this@with, so the
                            // result comes back to the fragment and not to the activity that is
                            // the receiver here.
                            this@with.startActivityForResult(pair.first as Intent?, (pair.second as Number).toInt())
                        }
                    }
                }
            }
            else -> with(owner as SaveAddressFragment) {
                // Last branch: the emitted string is a form field id whose field should show its
                // updated state.
                val data = o as String?
                val index = formListingRecyclerView?.dataList?.indexOfFirst {
                    it is FormFieldDataType2 && it.id.equals(data, false)
                }
                // A null list gives a null index, and an id that no FormFieldDataType2 has gives
                // -1; in both cases nothing is notified.
                if (index != null) {
                    if (index != -1) {
                        // The UpdateState(true) payload rebinds only that field's state, not the
                        // whole row.
                        formListingRecyclerView?.notifyItemChanged(index, FormFieldType2VR.Payloads.UpdateState(true))
                    }
                }
            }
        }
    }
}
