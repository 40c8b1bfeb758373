package ssl

import android.content.Context
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** The location kit's trust manager: the system's trusted certificates. */
object SecureTrustManager {
    @JvmStatic
    fun create(context: Context?): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}

/** The location kit's TLS socket factory, on that trust manager. */
object SecureSslSocketFactory {
    @JvmStatic
    fun create(context: Context?, random: SecureRandom): SSLSocketFactory {
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(null, arrayOf(SecureTrustManager.create(context)), random)
        return ssl.socketFactory
    }
}
