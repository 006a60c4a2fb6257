package androidx.room

import androidx.activity.b_2
import androidx.camera.camera2.internal.m
import androidx.camera.core.c1
import androidx.emoji2.text.j_2
import androidx.sqlite.db.f_2

import java.io.IOException
import java.util.concurrent.Executor

/**
 * Wraps delegate, keeps a copy of every bound value, and queues a task on executor before each
 * execution call.
 */
class t(
    val delegate: f_2,
    sqlStatement: String,
    val executor: Executor,
    queryCallback: RoomDatabase.QueryCallback,
) : f_2 {
    /**
     * Holds the bound values by 0-based position. A slot never bound holds null.
     */
    val bindArgs = ArrayList<Any?>()

    fun bindArgument(
        index: Int,
        value: Any?,
    ) {
        // Bind indices start at 1. Binding index 3 on an empty list adds three nulls, then sets
        // slot 2. An index below 1 makes the set throw IndexOutOfBoundsException.
        val position = index - 1
        if (position >= this.bindArgs.size) {
            for (i in this.bindArgs.size..position) {
                this.bindArgs.add(null)
            }
        }
        // Binding the same index again overwrites the earlier value.
        this.bindArgs[position] = value
    }

    override fun w0(
        index: Int,
        value: ByteArray,
    ) {
        // The value is recorded before the delegate bind, so it stays recorded even if that bind
        // throws.
        bindArgument(index, value)
        this.delegate.w0(index, value)
    }

    override fun r0(
        index: Int,
        value: Long,
    ) {
        bindArgument(index, value)
        this.delegate.r0(index, value)
    }

    override fun U0(
        index: Int,
        value: Double,
    ) {
        bindArgument(index, value)
        this.delegate.U0(index, value)
    }

    override fun k0(
        index: Int,
        value: String,
    ) {
        bindArgument(index, value)
        this.delegate.k0(index, value)
    }

    override fun J0(index: Int) {
        bindArgument(index, null)
        this.delegate.J0(index)
    }

    @Throws(IOException::class)
    override fun close() {
        this.delegate.close()
    }

    override fun h1(): String {
        // The task is queued before the delegate runs, so it is submitted even when execution
        // throws.
        this.executor.execute(c1(this, 1))
        return this.delegate.h1()
    }

    override fun g0(): Long {
        this.executor.execute(s(this, 0))
        return this.delegate.g0()
    }

    override fun w1(): Long {
        this.executor.execute(b_2(this, 2))
        return this.delegate.w1()
    }

    override fun H(): Int {
        this.executor.execute(m(this, 1))
        return this.delegate.H()
    }

    override fun c() {
        this.executor.execute(j_2(this, 1))
        this.delegate.c()
    }
}
