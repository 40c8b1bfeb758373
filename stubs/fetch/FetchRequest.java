// Stand-in for the fetch request of Huawei's AppGallery Connect remote configuration, which no
// registry serves: it keeps what is set on it.
package fetch;

public class FetchRequest {
    public String sdkServiceName, sdkVersion, requestTag, appVersion, osVersion, language, script,
            country, instanceId, cpuModel;
    public long timestamp;
    public Object customAttributes, userAttributes;

    public void setSdkServiceName(String value) { sdkServiceName = value; }
    public void setSdkVersion(String value) { sdkVersion = value; }
    public void setRequestTag(String value) { requestTag = value; }
    public void setAppVersion(String value) { appVersion = value; }
    public void setOsVersion(String value) { osVersion = value; }
    public void setLanguage(String value) { language = value; }
    public void setScript(String value) { script = value; }
    public void setCountry(String value) { country = value; }
    public void setTimestamp(long value) { timestamp = value; }
    public void setInstanceId(String value) { instanceId = value; }
    public void setCustomAttributes(Object value) { customAttributes = value; }
    public void setUserAttributes(Object value) { userAttributes = value; }
    public void setCpuModel(String value) { cpuModel = value; }
}
