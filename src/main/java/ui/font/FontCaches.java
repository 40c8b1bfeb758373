package ui.font;

import app.core.ResourceHelper;

import factory.ConnectionFactory;

public abstract class FontCaches {
    /**
     * Every AndroidFontResolver uses this one cache, so loaded typefaces are shared across
     * instances.
     */
    public static final ResourceHelper DEFAULT_CACHE = new ResourceHelper(13);

    static {
        var dontCareRequestField = new ConnectionFactory(29);
    }
}
