/*
 * Single-method contract turning one float into another float.
 */
package app.callbacks;

public interface FloatMapper {
    float map(float value);
}
