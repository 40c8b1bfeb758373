// Stand-in for Huawei Map Kit's marker (its tag).
package com.huawei.hms.maps.model

class Marker(var tag: Any?)
