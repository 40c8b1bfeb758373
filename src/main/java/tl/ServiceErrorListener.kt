package tl

import com.mirovia.turkiye.response.ServiceError

/** Learns the error of a MasterPass call. */
interface ServiceErrorListener {
    fun onFailed(serviceError: ServiceError)
}
