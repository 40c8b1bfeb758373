/*
 * Serves as a Choreographer frame callback doing one of two jobs, chosen by constructor. Kind 0
 * runs the wrapped Runnable on the frame; kind 1 posts delayed work with the saved Context to the
 * main looper.
 */
package editor.commands;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
    public final int kind;
    public final Object payload;

    public FrameCallbackTask(Runnable runnable) {
        kind = 0;
        payload = runnable;
    }

    /**
     * The initializer is not stored; only the context is kept.
     */
    public FrameCallbackTask(ProfileInstallerInitializer initializer, Context context) {
        kind = 1;
        payload = context;
    }

    @Override
    public void doFrame(long l) {
        switch (kind) {
            case 0:
                ((Runnable) payload).run();
                break;
            default:
                Context context = (Context) payload;
                int i = Build.VERSION.SDK_INT;
                // API 28 and later get an asynchronous handler; earlier versions get a plain one.
                Handler handler = i >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());

                // Math.max(1000, 1) is 1000, so the total delay is 5000 to 5999 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));

                // Post the work with a randomized delay after the first frame
                handler.postDelayed(new androidx.appcompat.app.s_2(context, 2), 5000 + nextInt);
                break;
        }
    }
}
