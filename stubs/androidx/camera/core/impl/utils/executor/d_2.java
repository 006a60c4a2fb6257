package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.Executor;

/** Stands in for CameraX's camera executor under its shrunk name d (CameraX is not served): runs tasks on the calling thread. */
public class d_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
