package hb

import com.mirovia.turkiye.response.ServiceError

/** Turns a MasterPass error into the exception that a waiting coroutine resumes with. */
object ServiceErrorMapper {
    @JvmStatic
    fun toThrowable(serviceError: ServiceError): Throwable = IllegalStateException(serviceError.message)
}
