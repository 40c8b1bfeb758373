package app.filter;

/**
 * The base of a node that hands out a key (app.callbacks.AsyncSlot).
 */
public abstract class BaseNode {
}
