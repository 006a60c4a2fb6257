package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (Android Gradle Plugin's view binding runtime, not
 * served from Maven Central): a binding gives the root view of the layout it binds.
 */
public interface ViewBinding {
    View getRoot();
}
