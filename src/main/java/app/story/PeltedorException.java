/*
 * An unchecked exception that carries only a message, with no cause.
 */
package app.story;

public final class PeltedorException extends RuntimeException {
    public PeltedorException(String str) {
        super(str);
    }
}
