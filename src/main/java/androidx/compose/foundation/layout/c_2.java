/*
 * Builds strings from mixed values: a and c start fresh builders, while b, d and e append onto a
 * builder the caller owns. Each appended value goes in by its string form, so a null object shows
 * as the text null.
 */
package androidx.compose.foundation.layout;

import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.List;

public final class c_2 {
    public static String a(int type, String viewId, int windows) {
        // (16, "a", 3) gives "16a3".
        return new StringBuilder().append(type).append(viewId).append(windows).toString();
    }

    /**
     * Returns the builder's whole text, including anything already in it; on an empty builder,
     * b(sb, 7, 'd') gives 7d.
     */
    public static String b(StringBuilder deck, int days, char char2) {
        deck.append(days);
        deck.append(char2);
        return deck.toString();
    }

    /**
     * The first string seeds the builder and must not be null; the other four values are appended
     * in order.
     */
    public static StringBuilder c(String maxHeight, String result, String barBg, TextData bodySize, String thickness) {
        return new StringBuilder(maxHeight).append(result).append(barBg).append(bodySize).append(thickness);
    }

    public static void d(StringBuilder $this$appendFancyOutro, List list, String str, ColorData color, String tooltip) {
        $this$appendFancyOutro.append(list);
        $this$appendFancyOutro.append(str);
        $this$appendFancyOutro.append(color);
        $this$appendFancyOutro.append(tooltip);
    }

    public static void e(StringBuilder builder, List series, String separator, String name, String describeSecond) {
        builder.append(series);
        builder.append(separator);
        builder.append(name);
        builder.append(describeSecond);
    }
}
