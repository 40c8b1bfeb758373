/*
 * Points each outgoing request at a base URL chosen when the request is made, not the one it was
 * built with. CDN paths (only while the stored config has cdnModeActive) and DirectServices paths
 * go through untouched. Any other request gets the fixed .NET base for DotNetServices paths or
 * else the saved SERVICE_BASE_URL. That base's path is merged with the request's path and query,
 * and a request rebuilt from the builder output plus the original c_4, d, e and tags goes to
 * chain.a.
 */
package com.belrator.android.network.interceptor

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrator.android.network.entity.GetConfigEntity

import services.CdnServices
import services.DirectServices
import services.DotNetServices

import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedHashMap
import java.util.StringTokenizer

import oo.c0_2
import oo.f0_2
import oo.w_2
import oo.x_2

/**
 * Base urlin değişmesine imkan sağlayan interceptor
 */
class ChangeableBaseUrlInterceptor(var baseUrl: String, var context: Context) : x_2 {

    /**
     * Not read by intercept, which keeps its own flag for each request, so concurrent requests
     * do not share it.
     */
    var dotNetUrl = false

    override fun intercept(chain: x_2.a_2): f0_2 {
        val gson = Gson()
        val configString = context.getSharedPreferences("", 0).getString("SharedConfig", "")
            .let { if (it == "null" || it.isNullOrEmpty()) "" else it }
        val configType: Type? = object : TypeToken<GetConfigEntity>() {}.type
        // The stored string is parsed only when it is non-empty, so an empty preference or the
        // literal "null" leaves config null, and malformed JSON makes fromJson throw out of
        // intercept.
        val config: GetConfigEntity? = (configType.takeIf { configString.isNotEmpty() })?.let { gson.fromJson(configString, it) }
        if (config != null && config.cdnModeActive) {
            for (pickUpService in CdnServices.paths) {
               // CDN matching uses contains, so a listed path anywhere in request.b.j passes,
               // whereas DirectServices below needs endsWith.
               if (chain.request().b.j.contains(pickUpService)) {
                   return  chain.a(chain.request())
               }
            }
        }
        for (pickUpService in DirectServices.paths) {
           if (chain.request().b.j.endsWith(pickUpService)) {
               return  chain.a(chain.request())
           }
        }
        var dotNetUrl = false
        // A GET matches a .NET path anywhere in request.b.j, and any other c_4 matches only as a
        // suffix; the break keeps the first match's true value.
        for (pickUpService in DotNetServices.paths) {
            dotNetUrl =
                if (chain.request().c_4 == "GET") {
                    chain.request().b.j.contains(pickUpService)
                } else {
                    chain.request().b.j.endsWith(pickUpService)
                }
            if (dotNetUrl) {
                break
            }
        }


        val parser = if (dotNetUrl) {
            val baseUrlDoBet = when ("prod") {
                "prod" -> "https://mobileapp.store.example/mobile/"
                else -> context.getSharedPreferences("", 0)
                    .getString("SERVICE_BASE_URL_DOT_NET", "https://mobileapp.store.example/mobile/")
                    .let { if (it == "null" || it.isNullOrEmpty()) "https://mobileapp.store.example/mobile/" else it }
            }
            w_2.a_2().apply { g(null, baseUrlDoBet) }.c()
        } else {
            // An empty value and the literal string "null" both fall back to the constructor's
            // baseUrl.
            val savedBaseUrl = context.getSharedPreferences("", 0)
                .getString("SERVICE_BASE_URL", baseUrl)
                .let { if (it == "null" || it.isNullOrEmpty()) baseUrl else it }
            w_2.a_2().apply { g(null, savedBaseUrl) }.c()
        }

        val builder = w_2.a_2()

        builder.j(parser.b)
        builder.f(parser.e)

        // An entry of parser.g is added only when it differs from the request's entry at the same
        // index; e.g. parser.g [mobile, ""] with request [mobile, list] adds nothing here, then
        // the loop below appends mobile and list, so no segment is doubled.
        var segmentIndex = 0
        parser.g.forEach {
            if (chain.request().b.g.size > segmentIndex && chain.request().b.g[segmentIndex] == it) {
                // segment is already part of the request path
            } else if (it.isNotEmpty() && it != "null") {
                builder.a(it)
            }
            segmentIndex++
        }

        // Every non-empty request segment follows the base ones, in their order.
        chain.request().b.g.forEach {
            if (it.isNotEmpty() && it != "null")
                builder.a(it)
        }

        // Each query pair is split at its first "=": "a=1&b" gives (a,1),(b,""),
        // and "a=1=2" gives (a,"1=2").
        chain.request().b.h()?.let {
            val st = StringTokenizer(chain.request().b.h(), "&")
            while (st.hasMoreElements()) {
                val value = st.nextElement().toString()
                val localSt = StringTokenizer(value, "=")

                var key = ""
                var paramValue = value.substringAfter('=', "")
                var tokenIndex = 0
                while (localSt.hasMoreElements()) {
                    val innerValue = localSt.nextElement().toString()
                    if (tokenIndex == 0)
                        key = innerValue
                    tokenIndex++
                }
                builder.b(key, paramValue)
            }
        }


        val request: c0_2 = chain.request()
        // Tags are copied into an order-keeping map and wrapped read-only, so the rebuilt request
        // never shares the original's map, and an empty source gives emptyMap().
        val tags = if (request.f.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(request.f))
        return chain.a(c0_2(builder.c(), request.c_4, request.d.c().c(), request.e, tags))
    }
}
