/*
 * Holds an advertising identifier string with a getter and a setter.
 */
package it.dralefen.sdk.internal;

public interface AdIdManager {

    String getAdId();

    void setAdId(String adId);
}
