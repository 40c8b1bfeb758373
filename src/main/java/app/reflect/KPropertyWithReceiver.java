package app.reflect;

public interface KPropertyWithReceiver extends KProperty, gw0.c_2 {
    /**
     * The argument is the receiver whose property value is read.
     */
    Object get(Object obj);

    void getGetter();
}
