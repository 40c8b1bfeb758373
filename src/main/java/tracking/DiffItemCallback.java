/*
 * Describes one crash-log request for an annotation-driven HTTP layer. @Header fields become
 * headers, @Body the payload and @Url the target. The constructor reads app, product, resource and
 * client ids by key from ((xp.c_2) qp.d_2.a()).a_3 and fixes the SDK name. setEvent copies the
 * request id, app version, library version and device model out of an EventBody, and setToken adds
 * the token.
 */
package tracking;

import com.huawei.agconnect.crash.internal.bean.DeviceInfo;
import com.huawei.agconnect.crash.internal.bean.EventBody;
import com.huawei.agconnect.https.annotation.Body;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;

public final class DiffItemCallback {
    @Header("App-Id")
    private String appId;
    @Header("App-Ver")
    private String appVer;
    @Header("Device-Type")
    private String deviceType;
    @Body
    private EventBody eventBody;
    @Header("Request-Id")
    private String requestId;
    @Header("Sdk-Ver")
    private String sdkVer;
    @Header("x-hasdk-productid")
    private String productId = null;
    @Header("Sdk-Name")
    private String sdkName = null;
    @Header("x-hasdk-resourceid")
    private String resourceId = null;
    @Header("x-hasdk-token")
    private String token = null;
    @Header("x-hasdk-clientid")
    private String clientId = null;
    @Url
    private String url = "https://localhost/v1/crashlogs";
    @Header("sdkVersion")
    private String sdkVersion = "1.9.1.304";
    @Header("sdkPlatform")
    private String sdkPlatform = "Android";

    public DiffItemCallback() {
        qp.e_2 options = ((xp.c_2) qp.d_2.a()).a_3;
        this.appId = options.a("client/app_id");
        this.productId = options.a("client/product_id");
        this.resourceId = options.a("service/analytics/resource_id");
        this.clientId = options.a("client/client_id");
        this.sdkName = "agconnect-crash";
    }

    public final void setEvent(EventBody eventBody) {
        // The EventBody and its header, event and device info must be non-null, or these lookups
        // throw NullPointerException.
        this.eventBody = eventBody;
        this.requestId = eventBody.getHeader().getRequestid();
        DeviceInfo deviceInfo = eventBody.getEvent().getDeviceInfo();
        this.appVer = deviceInfo.getAppver();
        this.sdkVer = deviceInfo.getLibver();
        this.deviceType = deviceInfo.getModel();
    }

    public final void setToken(String str) {
        this.token = str;
    }
}
