package w6;

import androidx.media3.common.util.BackgroundThreadStateHandler;
import app.peltedor.ui2.BoundMethods;

public final class b_2 implements Runnable {
    public final int a;

    public final Object c;
    public final BackgroundThreadStateHandler<Object> b;

    public b_2(BackgroundThreadStateHandler<Object> call, Object preview, int mode2) {
        this.a = mode2;
        this.b = call;
        this.c = preview;
    }

    @Override
    public final void run() {

        // Mode 0 counts down before checking. Any other mode only checks and never changes the
        // count.
        switch (a) {

            case 0 :

                // Decrements the pending count and fires once it reaches zero.
                // The handler's pending count and foreground update are private: its own lambda does it.
                BoundMethods.INSTANCE.call(this.b, BackgroundThreadStateHandler.class, "lambda$updateStateAsync$0", "(Ljava/lang/Object;)V", new Object[] {this.c});
                break;

            default:

                // Fires only when nothing is pending, and leaves the count as it is.
                BoundMethods.INSTANCE.call(this.b, BackgroundThreadStateHandler.class, "lambda$setStateInBackground$2", "(Ljava/lang/Object;)V", new Object[] {this.c});
                break;
        }
    }
}
