/*
 * Abstract FragmentException subtype that forwards a Fragment and a message to its superclass.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public abstract class FragmentEntry extends FragmentException {
	
	public FragmentEntry(Fragment detail, String message) {
		super(detail, message);
	}
}
