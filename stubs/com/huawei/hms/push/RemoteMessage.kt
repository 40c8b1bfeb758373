// Stand-in for Huawei HMS Push's message (see HmsMessageService.kt): the data of one push.
package com.huawei.hms.push

class RemoteMessage(val dataOfMap: Map<String, String>)
