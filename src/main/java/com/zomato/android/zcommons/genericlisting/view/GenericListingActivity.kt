/*
 * Opens a generic listing page in its own screen: start packs the page's URL, params, header,
 * body, source and a flag into an intent, and onCreate hands all those extras to a
 * GenericListingFragment as its arguments. The header is also handed to the fragment directly once
 * the fragment is added. When the activity is recreated with saved state, no new fragment is
 * added.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.lib.data.action.HeaderData

/** Hosts a [GenericListingFragment] over the page its intent names. */
class GenericListingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = GenericListingFragment().apply { arguments = intent.extras }
            // commitNow adds the fragment at once, before its header is set on the next line.
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fragment.setHeaderData(intent.getSerializableExtra(ARG_HEADER) as? HeaderData)
        }
    }

    companion object {
        const val ARG_HEADER = "header"
        const val ARG_POST_BODY = "post_body"
        const val ARG_SOURCE = "source"
        const val ARG_IS_V18 = "is_v18"

        /** Opens the listing page at [url] with [postParams] and [postBody]; [extras] go along with the page's arguments. */
        @JvmStatic
        fun start(
            context: Context?,
            url: String?,
            postParams: String?,
            headerData: HeaderData?,
            postBody: String?,
            extras: Bundle?,
            source: String?,
            isV18: Boolean?,
        ) {
            // A null context opens nothing.
            context ?: return
            val intent = Intent(context, GenericListingActivity::class.java).apply {
                // The caller's extras go in first, so the values put below replace any entry with
                // the same key.
                extras?.let { putExtras(it) }
                putExtra(GenericListingFragment.ARG_URL, url)
                putExtra(GenericListingFragment.ARG_POST_PARAMS, postParams)
                putExtra(ARG_HEADER, headerData)
                putExtra(ARG_POST_BODY, postBody)
                putExtra(ARG_SOURCE, source)
                // A null isV18 is stored as false.
                putExtra(ARG_IS_V18, isV18 == true)
            }
            context.startActivity(intent)
        }
    }
}
