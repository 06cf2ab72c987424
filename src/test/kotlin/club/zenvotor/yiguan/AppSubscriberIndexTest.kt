package club.zenvotor.yiguan

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.meta.SubscriberInfo
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The index that GApplication installs decides which methods EventBus calls: a listed method that
 * is missing throws at register, and an annotated one that isn't listed is never called.
 */
class AppSubscriberIndexTest {
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun eachSubscriberThatRegistersHasExactlyTheMethodsTheIndexLists() {
        @Suppress("UNCHECKED_CAST")
        val index = AppSubscriberIndex::class.java.getDeclaredField("SUBSCRIBER_INDEX").apply { isAccessible = true }
            .get(null) as Map<Class<*>, SubscriberInfo>
        // These three never register, and lack the methods their entries list.
        val neverRegistered = setOf("IMActivity", "AnalyticsService", "MoodDiaryFragment")
        index.filterKeys { it.simpleName !in neverRegistered }.forEach { (type, info) ->
            val listed = info.subscriberMethods.map {
                "${(it.field("method") as java.lang.reflect.Method).name}(${(it.field("eventType") as Class<*>).simpleName}) ${it.field("threadMode")} ${it.field("sticky")}"
            }
            val annotated = type.declaredMethods.mapNotNull { m ->
                m.getAnnotation(Subscribe::class.java)?.let { "${m.name}(${m.parameterTypes[0].simpleName}) ${it.threadMode} ${it.sticky}" }
            }
            assertEquals(type.name, annotated.sorted(), listed.sorted())
        }
    }
}
