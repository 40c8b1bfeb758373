/*
 * Keeps crash-report user metadata in one shared instance: string key-value pairs, a user id, and
 * a manager that serializes them. persist converts the pairs to StatusInfo records, loads them and
 * the id into the manager, and overwrites a file in crash storage with the manager's JSON. The
 * context, keyValuePairs and manager fields are public and unset at construction, so they must be
 * assigned before either method runs.
 */
package app.usermeta;

import android.content.Context;

import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.crash.internal.bean.StatusInfo;
import com.huawei.agconnect.crash.internal.log.UserMetadataManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.buffer.SourceUtils;
import io.buffer.StreamSink;
import io.buffer.TextWriter;
import io.buffer.Timeout;

import app.crashstorage.CrashStorage;

public final class UserMetadataStore {
    public static final UserMetadataStore INSTANCE = new UserMetadataStore();
    public Context context;
    public HashMap keyValuePairs;
    public UserMetadataManager manager;
    public String userId;

    /**
     * Holds the instance lock while copying the pairs. The order of the list is whatever HashMap
     * iteration yields, which is unspecified.
     */
    public final ArrayList toStatusInfoList() {
        synchronized (this) {
            ArrayList arrayList = new ArrayList();
            Set<Map.Entry<String, String>> entrySet = this.keyValuePairs.entrySet();
            
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                StatusInfo statusInfo = new StatusInfo();
                statusInfo.setKey(entry.getKey());
                statusInfo.setValue(entry.getValue());
                arrayList.add(statusInfo);
            }
            return arrayList;
        }
    }

    /**
     * Null becomes the empty string; any other value is trimmed and then cut to 1024 characters.
     * For example, a 1500-character value keeps its first 1024, and " ab " becomes "ab".
     */
    public static String sanitizeValue(String str) {
        if (str == null) {
            return "";
        }
        String trimmed = str.trim();
        if (trimmed.length() > 1024) {
            return trimmed.substring(0, 1024);
        }
        return trimmed;
    }

    public final void persist() {
        // The file location is computed outside the lock; only the snapshot and the write are
        // serialized.
        File directory = CrashStorage.getDirectory(this.context, ".AGCCrashUserMetadata");
        File file = new File(directory, CrashStorage.getFileName(this.context, "AGConnect-usermetadata_"));
        // The synchronized block in toStatusInfoList re-enters this same monitor, which Java
        // allows.
        synchronized (this) {
            ArrayList toStatusInfoList = toStatusInfoList();
            this.manager.setStatusInfos(toStatusInfoList);
            this.manager.setUserId(this.userId);
            TextWriter textWriter = null;
            try {
                try {
                    // Passing false opens the file for overwrite, so each persist replaces the
                    // previous contents instead of appending.
                    textWriter = SourceUtils.buffer(new StreamSink(1, new FileOutputStream(file, false), new Timeout()));
                    textWriter.write(this.manager.toJsonString(), Charset.defaultCharset());
                }catch (FileNotFoundException e) {
                    // Failures are only logged, so persist does not throw on I/O errors.
                    // FileNotFoundException must be caught before IOException because it is a
                    // subclass of it.
                    Logger.e("UserMetadata", "FileNotFoundException");
                }catch (IOException e) {
                    Logger.e("UserMetadata", "IOException");
                }
            } finally {
                // textWriter is still null when opening the file failed, and then there is nothing
                // to close.
                if (textWriter != null) {
                    try {
                        textWriter.close();
                    } catch (IOException e) {
                        Logger.e("UserMetadata", "write metadata to file failed");
                    }
                }
            }
        }
    }
}
