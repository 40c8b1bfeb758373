package app.onboarding;

/** A navigation effect of the tutorial, handled by AuthNavigationCollector. */
public interface OutfitSkuSelectedEvent {
}
