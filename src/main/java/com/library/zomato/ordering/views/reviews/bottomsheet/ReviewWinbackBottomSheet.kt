/*
 * Adapts the generic bottom sheet for a review winback flow. The sheet reports itself as not
 * dismissible and intercepts click actions. A dismiss action closes the sheet and then chains its
 * follow-up, a custom alert goes to the host context, and a tap-triggered API call reports back
 * into the same handling through ApiCallbackHandler. When the sheet is dismissed with
 * shouldTriggerDismissAction set, the sheet data's dismiss action is handled the same way. A
 * review snippet renderer is added to the base renderer list.
 */
package com.library.zomato.ordering.views.reviews.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.gms.cloudmessaging.b_2
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2VMImpl
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.bottomsheets.CustomAlertHandler
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.reviewsFeed.feed.snippets.viewrenderer.ReviewSnippetViewRenderer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DismissActionData
import java.lang.ref.WeakReference

class ReviewWinbackBottomSheet : GenericBottomSheetV2() {
    companion object {
        fun newInstance(genericBottomSheetData: ReviewWinbackBottomSheetData): ReviewWinbackBottomSheet {
            val fragment = ReviewWinbackBottomSheet()
            val bundle = Bundle()
            // The data is stored as a serializable argument under "init_model" and the bundle is
            // tagged with a source. The null check throws before the arguments are attached, so no
            // fragment is returned in that case.
            bundle.putSerializable(
                "init_model",
                genericBottomSheetData
            )
            // The communicator has to be initialised before the source is attached
            if (b_2.h == null) throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
            CommonsKitBottomSheetProviderFragment.putSource(bundle, "Zomato")
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Tells the base sheet it is not dismissible; closing happens through dismissSheet in the
     * dismiss action below.
     */
    override fun isDismissible(): Boolean = false

    override fun handleClickAction(clickAction: ActionItemData, view: View?) {
        when {
            clickAction.actionData is DismissActionData -> {
                // The sheet is dismissed first, and then any successAction is handled recursively
                // with the same view, so nested dismiss actions unwind one level per call.
                dismissSheet()
                (clickAction.actionData as? DismissActionData)?.successAction?.also {
                    handleClickAction(it, view)
                }
            }
            // If the context does not implement CustomAlertHandler, the cast gives null and the
            // base class handles the action.
            clickAction.actionType == "custom_alert" -> (context as? CustomAlertHandler)?.handleCustomAlert(clickAction)
                ?: super.handleClickAction(clickAction, view)
            // An action of this type whose data is not ApiCallActionData is dropped and never
            // reaches the base class.
            clickAction.actionType == "api_call_on_tap" -> {
                (clickAction.actionData as? ApiCallActionData)?.also {
                    // The communicator has to be initialised before the API call is made
                    if (b_2.h == null) throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                    // The activity is held weakly. The handler feeds the response's success or
                    // failure action back into this method.
                    ClickActionApiOnTapExecutionHelper.executeApiCall(
                        source = "Zomato",
                        apiCallActionData = it,
                        activity = WeakReference(activity),
                        context = context,
                        alwaysAttachInvocationSource = true,
                        requestWrapper = ApiCallbackHandler(it, this, view)
                    )
                }
            }
            else -> super.handleClickAction(clickAction, view)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, passing the dismiss action with a null view.
        if (shouldTriggerDismissAction) {
            bottomSheetData?.dismissActionData?.also {
                handleClickAction(it, null)
            }
        }
    }

    override fun createSnippetRenderers(): ArrayList<Any> {
        val list = super.createSnippetRenderers()

        // The cast throws ClassCastException if the view model is not a
        // GenericBottomSheetV2VMImpl.
        list.add(ReviewSnippetViewRenderer(bottomSheetVM as GenericBottomSheetV2VMImpl))

        return list
    }
}
