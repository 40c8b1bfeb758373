/*
 * Contract for a component that exposes a source, takes listeners, and can read, flush and
 * release.
 */
package app.io2;

public interface ByteSink {
    void addListener(af.f_2 value);

    void flush();

    af.a getSource();

    Object read();

    void release();
}
