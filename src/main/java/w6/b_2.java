package w6;

public final class b_2 implements Runnable {
    public final int a;

    public final Object c;
    public final cq.a b;

    public b_2(cq.a call, Object preview, int mode2) {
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
                cq.a tracker = this.b;
                int next2 = --tracker.a_3;
                if (next2 == 0) {
                    tracker.e(this.c);
                }
                break;

            default:

                cq.a tracker2 = this.b;
                // Fires only when nothing is pending, and leaves the count as it is.
                if (tracker2.a_3 == 0) {
                    tracker2.e(this.c);
                }
                break;
        }
    }
}
