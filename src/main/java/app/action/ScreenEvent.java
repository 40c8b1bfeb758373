package app.action;

/**
 * Interface to mark one-time navigation or UI actions
 */
public interface ScreenEvent extends OrderReturnScreenEvent {

}
