/*
 * Three transfer modes; BOTH takes ordinal 2, after the two single-side values.
 */
package app.peltedor.ui;

public enum TransferMode {
    ALL_LEFT,
    ALL_RIGHT,
    BOTH;
}
