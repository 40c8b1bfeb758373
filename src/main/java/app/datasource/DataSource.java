package app.datasource;

/**
 * Each constant carries a lowercase label; reordering constants changes the ordinals
 * DataSourceSwitchMap indexes.
 */
public enum DataSource {
    Network("network"),
    Local("local"),
    ETag("etag"),
    Cache("cache");

    public final String label;

    DataSource(String label) {
        this.label = label;
    }

    /** The label under the name the vertical feed reports it by. */
    public String getValue() {
        return label;
    }
}
