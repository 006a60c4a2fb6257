package androidx.camera.view;

/** Stands in for a CameraX view-side interface under its shrunk name w.b (CameraX is not served); it adds no members. */
public class w {
    public interface b_2 {
    }
}
