// Stand-in for Firebase Crashlytics' background worker (not served): it runs each task at once.
package worker

class BackgroundWorker {
    fun submit(task: Runnable) = task.run()
}
