/*
 * Callback interface with one no-argument release method.
 */
package app.media.source;

public interface ReleaseListener {
    void release();
}
