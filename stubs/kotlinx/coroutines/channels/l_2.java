package kotlinx.coroutines.channels;

import java.util.ArrayList;
import java.util.List;

/** Stands in for a kotlinx.coroutines producer channel under its shrunk name l_2: the elements sent into it, in order. */
public class l_2 {
    public final List<Object> sent = new ArrayList<>();
}
