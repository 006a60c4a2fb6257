package kotlin;

/** Stands in for the Kotlin standard library's Result helpers under the shrunk name f_2 (ResultKt). */
public final class f_2 {
    private f_2() {}

    /** Rethrows the failure a coroutine result holds; any other value passes. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
