/*
 * Builds the edit-profile views in code and bundles them. The result is a vertical LinearLayout
 * that holds a TextView, the name EditText and the save FrameLayout, in that order.
 */
package com.application.zomato.user

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/** The edit-profile screen's views (written by hand). */
class ActivityEditProfileBinding(val root: LinearLayout, val nameField: EditText, val saveContainer: FrameLayout, val rightTextView: TextView? = null) {
    companion object {
        @JvmStatic
        fun inflate(activity: Activity): ActivityEditProfileBinding {
            val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            val name = EditText(activity)
            val save = FrameLayout(activity)
            val right = TextView(activity)
            root.addView(right)
            root.addView(name)
            root.addView(save)
            // inflate always passes the TextView, so rightTextView is non-null for every binding
            // built here.
            return ActivityEditProfileBinding(root, name, save, right)
        }
    }
}
