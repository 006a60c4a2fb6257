package androidx.appcompat.app;

import android.text.Html;
import android.text.Spanned;

/** Stands in for an appcompat helper under its shrunk name k_2 (the served appcompat has no such name): {@code c} reads HTML in the legacy mode. */
public final class k_2 {
    public static Spanned c(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
