/*
 * Empty interface: it declares no methods, so implementers owe nothing.
 */
package app.bodysize;

public interface FindBodyFormSink {
}
