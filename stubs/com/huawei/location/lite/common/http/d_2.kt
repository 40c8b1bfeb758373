// Stand-in for Huawei location kit's HTTP call (not served): a request bound to the client that
// sends it.
package com.huawei.location.lite.common.http

import request.LocationHttpRequest

class d_2(val request: LocationHttpRequest, val client: a)
