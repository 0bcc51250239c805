// Stand-in for CameraX (androidx.camera, 1.0 with the camera-extensions 1.0.0-alpha extenders, not served):
// the common type of the use cases that ProcessCameraProvider binds.
package androidx.camera.core;

public abstract class UseCase {
}
