// Stand-in for CameraX (androidx.camera, 1.0 with the camera-extensions 1.0.0-alpha extenders, not served):
// the error a capture reports.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
