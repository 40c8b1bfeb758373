/*
 * Camera preview backed by a SurfaceView. onCreateView inflates the surface layout, inserts it as
 * the first child of the CameraView, registers a holder callback and keeps the inflated root for
 * getRootView. The preview's output is a SurfaceHolder, so getOutputClass reports that type and
 * getOutput reads the holder from the inherited preview field.
 */
package camera.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.belrator.android.R;
import com.otaliastudios.cameraview.CameraView;

import logging.Logger;

import ui.dialog.SurfaceHolderCallback;

public final class SurfacePreview extends CameraPreview {

  public static final Logger LOG = Logger.getLogger(SurfacePreview.class.getSimpleName());

  public boolean ready;
  public View rootView;

  public SurfacePreview(Context context, CameraView parent) {
    super(context, parent);
  }

  @Override
  public final View onCreateView(
      Context context,
      CameraView parent) {
    View root = LayoutInflater.from(context).inflate(R.layout.cameraview_surface_view, parent,
        false);
    // Index 0 puts the inflated layout beneath any children the CameraView already holds.
    parent.addView(root, 0);

    SurfaceView surfaceView = root.findViewById(R.id.surface_view);
    SurfaceHolder surfaceHolder = surfaceView.getHolder();
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    // The callback receives this preview, so surface lifecycle events reach it from here on.
    surfaceHolder.addCallback(new SurfaceHolderCallback(this, 1));

    rootView = root;
    // Returns the SurfaceView itself rather than the inflated root, which is stored separately for
    // getRootView.
    return surfaceView;
  }

  @Override public final View getRootView() {
    return rootView;
  }

  @Override
  public final Class getOutputClass() {
    return SurfaceHolder.class;
  }

  @Override
  public final Object getOutput() {
    return ((SurfaceView) preview).getHolder();
  }
}
