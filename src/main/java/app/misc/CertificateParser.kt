package app.misc

import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/** Reads an X.509 certificate from its base64 (DER) text. */
object CertificateParser {
    @JvmStatic
    fun parseCertificate(base64: String): X509Certificate =
        CertificateFactory.getInstance("X.509")
            .generateCertificate(ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT))) as X509Certificate
}
