/*
 * Abstract supplier of SourceLoad objects, either with no argument or for a Uri.
 */
package app.attribution;

import android.net.Uri;

import source.SourceLoad;

public abstract class LoaderFactory {
    
    public abstract SourceLoad load();

    public abstract SourceLoad loadUri(Uri track);
}
