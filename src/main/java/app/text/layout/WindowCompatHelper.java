/*
 * Static wrappers for newer platform calls: registering a screen recording callback, turning off
 * bounds-based width in StaticLayout, and creating a loudness codec controller.
 */
package app.text.layout;

import android.media.LoudnessCodecController;
import android.text.StaticLayout;
import android.view.WindowManager;

import app.concurrent.MainExecutor;
import app.media.LoudnessCallback;

import compat.DispatchConsumer;

import java.util.concurrent.Executor;

public abstract class WindowCompatHelper {
   

   public static void registerScreenRecordingCallback(WindowManager windowManager, Executor executor, DispatchConsumer runnable) {
      windowManager.addScreenRecordingCallback(executor, runnable);
   }

   public static void disableBoundsForWidth(StaticLayout.Builder builder) {
      builder.setUseBoundsForWidth(false);
   }

   public static LoudnessCodecController createLoudnessCodecController(int sessionId, LoudnessCallback callback) {
      // Callbacks go to MainExecutor.INSTANCE rather than to a caller-supplied executor, unlike
      // registerScreenRecordingCallback.
      return LoudnessCodecController.create(sessionId, MainExecutor.INSTANCE, callback);
   }
}
