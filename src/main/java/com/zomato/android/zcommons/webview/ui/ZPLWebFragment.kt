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

/**
 * A web page screen (argument [WebViewActivity.URL]); a page's request for device access is answered once the page is
 * idle: the microphone is granted when the app may record audio, anything else is denied.
 */
class ZPLWebFragment : Fragment() {

    /** The page's pending request for device access. */
    var permissionRequest: PermissionRequest? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    permissionRequest = request
                    val mayRecord = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) ==
                        android.content.pm.PackageManager.PERMISSION_GRANTED
                    val wantsAudio = PermissionRequest.RESOURCE_AUDIO_CAPTURE in request.resources
                    post(if (mayRecord && wantsAudio) androidx.camera.camera2.internal.SwitchRunnable2(this@ZPLWebFragment, 11) else y1(this@ZPLWebFragment, 9))
                }
            }
            arguments?.getString(WebViewActivity.URL)?.let { loadUrl(it) }
        }
}
