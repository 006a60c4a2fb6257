package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.internal.e
import org.json.JSONArray
import java.util.concurrent.Executor

/**
 * Stands in for FirebaseRemoteConfig (shrunk name f; not served): the fetched-configs cache [d],
 * the A/B testing connector [b] and the rollouts subscribers [l] that activation updates.
 */
class f(
    @JvmField val d: CacheClient = CacheClient(),
    @JvmField val b: AbtConnector? = null,
    @JvmField val l: RolloutsHandler = RolloutsHandler(),
) {
    /** The fetched-configs cache: [c] is its cached task, [b] its storage. */
    class CacheClient {
        @JvmField var c: Task<*>? = null
        @JvmField val b = Storage()
    }

    class Storage {
        var cleared = false
            private set

        /** Clears the stored configs. */
        fun a() {
            cleared = true
        }
    }

    /** Takes the experiments now active. */
    fun interface AbtConnector {
        @Throws(AbtException::class)
        fun c(experiments: List<Map<String, String>>)
    }

    /** Tells each subscriber [d] of the active rollouts, on [c]. */
    class RolloutsHandler(
        @JvmField val b: StateFactory = StateFactory { it },
        @JvmField val d: MutableSet<com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber> = LinkedHashSet(),
        @JvmField val c: Executor = Executor { it.run() },
    )

    fun interface StateFactory {
        @Throws(FirebaseRemoteConfigException::class)
        fun a(container: e): Any
    }

    companion object {
        /** One map of string values per experiment object. */
        @JvmStatic
        fun l(experiments: JSONArray): List<Map<String, String>> = (0 until experiments.length()).map { i ->
            val o = experiments.getJSONObject(i)
            o.keys().asSequence().associateWith { o.getString(it) }
        }
    }
}
