// Stand-in for the Akamai challenge SDK's challenge dialog screen (outside code, not served): its
// dialog state, as app.runner.BackgroundTask (kind 12) reads it.
package com.cyberfend.cyfsecurity;

import android.app.Activity;

public class CCADialogActivity extends Activity {
    public static int d;
}
