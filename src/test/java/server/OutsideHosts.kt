// Test-scope watch on the rule that no run or test calls an outside host or a fixed address. Once
// installed (StartTest and StartProgram install it beside the API stand-in server), every
// connection that the JDK routes through the default ProxySelector (OkHttp's calls,
// HttpURLConnection's, as Glide and the SDKs open them, and plain sockets) whose host is not this
// machine is noted in [OutsideHosts.tried], logged, and sent to a closed port on this machine, so
// that it fails here instead of leaving it. A bare name lookup with no connection is not seen.
package server

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections

object OutsideHosts {

    /** The outside hosts tried since [install], as scheme://host:port, oldest first. */
    val tried: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /** Puts the watch in front of the JDK's default proxy selector (once per run). */
    @JvmStatic
    @Synchronized
    fun install() {
        var current = ProxySelector.getDefault()
        // An earlier sandbox's watch (another class loader) is replaced, keeping what it watched.
        if (current != null && current.javaClass.name == Watch::class.java.name) {
            current = current.javaClass.getDeclaredField("next").apply { isAccessible = true }.get(current) as ProxySelector?
        }
        ProxySelector.setDefault(Watch(current))
    }

    private fun isLocal(host: String): Boolean =
        host == "localhost" || host.startsWith("127.") || host == "::1" || host == "[::1]"

    /** A closed port on this machine: what an outside connection is sent to. */
    private val closed = InetSocketAddress("127.0.0.1", 1)

    private class Watch(@JvmField val next: ProxySelector?) : ProxySelector() {
        override fun select(uri: URI): List<Proxy> {
            val host = uri.host ?: uri.authority?.substringBefore(':').orEmpty()
            if (host.isEmpty() || isLocal(host)) return next?.select(uri) ?: listOf(Proxy.NO_PROXY)
            val target = "${uri.scheme}://$host" + (if (uri.port != -1) ":${uri.port}" else "")
            if (tried.add(target)) System.err.println("Outside host tried (kept on this machine): $target")
            return listOf(Proxy(if (uri.scheme == "socket") Proxy.Type.SOCKS else Proxy.Type.HTTP, closed))
        }

        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            if (sa != closed) next?.connectFailed(uri, sa, ioe)
        }
    }
}
