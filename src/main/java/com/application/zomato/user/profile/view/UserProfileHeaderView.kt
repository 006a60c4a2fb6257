package com.application.zomato.user.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.activities.DispatchClickListener

/** The header of a user's profile; tapping it opens the profile. */
class UserProfileHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface HeaderListener {
        fun onProfileHeaderClicked(profileId: String?)
    }

    fun interface HeaderInteraction {
        fun onProfileHeaderClicked()
    }

    class HeaderViewModel(val profileId: String?, val headerListener: HeaderListener?, val user: User? = null, val profileClickData: com.zomato.ui.atomiclib.data.action.ActionItemData? = null) {
        /** A tap on the header: the listener hears of it with this profile's id. */
        val headerInteraction = HeaderInteraction { headerListener?.onProfileHeaderClicked(profileId) }
    }

    /** The user the header shows: where their profile opens. */
    class User(val profileDeeplink: String?)

    var viewModel: HeaderViewModel? = null

    /** The user's picture; a tap opens the user's profile. */
    val avatarView = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); it.setOnClickListener(com.application.zomato.subscription.view.MultiTargetClickListener(this, 3)); addView(it) }

    /** The user's name; a tap runs the header's profile action. */
    val nameView = android.widget.TextView(context).also { it.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 4)); addView(it) }

    /** The user's bio under the name; a tap is the header's own tap. */
    val bioView = android.widget.TextView(context).also { it.setOnClickListener(com.application.zomato.activities.IndexedClickListener(this, 2)); addView(it) }

    /** The header's cover and its edit icon; a tap on either is the header's own tap. */
    val coverView = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); it.setOnClickListener(ClickDispatcher(this, 0)); addView(it) }
    val editIcon = android.widget.ImageView(context).also { it.setImageResource(com.application.zomato.R.drawable.placeholder_action); it.setOnClickListener(com.application.zomato.newRestaurant.view.ClickDispatchListener(this, 3)); addView(it) }

    init {
        // Its parts stand one under another.
        orientation = VERTICAL
        setOnClickListener(DispatchClickListener(this, 5))
    }
}
