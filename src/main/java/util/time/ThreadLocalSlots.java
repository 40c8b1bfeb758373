package util.time;

public abstract class ThreadLocalSlots {
    public static final int SLOT_NONE;

    static {
        SLOT_NONE = 0;
        // The slots are only created here and not kept.
        ThreadLocal[] slots = new ThreadLocal[4];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ThreadLocal();
        }
    }
}
