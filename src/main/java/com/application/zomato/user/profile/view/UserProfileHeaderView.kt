package com.application.zomato.user.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.activities.DispatchClickListener

/** The header of a user's profile; tapping it opens the profile. */
class UserProfileHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface HeaderListener {
        fun onProfileHeaderClicked(profileId: String?)
    }

    class HeaderViewModel(val profileId: String?, val headerListener: HeaderListener?)

    var viewModel: HeaderViewModel? = null

    init {
        setOnClickListener(DispatchClickListener(this, 5))
    }
}
