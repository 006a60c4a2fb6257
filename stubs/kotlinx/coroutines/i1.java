package kotlinx.coroutines;

import java.util.concurrent.CancellationException;

/** Stands in for a kotlinx.coroutines job under its shrunk name i1: {@code a} cancels it with an optional cause. */
public interface i1 {
    void a(CancellationException cause);
}
