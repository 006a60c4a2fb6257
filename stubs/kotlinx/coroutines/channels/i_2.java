package kotlinx.coroutines.channels;

/** Stands in for kotlinx.coroutines' channel helpers under the shrunk name i_2: {@code c} sends an element into a channel. */
public final class i_2 {
    public static void c(l_2 channel, Object element) {
        channel.sent.add(element);
    }
}
