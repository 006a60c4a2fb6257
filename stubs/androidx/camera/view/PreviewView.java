package androidx.camera.view;

/** Stands in for CameraX's PreviewView (not served): the preview stream's states. */
public final class PreviewView {
    public enum StreamState { IDLE, STREAMING }
}
