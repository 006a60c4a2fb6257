package androidx.camera.view;

/** Stands in for a CameraX view class under its shrunk name f (CameraX is not served): b is the int a posted task sets. */
public class f_2 {
    public int b;
}
