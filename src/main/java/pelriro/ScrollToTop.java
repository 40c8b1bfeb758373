/*
 * Stateless effect with one shared instance; EffectCollector scrolls questions to position zero.
 */
package pelriro;

public final class ScrollToTop implements Effect {
    public static final ScrollToTop INSTANCE = new ScrollToTop();
}
