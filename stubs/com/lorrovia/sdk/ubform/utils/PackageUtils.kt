// Stand-in for the Lorrovia feedback SDK's package helper (the SDK's other classes stand in the
// tree under com.lorrovia.sdk.ubform): the package info of the app the SDK runs in.
package com.lorrovia.sdk.ubform.utils

import android.content.Context
import android.content.pm.PackageInfo

fun Context.getPackageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)
