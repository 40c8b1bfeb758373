// Stand-in for the Akamai challenge SDK's circular progress view (outside code, not served), as
// app.runner.BackgroundTask (kind 0) steps it: its step count (k), progress (b), steps taken (h),
// and the handler (i) and step runnable (j) it posts on.
package com.cyberfend.cyfsecurity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class CircleProgressBar extends View {
    public static int k = 10;

    public float b;
    public int h;
    public final Handler i = new Handler(Looper.getMainLooper());
    public Runnable j;

    public CircleProgressBar(Context context) {
        super(context);
    }
}
