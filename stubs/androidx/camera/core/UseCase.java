package androidx.camera.core;

/** Stand-in for CameraX's UseCase (not served from Maven Central): only its nested type b_2, the use-case capture type. */
public abstract class UseCase {
    /** The capture type a use case is for. */
    public enum b_2 { PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS }
}
