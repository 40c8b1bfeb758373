// Stand-in for Crashlytics' JSON object of a session's user data file (app.notification.TaskRunnable kind 14).
package app.crash.metadata

import org.json.JSONObject

class MetadataJson : JSONObject()
