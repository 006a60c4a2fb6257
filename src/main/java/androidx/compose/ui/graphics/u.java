/*
 * Starts an audio focus request builder and builds paths that begin with the parent directory.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class u {
    public static AudioFocusRequest.Builder c(int builder) {
        return new AudioFocusRequest.Builder(builder);
    }

    public static Path f(String[] resourcesBaseDir) {
        // For the elements a and b this gives ../a/b with slash separators.
        return Paths.get("..", resourcesBaseDir);
    }
}
