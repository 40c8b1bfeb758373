/*
 * Three priority levels an event can carry, declared in this order.
 */
package app.events2;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
