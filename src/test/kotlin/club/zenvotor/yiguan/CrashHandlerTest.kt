/*
 * Drives the handler that TestGApplication captured, first with a corrupt-database exception and
 * then with another exception, and checks the signed-in user's database file after each.
 */
package club.zenvotor.yiguan

import android.database.sqlite.SQLiteDatabaseCorruptException
import club.zenvotor.yiguan.data.net.model.User
import club.zenvotor.yiguan.im.Injection
import club.zenvotor.yiguan.im.db.GDatabase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The crash handler GApplication installs: a corrupt database of the signed-in user goes, then the next handler runs. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun aCorruptDatabaseIsDeletedBeforeTheNextHandler() {
        val app = RuntimeEnvironment.getApplication() as TestGApplication
        // The database name is derived from the saved user's id, so the user is saved before the
        // path is taken.
        AppConfig.saveUser(Injection.provideGson().fromJson("""{"id":"u-crash"}""", User::class.java))
        val db = app.getDatabasePath(GDatabase.getDbName("u-crash"))
        app.openOrCreateDatabase(db.name, 0, null).close()
        assertTrue(db.exists())

        // The next handler throws HandedOn, so runCatching catches it, and the assertions show the
        // chain reached it with the file already gone.
        val handedOn = runCatching { app.crashHandler.uncaughtException(Thread.currentThread(), SQLiteDatabaseCorruptException()) }
        assertTrue(handedOn.exceptionOrNull() is TestGApplication.HandedOn)
        assertFalse(db.exists())

        // Another crash leaves the database alone.
        app.openOrCreateDatabase(db.name, 0, null).close()
        // The result is ignored here; only the file's survival matters.
        runCatching { app.crashHandler.uncaughtException(Thread.currentThread(), IllegalStateException()) }
        assertTrue(db.exists())
    }
}
