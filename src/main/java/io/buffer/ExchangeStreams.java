/*
 * Exposes a Sink for writing and a Source2 for reading, plus cancel().
 */
package io.buffer;

public interface ExchangeStreams {
    Sink getSink();

    Source2 getSource();

    void cancel();
}
