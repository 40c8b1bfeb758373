/*
 * Anything that can be turned into an Instant2 through toInstant.
 */
package util.time;

public interface InstantProvider {
    Instant2 toInstant();
}
