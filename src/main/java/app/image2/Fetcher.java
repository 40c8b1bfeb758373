/*
 * Declares fetch, which takes a d_2 argument and returns an Object.
 */
package app.image2;

import vv0.d_2;

public abstract interface Fetcher {
     Object fetch(d_2 cont);
}
