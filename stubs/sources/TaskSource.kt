// Stand-in for Firebase Installations (not served) under the shrinker's name, as Remote Config's
// realtime client reads it (app.runner.BackgroundTask's default kind): this installation's id and
// its auth token, each made once and kept.
package sources

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class TaskSource {
    private val installationId = UUID.randomUUID().toString()
    private val authToken = UUID.randomUUID().toString()

    fun loadFirst(): Task<String> = Tasks.forResult(installationId)

    fun loadSecond(): Task<String> = Tasks.forResult(authToken)
}
