/*
 * Concrete FragmentEntry that passes a Fragment and a message up to FragmentException.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class ArgFragmentEntry extends FragmentEntry {
	
	public ArgFragmentEntry(Fragment argDetail, String message) {
		super(argDetail, message);
	}
}
