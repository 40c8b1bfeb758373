/*
 * Holds an encoder configuration, built once when the object is first used by registering six
 * encoders on a km.d_2 builder. It also builds a b_2 that describes the running app from its
 * package info.
 */
package app.session2

import android.os.Build
import android.content.Context
import android.content.pm.PackageInfo

object SessionInfoFactory {

    val encoderConfig: com.huawei.agconnect.common.network.d_2

    init {
        val builder = km.d_2()
        builder.registerEncoder(p0_2::class.java, g_2.a)
        builder.registerEncoder(x0_2::class.java, h_2.a)
        builder.registerEncoder(k_2::class.java, e_2.a)
        builder.registerEncoder(b_2::class.java, d_2.a)
        builder.registerEncoder(a::class.java, c_2.a)
        builder.registerEncoder(g0_2::class.java, f_2.a)
        builder.d = true
        encoderConfig = com.huawei.agconnect.common.network.d_2(builder, 26)
    }

    fun createDetails(app: il.g_2): b_2 {
        app.a()
        val applicationContext: Context = app.a
        val packageName: String = applicationContext.packageName
        // getPackageInfo throws PackageManager.NameNotFoundException if the package is missing,
        // and nothing here catches it.
        val info: PackageInfo = applicationContext.packageManager.getPackageInfo(packageName, 0)
        // longVersionCode exists only from API 28, so older releases read the int versionCode;
        // both paths yield the code as a decimal string.
        val buildVersion: String = if (Build.VERSION.SDK_INT >= 28) {
            info.longVersionCode.toString()
        } else {
            info.versionCode.toString()
        }
        app.a()
        val applicationId: String = app.c.b
        val rawVersionName: String? = info.versionName
        // A null versionName falls back to the version code string, so versionCode 42 with no name
        // gives "42" for both values.
        val versionName: String = if (rawVersionName == null) {
            buildVersion
        } else {
            rawVersionName
        }
        app.a()
        val currentProcess: g0_2 = u_2.b(applicationContext)
        app.a()
        val processes = u_2.a(applicationContext)
        val details: a =
            a(packageName, versionName, buildVersion, currentProcess, processes)
        return b_2(
            applicationId,
            details
        )
    }

}
