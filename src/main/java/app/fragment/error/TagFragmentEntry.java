/*
 * Concrete FragmentEntry that passes a Fragment and a message up to FragmentException.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class TagFragmentEntry extends FragmentEntry {
	
	public TagFragmentEntry(Fragment tagDetail, String message) {
		super(tagDetail, message);
	}
}
