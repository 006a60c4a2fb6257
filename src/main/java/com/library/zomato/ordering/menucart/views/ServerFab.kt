package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

/** The menu's "call server" button: a tap makes its API call, and it shows the call's state. */
class ServerFab(context: Context) : FrameLayout(context) {

    var state: Int = CallServerStates.INACTIVE.value
        private set

    fun setData(action: ActionItemData) {
        setOnClickListener(DispatchingClickListener(10, action, this))
    }

    fun updateState(state: Int, animate: Boolean) {
        this.state = state
        isEnabled = state != CallServerStates.ACTIVE.value
    }

    /** Puts the button back to idle when the call of [action] ends. */
    class ApiCompletionListener(val action: ActionItemData, private val fab: ServerFab) : ApiCallActionListener {
        override fun onStarted() {}

        override fun onSuccess(response: ApiCallActionResponse?) {
            fab.updateState(CallServerStates.INACTIVE.value, true)
        }

        override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
            fab.updateState(CallServerStates.INACTIVE.value, true)
        }
    }
}
