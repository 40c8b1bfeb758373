package app.imagesearch;

/**
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
public interface Sentinel {}
