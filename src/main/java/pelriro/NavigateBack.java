package pelriro;

/**
 * Stateless effect, so one shared instance serves every back navigation.
 */
public final class NavigateBack implements Effect {
    public static final NavigateBack INSTANCE = new NavigateBack();
}
