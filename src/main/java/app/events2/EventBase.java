package app.events2;

/**
 * An event that the transport sends; {@link Event2} is its one kind, and its equals accepts any
 * EventBase.
 */
public abstract class EventBase {
}
