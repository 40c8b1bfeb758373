/*
 * Callback interface that receives an exception through its single onError method.
 */
package app.events2;

public interface ErrorListener {
    void onError(Exception exc);
}
