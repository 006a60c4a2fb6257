package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

/** Stands in for CameraX's preview transformation under its shrunk name r (CameraX is not served): it keeps the latest transformation info it was given. */
public class r implements SurfaceRequest.g_2 {
    public SurfaceRequest.f_2 info;

    @Override
    public void a(SurfaceRequest.f_2 transformationInfo) {
        info = transformationInfo;
    }
}
