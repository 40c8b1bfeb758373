/*
 * Provides a process-wide SSLSocketFactory whose SSL context TlsConfig builds and which is
 * initialised with a single custom trust manager. Each socket it creates that is an SSLSocket gets
 * TlsConfig's protocols and a narrowed cipher list. That list is the preferred suites the socket
 * already enables, or, when there are none, the enabled suites minus any that contain a fallback
 * keyword. The final list of the most recent socket is kept and reported as the supported suites.
 * The overloads that take an InetAddress or a local address all route to createSocket(host, port),
 * and that overload ignores the local address and port.
 */
package app.tls;

import android.content.Context;

import app.util.AppLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.StrictHostnameVerifier;

public final class TlsSocketFactory extends SSLSocketFactory {
    private static final HostnameVerifier BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
    private static final HostnameVerifier STRICT_HOSTNAME_VERIFIER = new StrictHostnameVerifier();
    public static final String TAG = TlsSocketFactory.class.getSimpleName();
    /**
     * Volatile, so the double-checked lock in getInstance never hands out a factory before its
     * context has been initialised.
     */
    public static volatile TlsSocketFactory instance = null;
    public String[] enabledCipherSuites;
    public Context mContext;
    public SSLContext sslContext;

    static {
        BrowserCompatHostnameVerifier browserCompatHostnameVerifier = new BrowserCompatHostnameVerifier();
        BROWSER_COMPATIBLE_HOSTNAME_VERIFIER = browserCompatHostnameVerifier;
    }

    public TlsSocketFactory() {
    }

    public static TlsSocketFactory getInstance(Context context) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        System.currentTimeMillis();
        android.support.v4.media.session.a.f(context);
        if (instance == null) {
            synchronized (TlsSocketFactory.class) {
                if (instance == null) {
                    TlsSocketFactory tlsSocketFactory = new TlsSocketFactory();
                    tlsSocketFactory.sslContext = null;
                    tlsSocketFactory.mContext = context.getApplicationContext();
                    tlsSocketFactory.sslContext = TlsConfig.createSslContext();
                    CustomTrustManager createTrustManager = TlsConfig.createTrustManager(context);
                    // The instance is published only after init succeeds. If any step throws,
                    // instance stays null and the next call tries again.
                    tlsSocketFactory.sslContext.init(null, new X509TrustManager[]{createTrustManager}, null);
                    instance = tlsSocketFactory;
                }
            }
        }
        // Reached on every call, so an instance that lacks a context picks one up from the first
        // caller that passes a non-null one.
        if (instance.mContext == null && context != null) {
            instance.setApplicationContext(context);
        }
        System.currentTimeMillis();
        return instance;
    }

    /**
     * Keeps the enabled suites, in their original order and spelling, whose English upper-case
     * form matches a preferred entry exactly. For example, enabled ["tls_a", "TLS_B"] with
     * preferred ["TLS_A"] gives ["tls_a"]. It returns null when nothing matches, and callers read
     * that as a signal to fall back.
     */
    private static String[] supportedCipherSuitesFor(String[] enabledSuites, String[] preferredSuites) {
        ArrayList<String> arrayList = new ArrayList<>();
        List<String> preferredList = Arrays.asList(preferredSuites);
        for (String suite : enabledSuites) {
            if (preferredList.contains(suite.toUpperCase(Locale.ENGLISH))) {
                arrayList.add(suite);
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList.toArray(new String[arrayList.size()]);
    }

    // Keeps only the suites that contain none of the first 16 keywords.
    private static String[] cipherSuitesWithout(String[] enabledSuites, String[] keywords) {
        // Both sides are upper-cased, so a keyword excludes any suite that contains it as a
        // substring, whatever the case.
        ArrayList<String> arrayList = new ArrayList<>();
        for (String suite : enabledSuites) {
            String upperSuite = suite.toUpperCase(Locale.ENGLISH);
            boolean excluded = false;
            // The keywords array must have at least 16 entries, and any beyond the sixteenth are
            // ignored.
            for (int i = 0; i < 16; i++) {
                if (upperSuite.contains(keywords[i].toUpperCase(Locale.ENGLISH))) {
                    excluded = true;
                    break;
                }
            }
            if (!excluded) {
                arrayList.add(suite);
            }
        }
        // Returns null, not an empty array, so the caller leaves the socket's suites untouched
        // instead of enabling none.
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList.toArray(new String[arrayList.size()]);
    }

    private void setApplicationContext(Context context) {
        this.mContext = context.getApplicationContext();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        String tag = TAG;
        AppLog.d(tag, "createSocket s host port autoClose");
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        if (createSocket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) createSocket;
            AppLog.d(tag, "set default protocols");
            TlsConfig.applyProtocols(sslSocket);
            AppLog.d(tag, "set default cipher suites");
            // The preferred list is used when it matches at least one suite, and the keyword
            // filter runs only when it matches none.
            String[] supportedCipherSuitesFor = supportedCipherSuitesFor(sslSocket.getEnabledCipherSuites(), TlsConfig.PREFERRED_CIPHER_SUITES);
            if (supportedCipherSuitesFor != null) {
                sslSocket.setEnabledCipherSuites(supportedCipherSuitesFor);
            } else {
                String[] filteredCipherSuites = cipherSuitesWithout(sslSocket.getEnabledCipherSuites(), TlsConfig.FALLBACK_CIPHER_KEYWORDS);
                if (filteredCipherSuites != null) {
                    sslSocket.setEnabledCipherSuites(filteredCipherSuites);
                }
            }
            // A copy of the list that was finally applied. This field is shared across all
            // sockets, so each new SSL socket overwrites it.
            this.enabledCipherSuites = (String[]) sslSocket.getEnabledCipherSuites().clone();
        }
        return createSocket;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        // Always empty, whatever suites the sockets use.
        return new String[0];
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        // Returns the stored array itself, or an empty one until the first SSL socket has been
        // created.
        String[] suites = this.enabledCipherSuites;
        return suites != null ? suites : new String[0];
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        String tag = TAG;
        AppLog.d(tag, "createSocket: host , port");
        Socket createSocket = this.sslContext.getSocketFactory().createSocket(host, port);
        if (createSocket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) createSocket;
            AppLog.d(tag, "set default protocols");
            TlsConfig.applyProtocols(sslSocket);
            AppLog.d(tag, "set default cipher suites");
            String[] supportedCipherSuitesFor = supportedCipherSuitesFor(sslSocket.getEnabledCipherSuites(), TlsConfig.PREFERRED_CIPHER_SUITES);
            if (supportedCipherSuitesFor != null) {
                sslSocket.setEnabledCipherSuites(supportedCipherSuitesFor);
            } else {
                String[] filteredCipherSuites = cipherSuitesWithout(sslSocket.getEnabledCipherSuites(), TlsConfig.FALLBACK_CIPHER_KEYWORDS);
                if (filteredCipherSuites != null) {
                    sslSocket.setEnabledCipherSuites(filteredCipherSuites);
                }
            }
            this.enabledCipherSuites = (String[]) sslSocket.getEnabledCipherSuites().clone();
        }
        return createSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int port) throws IOException {
        // The address is turned into its textual form and goes through the same protocol and
        // cipher setup as a host name.
        return createSocket(inetAddress.getHostAddress(), port);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        // localAddress and localPort are dropped, so the socket binds wherever the underlying
        // factory chooses.
        return createSocket(host, port);
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int port, InetAddress localAddress, int localPort) throws IOException {
        return createSocket(inetAddress.getHostAddress(), port);
    }
}
