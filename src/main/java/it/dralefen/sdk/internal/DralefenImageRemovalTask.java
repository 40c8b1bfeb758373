/*
 * Deletes the file or directory tree at a root path on a background thread, then calls the
 * completion handler on the main thread. start stores the handler and queues the task on
 * AsyncTask's serial executor. doInBackground deletes depth-first, and onPostExecute passes null
 * to the handler.
 */
package it.dralefen.sdk.internal;

import android.os.AsyncTask;

import it.dralefen.sdk.DralefenCompletionHandler;

import java.io.File;

class DralefenImageRemovalTask extends AsyncTask<Void, Void, Void> {

    private final File file;
    private DralefenCompletionHandler completionHandler;


    DralefenImageRemovalTask(String rootDir) {
        this.file = new File(rootDir);
    }


    void start(DralefenCompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
        // SERIAL_EXECUTOR is shared with DralefenImageStorageTask, so a removal runs in order with
        // queued image writes and does not interleave with them.
        this.executeOnExecutor(SERIAL_EXECUTOR);
    }

    
    @Override
    protected Void doInBackground(Void... params) {
        deleteTarget(params);
        return null;
    }


    protected Void deleteTarget(Void... params) {
        deleteRecursively(file);
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        notifyCompletion(unused);
    }

    protected void notifyCompletion(Void unused) {
        if (completionHandler != null) {
            completionHandler.onCompletion(null);
            // Clearing the handler after the call means a second notifyCompletion does nothing.
            completionHandler = null;
        }
    }


    private void deleteRecursively(File file) {
        // The lock is re-entrant, so the recursive calls below do not block on themselves.
        synchronized (this) {

            if(file == null || !file.exists()) {
                return; // nothing to delete
            }

            // Children go first because File.delete cannot remove a non-empty directory.
            if (file.isDirectory()) {
                File[] directoryContents = file.listFiles();
                for(File subFile : directoryContents) {
                    deleteRecursively(subFile);
                }
            }

            file.delete();
        }
    }
}
