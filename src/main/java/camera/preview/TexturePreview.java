/*
 * Camera preview backed by a TextureView, built like the surface variant: onCreateView inflates
 * the texture layout, adds it as the CameraView's first child, installs a surface texture listener
 * and keeps the root. refresh and applyRotation post their work to the view so it runs on the UI
 * thread; applyRotation also blocks its caller until the posted work completes a task source. The
 * output is the TextureView's SurfaceTexture, which is null until the texture is available.
 */
package camera.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;

import androidx.appcompat.widget.z0_2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.belrator.android.R;
import com.otaliastudios.cameraview.CameraView;

import java.util.concurrent.ExecutionException;

import app.selectproduct.MainThreadTask;

import preview.CameraPreview;
import ui.dialog.TextureSurfaceListener;

public final class TexturePreview extends CameraPreview {

  public View rootView;

  public TexturePreview(Context context, CameraView parent) {
    super(context, parent);
  }

  /**
   * Posts the refresh to run after work already queued on the view, and returns without waiting
   * for it.
   */
  @Override
  public final void refresh() {
    ((TextureView) view).post(new MainThreadTask(this, 13));
  }

  @Override
  public final View onCreateView(Context context,
      CameraView parent) {
    View root = LayoutInflater.from(context).inflate(R.layout.cameraview_texture_view, parent, false);
    // Index 0 places the layout beneath any existing children of the CameraView.
    parent.addView(root, 0);

    TextureView textureView = root.findViewById(R.id.texture_view);
    textureView.setSurfaceTextureListener(new TextureSurfaceListener(this, 2));

    rootView = root;
    return textureView;
  }

  @Override public final View getRootView() {
    return rootView;
  }

  /**
   * Stores the new rotation, posts the update to the view and waits until the posted
   * task completes.
   */
  @Override
  public final void applyRotation(int displayOffset) {
    // The field is set on the calling thread before the UI-side update is posted.
    rotation = displayOffset;
    TaskCompletionSource<Void> source = new TaskCompletionSource<>();
    ((TextureView) view).post(new z0_2(this, displayOffset, source, 6));
    try {
      // Tasks.await throws IllegalStateException on the main thread, so this method must be called
      // from another thread. Interruption and task failure are both swallowed, and the method
      // returns normally.
      Tasks.await(source.getTask());
    } catch (InterruptedException ignored) {
    } catch (ExecutionException ignored) {}
  }

  @Override public final boolean supportsSnapshot() {
    return true;
  }

  @Override
  public final Class getOutputClass() {
    return SurfaceTexture.class;
  }

  @Override
  public final Object getOutput() {
    return ((TextureView) view).getSurfaceTexture();
  }
}
