package sync

/**
 * A sync job as the merged suspend lambda runs it (kind 22): its client fetches and the fetched
 * value is the job's result.
 */
interface SyncTask {
    val client: Client

    interface Client {
        suspend fun fetch(): Any?
    }
}
