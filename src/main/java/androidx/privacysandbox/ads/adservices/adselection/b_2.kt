package androidx.privacysandbox.ads.adservices.adselection

import java.util.concurrent.Executor

/** An executor the app's shrinker merged here; kind 1 (the only one used) runs each command at once on the caller's thread. */
class b_2(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
