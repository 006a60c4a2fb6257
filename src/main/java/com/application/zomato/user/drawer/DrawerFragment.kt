package com.application.zomato.user.drawer

import androidx.fragment.app.Fragment
import com.zomato.commons.helpers.BasePreferencesManager

/** The side menu. */
class DrawerFragment : Fragment() {
    companion object {
        /** A button shows a badge when a count is stored under its count key. */
        @JvmStatic
        fun hasCountForKey(button: String?, countKey: String?): Boolean =
            button != null && countKey != null && BasePreferencesManager.getInt(countKey, 0) > 0
    }
}
