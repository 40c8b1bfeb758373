/*
 * Static wrappers, each passing its arguments straight to one platform or java.time call. They
 * cover ISO date formatting, conversion to UTC, job constraints, starting a foreground service,
 * StrictMode unbuffered I/O detection, creating a symbolic link and building a notification
 * channel.
 */
package app.story;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class NotificationUtils {
    public static String formatIsoLocalDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE keeps the year, month and day and drops the time part.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresBatteryNotLow(z);
    }

    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean z) {
        builder.setRequiresStorageNotLow(z);
    }

    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void createSymbolicLink(Path path, Path path2, FileAttribute[] fileAttributeArr) {
        try {
            Files.createSymbolicLink(path, path2, fileAttributeArr);
        } catch (IOException e) {
            // The IOException propagates as is, not wrapped, even though the method declares no
            // checked exception; sneakyThrow never returns normally, so this outer throw never
            // runs.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

    public static NotificationChannel createNotificationChannel() {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel("peltedor-notification-channel-id", "peltedor-notification-channel-name", 4);
    }
}
