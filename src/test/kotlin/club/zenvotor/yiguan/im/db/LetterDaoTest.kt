/*
 * Checks the letter DAO on a Room database created for user u1. Letters are inserted and then read
 * back per session from the paging source's first 50 rows. The test also counts them, updates one
 * letter's status and re-inserts a letter with insert-or-ignore. Every DAO call goes through
 * offMain, and each test closes its database in @After.
 */
package club.zenvotor.yiguan.im.db

import androidx.room.paging.LimitOffsetDataSource
import club.zenvotor.yiguan.im.db.entity.LetterEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LetterDaoTest {
    private val db = GDatabase.create(RuntimeEnvironment.getApplication(), "u1")

    @After
    fun close() = db.close()

    private fun letter(uniqueId: String, sid: String, createTime: Long) = LetterEntity(
        uniqueId = uniqueId, sid = sid, cmdId = null, type = 1, status = 1, content = "hi $uniqueId",
        createTime = createTime, isSelf = true, gender = 1, score = null
    )

    /** Room refuses queries on the main thread, as the app's own callers know. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    @Suppress("UNCHECKED_CAST")
    private fun lettersOf(sid: String): List<LetterEntity> {
        // The cast exposes loadRange, which reads rows at once without a PagedList or an observer;
        // offset 0 and count 50 cover all rows these tests insert.
        val source = db.getLetterDao().pagingBySid(sid).create() as LimitOffsetDataSource<LetterEntity>
        return source.loadRange(0, 50)
    }

    @Test
    fun lettersAreReadBackBySessionAndAStatusUpdateIsSeen() {
        val dao = db.getLetterDao()
        offMain { dao.insertAll(listOf(letter("a", "s1", 1000), letter("b", "s1", 2000), letter("c", "s2", 1500))) }

        // Only s1's letters come back, newest createTime first: b (2000) before a (1000). c (1500)
        // belongs to s2 and is left out.
        assertEquals(listOf("b", "a"), offMain { lettersOf("s1") }.map { it.uniqueId })
        assertEquals(1, offMain { dao.countBySid("s2") })

        offMain { dao.setStatus("a", 3) }

        assertEquals(3, offMain { lettersOf("s1") }.single { it.uniqueId == "a" }.status)
        // Inserting uniqueId a again is ignored, so Room reports -1 as its row id.
        assertEquals(listOf(-1L), offMain { dao.insertIgnoreAndGetIds(listOf(letter("a", "s1", 1000))) })
    }
}
