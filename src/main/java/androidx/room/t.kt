/*
 * Wraps a SQLite statement so that each bound argument is also mirrored into a list, and each
 * execution posts a runnable on the executor to report the SQL and those arguments to the query
 * callback. The report is posted before the delegate executes on the caller's thread, so when it
 * actually runs depends on the executor. executeInsert posts s with action 0, which calls onQuery
 * with sqlStatement and bindArgs.
 */
package androidx.room

import androidx.activity.SwitchRunnable
import androidx.camera.camera2.internal.m
import androidx.camera.core.TargetRunnable
import androidx.emoji2.text.j_2
import androidx.sqlite.db.SupportSQLiteStatement

import java.io.IOException
import java.util.concurrent.Executor

class t(
    val delegate: SupportSQLiteStatement,
    val sqlStatement: String,
    val executor: Executor,
    val queryCallback: RoomDatabase.QueryCallback,
) : SupportSQLiteStatement {
    /**
     * The argument for parameter i sits at index i-1. Gaps left by out-of-order binds stay null.
     */
    val bindArgs = ArrayList<Any?>()

    fun bindArgument(
        index: Int,
        value: Any?,
    ) {
        // SQL parameter indexes start at 1, so index must be at least 1; index 0 gives position
        // -1, and the set call throws IndexOutOfBoundsException. For example, binding index 3 on
        // an empty list adds three nulls, then replaces the third with the value.
        val position = index - 1
        if (position >= this.bindArgs.size) {
            for (i in this.bindArgs.size..position) {
                this.bindArgs.add(null)
            }
        }
        this.bindArgs[position] = value
    }

    override fun bindBlob(
        index: Int,
        value: ByteArray,
    ) {
        bindArgument(index, value)
        // The mirror list is updated before the delegate call, so if the delegate throws, the list
        // still holds the value.
        this.delegate.bindBlob(index, value)
    }

    override fun bindLong(
        index: Int,
        value: Long,
    ) {
        bindArgument(index, value)
        this.delegate.bindLong(index, value)
    }

    override fun bindDouble(
        index: Int,
        value: Double,
    ) {
        bindArgument(index, value)
        this.delegate.bindDouble(index, value)
    }

    override fun bindString(
        index: Int,
        value: String,
    ) {
        bindArgument(index, value)
        this.delegate.bindString(index, value)
    }

    override fun bindNull(index: Int) {
        bindArgument(index, null)
        this.delegate.bindNull(index)
    }

    override fun clearBindings() {
        // Emptying the list keeps later reports from showing arguments left over from an earlier
        // binding.
        this.bindArgs.clear()
        this.delegate.clearBindings()
    }

    @Throws(IOException::class)
    override fun close() {
        // Closing does not clear bindArgs.
        this.delegate.close()
    }

    override fun simpleQueryForString(): String? {
        this.executor.execute(TargetRunnable(this, 1))
        return this.delegate.simpleQueryForString()
    }

    override fun executeInsert(): Long {
        this.executor.execute(s(this, 0))
        return this.delegate.executeInsert()
    }

    override fun simpleQueryForLong(): Long {
        this.executor.execute(SwitchRunnable(this, 2))
        return this.delegate.simpleQueryForLong()
    }

    override fun executeUpdateDelete(): Int {
        this.executor.execute(m(this, 1))
        return this.delegate.executeUpdateDelete()
    }

    override fun execute() {
        this.executor.execute(j_2(this, 1))
        this.delegate.execute()
    }
}
