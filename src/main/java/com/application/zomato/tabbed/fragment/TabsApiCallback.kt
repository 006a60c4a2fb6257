/*
 * Handles the result of an API call started from a tooltip action. On success it closes the
 * fragment's stored tooltip. Start and failure are ignored, so on failure the tooltip stays open.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/**
 * @property fragment: TabsFragment
 */
class TabsApiCallback(val fragment: TabsFragment) : ApiCallActionListener {
    override fun onStarted() {}
    override fun onFailure(errorResponse: ApiCallActionResponse, request: Request) {}
    override fun onSuccess(data: ApiCallActionResponse) {
        // to dismiss tooltip if exists
        val tooltipController = fragment.tooltipController
        // Dismiss is called only while the stored controller reports that it is showing.
        if (tooltipController != null && tooltipController.isShowing()) {
            // The property is read again with a safe call because it belongs to another class and
            // can change, so Kotlin cannot smart-cast it.
            fragment.tooltipController?.dismiss()
        }
    }
}
