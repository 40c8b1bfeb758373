package util.time;

/**
 * A point in time, as InstantProvider hands it out; no file reads any member of it.
 */
public final class Instant2 {
}
