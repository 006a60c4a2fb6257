package androidx.emoji2.text

import androidx.room.t

/** A task queued by the query-logging statement [t]: kind 1 reports its query and bound values to the query callback. */
class j_2(val a: Any?, val b: Int) : Runnable {
    override fun run() {
        val statement = a as t
        statement.queryCallback.onQuery(statement.sqlStatement, statement.bindArgs)
    }
}
