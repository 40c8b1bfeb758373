/*
 * The table is indexed by DataSource ordinal and its values start at 1, e.g. ETag (ordinal 2) maps
 * to 3 and Cache to 4.
 */
package app.datasource;

// Maps DataSource ordinals to switch case labels.
public abstract class DataSourceSwitchMap {
    public static final int[] $SwitchMap$app$datasource$DataSource;

    static {
        int[] map = new int[DataSource.values().length];
        map[0] = 1;
        map[1] = 2;
        map[2] = 3;
        map[3] = 4;
        $SwitchMap$app$datasource$DataSource = map;
    }
}
