/*
 * Holds a fixed velocityScale, a started flag and a long offset starting at zero.
 */
package app.coroutines4;

public final class ZoomFling {
    public final float velocityScale;
    public boolean started;
    public long offset = 0;

    public ZoomFling(float f) {
        this.velocityScale = f;
    }
}
