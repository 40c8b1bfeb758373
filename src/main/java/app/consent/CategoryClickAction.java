package app.consent;

/**
 * A one-shot action of the consent screens, handed on through ConsentViewModel's action channel
 * (sendAction) to the collector of its actionFlow.
 */
public interface CategoryClickAction {
}
