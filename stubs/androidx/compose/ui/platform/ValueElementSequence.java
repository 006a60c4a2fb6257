package androidx.compose.ui.platform;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose's ValueElementSequence (not served from Maven Central): b(value, name) records an inspector element. */
public class ValueElementSequence {
    public final List<Object[]> elements = new ArrayList<>();

    public void b(Object value, String name) {
        elements.add(new Object[] {name, value});
    }
}
