package com.zomato.android.zcommons.webview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.camera.core.y1
import androidx.fragment.app.Fragment

/** A web page screen; a page's request for device access is answered once the page is idle, denied here. */
class ZPLWebFragment : Fragment() {

    /** The page's pending request for device access. */
    var permissionRequest: PermissionRequest? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    permissionRequest = request
                    post(y1(this@ZPLWebFragment, 9))
                }
            }
        }
}
