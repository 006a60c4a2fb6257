package androidx.compose.foundation.text;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the shrunk name of the view-binding helper ViewBindings.findChildViewById
 * (androidx.databinding:viewbinding, not served): finds a descendant of a layout root by id.
 */
public final class n {
    private n() {
    }

    /** The reviews feed's communicator, set by the host app; null until then (the shrunk class also holds it). */
    public static com.zomato.reviewsFeed.init.ReviewsFeedCommunicator b;

    /** The descendant of {@code rootView} with {@code id}, or null (the root itself is not matched). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T f(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
