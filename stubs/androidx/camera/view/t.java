package androidx.camera.view;

/** Stands in for CameraX's preview view implementation under its shrunk name t (CameraX is not served): its listener a_2, told once the preview's surface is no longer used. */
public class t {
    public interface a_2 {
        void a();
    }
}
