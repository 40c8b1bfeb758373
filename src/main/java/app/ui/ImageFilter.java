/*
 * Declares a test that accepts or rejects camera Size values, and provides a shared
 * CommonHelper(4) as DEFAULT.
 */
package app.ui;

import app.core2.CommonHelper;
import com.otaliastudios.cameraview.size.Size;

public interface ImageFilter {
	CommonHelper DEFAULT = new CommonHelper(4);

	boolean accept(Size size);
}
