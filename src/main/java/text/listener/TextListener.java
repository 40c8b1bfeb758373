/*
 * Callback interface that receives one String message per call.
 */
package text.listener;

public interface TextListener {
	void onMessage(String message);
}
