/*
 * Tests that t wraps a compiled statement so that every execute call reports the SQL with the
 * values bound at that moment. A logging callback collects each report, and a runner that calls
 * run() inline makes the report happen before the call returns. Insert, update-delete, long query
 * and string query paths are each checked, along with how clearBindings resets the recorded
 * values.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QueryLoggingStatementTest {

    @Test
    fun executionReportsTheQueryWithItsBoundValues() {
        // A null name gives an in-memory database, so onCreate builds table x fresh for this test.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) = db.execSQL("CREATE TABLE x (a TEXT, b INTEGER, c BLOB)")
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build(),
        )
        val sql = "INSERT INTO x VALUES (?, ?, ?)"
        val seen = ArrayList<Pair<String, List<Any?>>>()
        // The runner calls run() on the spot, so each report is in seen as soon as the execute
        // call returns.
        val statement = t(helper.writableDatabase.compileStatement(sql), sql, { it.run() }, { q, args -> seen.add(q to args.toList()) })
        statement.bindString(1, "a")
        statement.bindLong(3, 7)
        statement.execute()
        // After clearBindings, only index 2 is bound, so the second report has two entries, [null,
        // "b"], while the first had three because index 3 was bound.
        statement.clearBindings()
        statement.bindString(2, "b")
        statement.executeInsert()
        assertEquals(listOf(sql to listOf("a", null, 7L), sql to listOf(null, "b")), seen)

        seen.clear()
        fun logged(q: String) = t(helper.writableDatabase.compileStatement(q), q, { it.run() }, { q2, args -> seen.add(q2 to args.toList()) })
        val update = "UPDATE x SET b = ? WHERE a = ?"
        // One row matches a = "a", so one row is updated and logged with its values in index
        // order.
        assertEquals(1, logged(update).apply { bindLong(1, 8); bindString(2, "a") }.executeUpdateDelete())
        val count = "SELECT count(*) FROM x WHERE b = ?"
        assertEquals(1L, logged(count).apply { bindLong(1, 8) }.simpleQueryForLong())
        val name = "SELECT a FROM x WHERE b = ?"
        assertEquals("a", logged(name).apply { bindLong(1, 8) }.simpleQueryForString())
        assertEquals(listOf(update to listOf(8L, "a"), count to listOf(8L), name to listOf(8L)), seen)
    }
}
