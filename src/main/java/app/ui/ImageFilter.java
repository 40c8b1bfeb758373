package app.ui;

import app.core2.CommonHelper;
import sizing.SizeSpec;

public interface ImageFilter {
	/**
	 * One shared constant, created once when the interface is initialized.
	 */
	CommonHelper DEFAULT = new CommonHelper(4);

	boolean accept(SizeSpec size);
}
