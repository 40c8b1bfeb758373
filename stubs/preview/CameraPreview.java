// Stand-in for the camera view library's preview base in the older shape that the decompiled
// camera/preview/TexturePreview.java extends (the served library's CameraPreview keeps these members
// protected, under other names): the preview's view, made by the subclass; the view's and the
// sensor's sizes; whether the view is cropped to fill; the display rotation.
package preview;

import android.content.Context;
import android.view.View;

import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.CameraView;

public abstract class CameraPreview {
    public static final CameraLogger LOG = CameraLogger.create("CameraPreview");

    public final View view;
    public int viewWidth;
    public int viewHeight;
    public int sensorWidth;
    public int sensorHeight;
    public boolean cropping;
    public int rotation;

    public CameraPreview(Context context, CameraView parent) {
        view = onCreateView(context, parent);
    }

    /** Applies the sizes to the view (its crop). */
    public abstract void refresh();

    public abstract View onCreateView(Context context, CameraView parent);

    public abstract View getRootView();

    public abstract void applyRotation(int displayOffset);

    public abstract boolean supportsSnapshot();

    public abstract Class getOutputClass();

    public abstract Object getOutput();
}
