package kotlin.collections;

import java.util.Collection;
import java.util.Collections;

/** Stands in for a Kotlin standard-library collections helper under its shrunk name k_2: q tells whether two collections share an element. */
public final class k_2 {
    private k_2() {
    }

    public static boolean q(Collection<?> a, Collection<?> b) {
        return !Collections.disjoint(a, b);
    }
}
