package hilt;

/**
 * Marks the activity component as the one Hilt's view components would be built from; the app has
 * no view that Hilt injects, so it builds none.
 */
public interface ViewBuilderEntryPoint {
}
