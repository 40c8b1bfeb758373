/*
 * Concrete FragmentException subtype that forwards a Fragment and a message to its superclass.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class FragmentSpec extends FragmentException {
	
	public FragmentSpec(Fragment detail, String message) {
		super(detail, message);
	}
}
