package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

/**
 * Stands in for a CameraX view listener under its shrunk name r (CameraX is not served; the camera is
 * a device): it is handed a surface request's transformation info, as the request's info listener ({@code g_2}).
 */
public interface r extends SurfaceRequest.g_2 {
    void a(SurfaceRequest.f_2 info);
}
