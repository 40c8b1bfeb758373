/*
 * Callback that receives a string together with a nullable boxed Integer.
 */
package callback;

public interface ValueCallback {
    void onValue(String str, Integer num);
}
