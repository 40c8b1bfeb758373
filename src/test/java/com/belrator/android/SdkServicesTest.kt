package com.belrator.android

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.startup.AppInitializer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import com.pelteno.insider.PrefsKey
import com.pelteno.insider.PrefsName
import com.pelteno.insider.SessionPayloadJobService
import dev.shreyaspatil.bytemask.android.initializer.BytemaskInitializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The SDKs' own services, as the app's start and the SDKs' code start them: the Insider SDK's
 * session payload reaches the server by its job when the app goes to the background, and by its
 * worker when a payload is still stored as the next session starts; ByteMask's initializer runs
 * with the app's start.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SdkServicesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private val jobs get() = app.getSystemService(JobScheduler::class.java)!!

    private fun sessions(): List<JsonObject> = synchronized(host.server.data) {
        (host.server.data["insiderSessions"] as? JsonArray).orEmpty().map { it as JsonObject }
    }

    private fun storedPayload(): String? =
        app.getSharedPreferences(PrefsName.INSIDER.value, 0).getString(PrefsKey.STORED_LATEST_SESSION_DATA.value, null)

    /** Runs [job] on a new [service] as the system's job scheduler does once its conditions are met. */
    private fun runJob(service: Class<out JobService>, job: JobInfo) {
        val constructor = JobParameters::class.java.declaredConstructors.maxBy { it.parameterCount }.apply { isAccessible = true }
        var ints = 0
        val arguments = constructor.parameterTypes.map {
            when (it) {
                Int::class.javaPrimitiveType -> if (ints++ == 0) job.id else 0
                Boolean::class.javaPrimitiveType -> false
                PersistableBundle::class.java -> job.extras
                Bundle::class.java -> Bundle()
                else -> null
            }
        }
        Robolectric.buildService(service).create().get().onStartJob(constructor.newInstance(*arguments.toTypedArray()) as JobParameters)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(100) { if (!done()) StartProgram.settle(1) }
        assertTrue(what, done())
    }

    @Test
    fun aStoppedSessionsPayloadReachesTheServerByItsJob() {
        val activity = StartProgram.launch()
        activity.get().findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(1)
        // The home button: the session stops, its payload is stored and the job scheduled.
        activity.pause().stop()
        StartProgram.settle(1)
        val job = jobs.allPendingJobs.single { it.service.className == SessionPayloadJobService::class.java.name }
        assertTrue(job.minLatencyMillis >= 10_000)
        assertTrue(storedPayload().orEmpty(), "partner_name" in storedPayload().orEmpty())

        val before = sessions().size
        runJob(SessionPayloadJobService::class.java, job)
        waitFor("the session payload reaches the server") { sessions().size > before }
        val session = sessions().last()
        assertEquals("5f1d9e3a7c2b4d60", session["udid"]!!.jsonPrimitive.content)
        assertTrue(session.toString(), session["session_end"]!!.jsonPrimitive.content.toLong() >= session["session_start"]!!.jsonPrimitive.content.toLong())
        assertNull(storedPayload())

        // Run again with nothing stored, the job sends nothing.
        runJob(SessionPayloadJobService::class.java, job)
        StartProgram.settle(1)
        assertEquals(before + 1, sessions().size)
    }

    @Test
    fun aPayloadStillStoredIsSentByTheWorkerAsTheNextSessionStarts() {
        // A session stops; its job has not run when the app starts again.
        StartProgram.skipTutorialOnFirstLaunch()
        val stored = storedPayload()!!
        StartProgram.launch()
        // The worker, enqueued by the session's start, waits for WorkManager's job.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("__session_payload_worker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // WorkManager schedules it with its own namespace of the job scheduler.
        val scheduler = WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<SystemJobScheduler>().single()
        val workJobs = SystemJobScheduler::class.java.getDeclaredField("mJobScheduler").apply { isAccessible = true }.get(scheduler) as JobScheduler
        waitFor("WorkManager schedules its job") { workJobs.allPendingJobs.isNotEmpty() }
        runJob(SystemJobService::class.java, workJobs.allPendingJobs.single())
        waitFor("the stored payload reaches the server") { sessions().any { it.toString() == kotlinx.serialization.json.Json.parseToJsonElement(stored).toString() } }
        assertNull(storedPayload())
    }

    @Test
    fun byteMasksInitializerRunsWithTheAppsStart() {
        StartProgram.launch()
        assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(BytemaskInitializer::class.java))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
