/*
 * Keeps one background HandlerThread for crash-upload work, reached through INSTANCE.handler.
 * createUploadTask fetches tokens and returns the task of a new nq.f_2 at once. A t_2, built with
 * the request, context, file and that completion source, is attached to the token request on
 * nq.g_2.d.a_3.
 */
package tracking;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.firebase.messaging.t_2;
import com.huawei.agconnect.common.api.Logger;

import java.io.File;

public final class ViewEventFlow {
    public static final ViewEventFlow INSTANCE;
    public Handler handler;

    static {
        HandlerThread handlerThread = new HandlerThread("upload-crash-thread");
        // Started in the static initializer and never quit, so the thread lives as long as the
        // process.
        handlerThread.start();
        ViewEventFlow instance = new ViewEventFlow();
        instance.handler = new Handler(handlerThread.getLooper());
        INSTANCE = instance;
    }

    public static oq.d_2 createUploadTask(Context context, DiffItemCallback diffItemCallback, File file) {
        Logger.i("UploadFile", "uploadTask start");
        zp.b_2 tokenSource = (zp.b_2) qp.d_2.a().b(zp.b_2.class);
        nq.f_2 taskCompletionSource = new nq.f_2();

        tokenSource.getTokens().a(nq.g_2.d.a_3, new t_2(diffItemCallback, context, file, taskCompletionSource, 4));
        return taskCompletionSource.a;
    }
}
