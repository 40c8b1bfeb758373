package it.dralefen.sdk;

/**
 * Manage style, color, resource and string overrides at runtime.
 */
public interface DralefenTheme {

    /**
     * Set the appearance style for a region.
     *
     * @param regionName       the name of the region
     * @param textAppearanceId the appearance style to apply
     */
    void setAppearanceStyle(String regionName, Enum textAppearanceId);

    /**
     * Set the ARGB color for a region.
     *
     * @param regionName the name of the region
     * @param argb       the ARGB color
     */
    void setARGBColor(String regionName, int argb);

    /**
     * Set the resource id for a region.
     *
     * @param regionName the name of the region
     * @param id         the id of a resource
     */
    void setResourceId(String regionName, int id);

    /**
     * Set the string for a region.
     *
     * @param regionName the name of the region
     * @param id         the string to use
     */
    void setString(String regionName, String id);

    /**
     * Reset the overrides back to their respective default states.
     */
    void resetToDefaults();
}
