/*
 * Stateless effect with one shared instance; EffectCollector scrolls questions to the last item.
 */
package pelriro;

public final class ScrollToLatest implements Effect {
    public static final ScrollToLatest INSTANCE = new ScrollToLatest();
}
