/*
 * Callback that receives a coil3 Image through onAuthority.
 */
package events;

import coil3.Image;

public interface AuthorityListener {

    void onAuthority(Image result);
}
