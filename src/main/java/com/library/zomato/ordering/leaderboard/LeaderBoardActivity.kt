/*
 * Shows the leaderboard screen: a close button above a frame that hosts LeaderBoardFragment. The
 * frame's id is generated once and kept in the saved state, so after recreation the fragment
 * manager finds the restored fragment's container under the same id.
 */
package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/** A game's leaderboard: the board under a close button that leaves it. */
class LeaderBoardActivity : AppCompatActivity() {
    private var containerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val close = ImageView(this).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close); setOnClickListener(com.application.zomato.loginConsent.ClickDispatcher(this@LeaderBoardActivity, 6)) }
        containerId = savedInstanceState?.getInt("container_id") ?: 0
        // getInt gives 0 when no id was saved, and generated ids are never 0.
        if (containerId == 0) containerId = View.generateViewId()
        val board = android.widget.FrameLayout(this).apply { id = containerId }
        setContentView(com.zomato.ui.atomiclib.utils.column(close, board, fill = board))
        if (savedInstanceState == null) {
            // Only on first creation, since after recreation the fragment manager restores the
            // fragment itself.
            supportFragmentManager.beginTransaction().replace(board.id, LeaderBoardFragment(), "LeaderBoardFragment").commitNow()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("container_id", containerId)
    }
}
