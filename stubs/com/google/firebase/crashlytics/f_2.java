package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.v;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stands in for FirebaseCrashlytics under its shrunk name (not served): {@code a()} the instance,
 * {@code a} its core, whose {@code g} is the controller with background worker {@code e}. No report
 * leaves the device here: the controller keeps the non-fatal errors it is given.
 */
public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public static f_2 a() {
        return INSTANCE;
    }

    public final Core a = new Core();

    public static class Core {
        public final Controller g = new Controller();
    }

    public static class Controller {
        public final Worker e = new Worker();
        public final List<Throwable> nonFatals = new ArrayList<>();
    }

    /** Runs the tasks it is given in order, here on the calling thread. */
    public static class Worker {
        public Object a(Callable<?> task) {
            try {
                return task.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
