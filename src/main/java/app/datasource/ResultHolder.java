/*
 * Mutable holder for an InternalData and a DataUpdateType, both null until assigned.
 */
package app.datasource;

import app.cache2.DataUpdateType;
import app.cache2.InternalData;

public final class ResultHolder {
    public InternalData data;
    public DataUpdateType result;
}
