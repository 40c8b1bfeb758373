// Stand-in for a minified class of Huawei's location kit, which no registry serves: a list of
// location fixes read from a parcel.
package com.huawei.location.resp

class Vw {
    @JvmField
    var a: List<yn>? = null
}
