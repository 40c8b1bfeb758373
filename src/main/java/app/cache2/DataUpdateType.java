/*
 * Lists the kinds of data update that a QueueNode carries in its updateType field.
 */
package app.cache2;

public enum DataUpdateType {
    PeltedorLocalData,
    PeltedorData,
    ProductFallbackUpdate,
    UserDataUpdate,
    SeenStateUpdate,
    ProductDataUpdate,
    ConditionalDataUpdate,
    ClientAutomatedTelvetecUpdate;

    DataUpdateType() {
    }
}
