package pelriro;

/**
 * Stateless effect, so one shared instance serves every back navigation. It is also the back
 * button's action that the questionnaire's view model handles (UiEventHandler id 2).
 */
public final class NavigateBack implements Effect, UiEvent {
    public static final NavigateBack INSTANCE = new NavigateBack();
}
