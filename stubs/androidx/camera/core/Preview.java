// Stand-in for CameraX (androidx.camera, 1.0 with the camera-extensions 1.0.0-alpha extenders, not served):
// the preview use case; the stand-in camera shows no live picture.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
