/*
 * Sends AnalyticsEvent objects to a HiAnalyticsInstance, subject to an opt-out check. The
 * constructor logs whether a collect URL was given, stores the logger and builds a u0_2 checker.
 * It then calls initInstance, which builds the instance under serviceTag and sets its app id. An
 * empty URL only causes a warning: the instance is still built with it. reportEvent drops an event
 * when no instance exists or the checker's rules block it; otherwise it passes the event to
 * onEvent and logs a warning instead of throwing on failure.
 */
package analytics3;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.u0_2;

import app.graph.MessageBuilder;
import app.support.AppUtils;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;

import events.AnalyticsEvent;
import events.SimpleEvent;

import helpers.InsiderProductMapper;

import java.util.Locale;

import logging.AnimationSpec;

/** 事件上报通道 */
public final class HaReporter {
    public final u0_2 oobeChecker;
    public final AppUtils logger;
    public final String serviceTag; // UCS_CREDENTIAL
    public HiAnalyticsInstance analyticsInstance;

    public HaReporter(Context context, String hiAnalyticsUrl, AppUtils logger) {
        if (TextUtils.isEmpty(hiAnalyticsUrl)) {
            // The literal is non-empty, so tag is always "Credential-HaReporter".
            String tag = TextUtils.isEmpty("HaReporter") ? "Credential" : "Credential" + "-" + "HaReporter";
            AnimationSpec.instance.warn(AnimationSpec.getTag(tag),
                    AnimationSpec.formatMessage(tag, "hiAnalyticsUrl has not been initialized, and the report data will not be reported.", new Object[0]));
        } else {
            logger.logCredential("HaReporter", "hiAnalyticsUrl is " + hiAnalyticsUrl);
        }
        // This is assigned before initInstance runs because refresh reads serviceTag; calling
        // initInstance first would pass null.
        this.serviceTag = "UCS_CREDENTIAL";
        this.logger = logger;
        this.oobeChecker = new u0_2(logger, (byte) 0);
        initInstance(context, hiAnalyticsUrl);
    }

    public final void initInstance(Context context, String hiAnalyticsUrl) {
        HiAnalyticsConfig config = new HiAnalyticsConfig.Builder()
                .setCollectURL(hiAnalyticsUrl)
                .setEnableUUID(false)
                .build();

        // One config serves both maintenance and operation reporting; refresh may return null,
        // which the check below handles.
        this.analyticsInstance = new HiAnalyticsInstance.Builder(context)
                .setMaintConf(config)
                .setOperConf(config)
                .refresh(serviceTag);

        final HiAnalyticsInstance instance = this.analyticsInstance;
        // On null, analyticsInstance stays null and every later reportEvent returns at its first
        // check.
        if (null == instance) {
            this.logger.logCredential("HaReporter", "The analytics instance was not successfully obtained, and the analytics capability cannot be used");
            return;
        }
        instance.setAppid("com.huawei.wisesecurity.common");
    }

    public final void reportEvent(final Context context, final AnalyticsEvent analyticsEvent) {
        if (null == this.analyticsInstance) {
            this.logger.logCredential("HaReporter", "onEvent null == analyticsInstance");
            return;
        }

        // 若OOBE拦截，则不进行报表上报
        u0_2 checker = this.oobeChecker;
        AppUtils checkerLogger = (AppUtils) checker.b;
        boolean blocked;
        // When the checker's a_3 flag is off, events are never blocked, whatever the device.
        if (!checker.a_3) {
            checkerLogger.logCredential("BIChecker", "oobe check is off, report is on");
            blocked = false;
        } else if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            // Starts as blocked, so a null context or a missing setting leaves the event
            // unreported.
            blocked = true;
            if (context != null) {
                // The region comes first from ro.product.locale.region, then from
                // ro.product.locale containing "cn", then from the default Locale country. For
                // example, an empty region and a locale of "zh-CN", lowercased to "zh-cn", give
                // chinaRom true.
                String region = InsiderProductMapper.getSystemProperty("ro.product.locale.region");
                boolean chinaRom;
                if (TextUtils.isEmpty(region)) {
                    String locale = InsiderProductMapper.getSystemProperty("ro.product.locale");
                    if (!TextUtils.isEmpty(locale)) {
                        chinaRom = locale.toLowerCase(Locale.US).contains("cn");
                    } else {
                        String country = Locale.getDefault().getCountry();
                        chinaRom = !TextUtils.isEmpty(country) && "cn".equalsIgnoreCase(country);
                    }
                } else {
                    chinaRom = "cn".equalsIgnoreCase(region);
                }
                if (!chinaRom) {
                    checkerLogger.logCredential("BIChecker", "not ChinaROM");
                    try {
                        // Stores the setting in the static u0_2.c, which every u0_2 instance
                        // shares; a value of 1 allows reporting and any other value, such as 0,
                        // blocks it.
                        u0_2.c = Settings.Secure.getInt(context.getContentResolver(), "hw_app_analytics_state");
                        checkerLogger.logCredential("BIChecker", "hw_app_analytics_state value is " + u0_2.c);
                        blocked = u0_2.c != 1;
                    } catch (Settings.SettingNotFoundException e) {
                        checkerLogger.logCredential("BIChecker", "Get OOBE failed");
                    }
                } else {
                    // This branch does not query the setting, so whatever an earlier call stored
                    // in the static field decides; only 0 blocks.
                    blocked = u0_2.c == 0;
                }
            }
        } else {
            checkerLogger.logCredential("BIChecker", "not huawei device, report is on");
            blocked = false;
        }
        if (blocked) {
            this.logger.logCredential("HaReporter", "onEvent isEnabledUserExperience is false");
            return;
        }

        try {

            // Event type 1 is passed. An argument that is not a SimpleEvent fails the cast with
            // ClassCastException, which the catch below logs like any other failure.
            this.analyticsInstance.onEvent(1, analyticsEvent.getName(),
                    ((SimpleEvent) analyticsEvent).params);

            this.logger.logCredential("HaReporter", "onEvent success");
        } catch (Exception e) {
            String logStr = MessageBuilder.newBuilder("onEvent fail : ")
                    .append(e.getMessage()).toString();
            this.logger.getClass();
            String tag = TextUtils.isEmpty("HaReporter") ? "Credential" : "Credential" + "-" + "HaReporter";
            AnimationSpec.instance.warn(
                    AnimationSpec.getTag(tag), AnimationSpec.formatMessage(tag, logStr, new Object[0]));
        }
    }

}
