package androidx.camera.view;

/** Stands in for a CameraX view class under its shrunk name f (CameraX is not served): b is the int a posted task sets. */
public class f_2 {
    public int b;
    /** Its analysis (e), capture (d) and video (f) use cases, which follow the display's rotation. */
    public final androidx.camera.core.UseCase e = new androidx.camera.core.UseCase() {};
    public final androidx.camera.core.UseCase d = new androidx.camera.core.UseCase() {};
    public final androidx.camera.core.UseCase f = new androidx.camera.core.UseCase() {};
}
