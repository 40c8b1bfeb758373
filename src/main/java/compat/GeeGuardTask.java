/*
 * Runnable that holds a guard, a Context and a callback handler, and on run calls guard.a for kind
 * 0 or guard.b for any other kind, passing both.
 */
package compat;

import android.content.Context;

import com.geetest.gtc4.GeeGuard;
import com.geetest.gtc4.w3;

public final class GeeGuardTask implements Runnable {
    public final int kind;
    public final w3 guard;
    public final Context context;
    public final GeeGuard.CallbackHandler handler;

    /**
     * Nothing is called at construction; the call happens only when run executes, on whatever
     * thread runs it.
     */
    public GeeGuardTask(w3 guard, Context context, GeeGuard.CallbackHandler handler, int kind) {
        this.kind = kind;
        this.guard = guard;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.guard.a(this.context, this.handler);
                return;
            default:
                this.guard.b(this.context, this.handler);
                return;
        }
    }
}
