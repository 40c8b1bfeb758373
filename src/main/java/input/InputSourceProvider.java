package input;

/**
 * What knows the current input source (touch or keyboard) of the screen; RememberedInputSource
 * keeps it in a state holder.
 */
public interface InputSourceProvider {
}
