/*
 * Contract for storing and reading boolean flags by string key.
 */
package it.dralefen.sdk.internal;

interface DralefenKeyValueStorage {

    void putFlag(String key, boolean flag);
    
    boolean getFlag(String key, boolean defaultValue);
}
