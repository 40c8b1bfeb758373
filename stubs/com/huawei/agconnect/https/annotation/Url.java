// Stand-in for AppGallery Connect's https request annotation Url (outside code, not served): marks the
// field of a request description that is sent as the request URL (tracking/DiffItemCallback.java).
package com.huawei.agconnect.https.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Url {
}
