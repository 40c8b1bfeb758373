/*
 * Keeps state for several unrelated jobs in one class: each constructor sets a kind and fills the
 * untyped holder, source, context and entry slots, and the instance methods cast those slots back
 * to what the matching constructor stored. The cache-index kinds write entries with a trailing
 * hash through writeTo, which save also reaches while dirty, and restore them in readFrom, which
 * prefers a backup file and wipes anything it cannot verify. Other kinds start Wi-Fi scans,
 * register location-mode and connectivity receivers, hit-test and dispatch pointer input, wait on
 * a latch for a task chain, and hold an index range in snapshot state. The dirty flag is shared by
 * all of these, with a different meaning for each kind.
 */
package location.cache;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.util.SparseArray;

import androidx.compose.foundation.lazy.layout.j0_2;
import androidx.collection.LongSparseArray;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.transition.n0_2;

import androidx.media3.common.util.Assertions;
import base.AtomicOutputStream;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.DefaultContentMetadata;
import callbacks.MemoryCallbacks;
import checks.Errors;
import util.ContextHolder;
import kotlin.LazyKt;
import pointer.ChangeEventProducer;
import data.DataHolder;
import defaults.Defaults;
import player.PlayerImpl;
import app.misc.HolderAdapter;
import exo.CachedContent;
import pelsabex.ValueProvider;
import geometry.Offsets;
import handler.GnssHandler;
import handler.GnssStatusHandler;
import handler.LocationHandler;
import handler.NmeaHandler;
import layout.HitResult;
import uitree.TreeNode;
import loader.Loader;
import lr.Logger2;
import network.NetworkObserver;
import platform.PositionCalculator;
import pointer.HitTracker;
import pointer.InputEvent;
import pointer.PointerChange;
import pointer.PointerChanges;
import receiver.BaseReceiver;
import receiver.LocationModeReceiver;
import receiver.WifiScanReceiver;
import request.RequestManager;
import request.RequestRecord;
import scan.ScanController;
import serial.HeightDto;
import kotlin.jvm.functions.Function0;
import status.ScanStatus;
import app.file.LongStringAppender;
import util.LocationUtil;
import util.NetworkUtil;
import util.PermissionUtil;
import app.wifi.WifiScanCallback;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FileCacheStore
        implements CacheStore, com.huawei.location.lite.common.chain.d_2 {

    /**
     * Set by the constructor. deleteFiles, writeTo, readFrom and exists2 switch on it: 0 takes one
     * branch and every other value takes the default branch.
     */
    public final int kind;

    /**
     * Its meaning depends on the kind. It marks unsaved index changes for the cache kinds, a busy
     * guard in runScanCycle, a closed flag in close, and a result flag that f sets and e clears.
     * For the Wi-Fi kind, the constructor sets it and startWifiScan clears it.
     */
    public boolean dirty;
    /**
     * These slots hold different objects for each constructor, and methods cast them back. Calling
     * a method on a store of the wrong kind therefore throws ClassCastException.
     */
    public Object holder;
    public Object source;
    public Object context;
    public Object entry;

    /**
     * Kind 9 builds a Wi-Fi scanner from the application context. Every other kind registers a
     * location-mode receiver and keeps an empty byte array in holder to use as a lock.
     */
    public FileCacheStore(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                dirty = true;
                Context appContext = ContextHolder.getContext();
                context = appContext;
                Object systemService = appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // If the service lookup returns anything else, source stays null, and
                // startWifiScan later reports a failed scan.
                if (systemService instanceof WifiManager) {
                    source = systemService;
                    Logger2.info("WifiScanManager", "WifiScanManager init");
                }
                return;
            }
            default: {
                dirty = true;
                // The array carries no data and is only used as the monitor in
                // registerNetworkReceiver.
                holder = new byte[0];
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.location.MODE_CHANGED");
                source = new LocationModeReceiver();
                // Registered on the shared application context; unregisterGnssReceiver is the
                // matching call.
                ContextHolder.getContext().registerReceiver((LocationModeReceiver) source, filter);
                Logger2.info("GnssAndNetReceiver", "register gnss receiver ");
                return;
            }
        }
    }

    /**
     * Sets only the kind, leaving every slot null and dirty false. Callers must assign the public
     * fields before calling any method that casts them.
     */
    public FileCacheStore(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 7 keeps the player and two lazily created values, and neither is computed until it is
     * first read.
     */
    public FileCacheStore(PlayerImpl dependencies) {
        kind = 7;
        this.source = dependencies;
        entry = LazyKt.lazy(Defaults.INITIALIZER);
        holder = LazyKt.lazy(new ValueProvider(this, 28));
    }

    /**
     * Kind 4 keeps index and endIndex as snapshot int states so that getCountA and getCountB
     * observe updates. holder is seeded with the same index, and setRange changes all three
     * together.
     */
    public FileCacheStore(int index, int endIndex) {
        kind = 4;
        source = SnapshotIntStateKt.mutableIntStateOf(index);
        context = SnapshotIntStateKt.mutableIntStateOf(endIndex);
        holder = new j0_2(index);
    }

    /**
     * Kind 6 holds the loader only through a weak reference, so this store does not keep it alive.
     * close later clears that reference.
     */
    public FileCacheStore(Loader loader) {
        kind = 6;
        source = new WeakReference<>(loader);
        context = new NetworkObserver(this, loader);
        entry = new MemoryCallbacks(this, 1);
    }

    /**
     * Kind 5 hit-tests pointers against this node tree. The tracker starts from the node's outer
     * coordinates, and one HitResult is reused for every hit test in runScanCycle.
     */
    public FileCacheStore(TreeNode node) {
        kind = 5;
        this.source = node;
        context = new HitTracker(node.nodes.outerCoordinates);
        entry = new ChangeEventProducer(29);
        holder = new HitResult();
    }

    /**
     * Kind 2 keeps the given flag and owner function, an Animatable that starts at 0 with a
     * visibility threshold of 0.01, and an empty list.
     */
    public FileCacheStore(boolean dirty, Function0 owner) {
        kind = 2;
        this.dirty = dirty;
        this.source = owner;
        context = AnimatableKt.Animatable(0.0F, 0.01F);
        entry = new ArrayList<>();
    }

    /**
     * Neither branch stores a cipher in source or a key in context. Unless those fields are
     * assigned later, readFrom treats an encrypted file as unreadable and deletes it. Kind 10
     * places the backup at the same path plus .bak.
     */
    public FileCacheStore(File file, int kind) {
        this.kind = kind;
        switch (kind) {
            case 10: {
                source = null;
                context = null;
                DataHolder holderFile = new DataHolder(0);
                holderFile.baseFile = file;
                holderFile.backupFile = new File(file.getPath() + ".bak");
                entry = holderFile;
                return;
            }
            default:
                source = null;
                context = null;
                entry = new DataHolder(file);
                return;
        }
    }

    @Override
    public void save(HashMap map) throws IOException {
        if (this.dirty) {
            writeTo(map);
        }
    }

    @Override
    public void deleteFiles() {
        switch (kind) {
            case 0: {
                DataHolder helper = (DataHolder) entry;
                helper.baseFile.delete();
                helper.backupFile.delete();
                return;
            }
            default: {
                DataHolder file = (DataHolder) entry;
                file.baseFile.delete();
                file.backupFile.delete();
                return;
            }
        }
    }

    /**
     * Writes int version 2, int flags 0 (not encrypted), the entry count, then each entry as id,
     * UTF key and metadata, and finally the sum of hashCacheEntry over all entries. readFrom
     * expects this exact layout.
     */
    @Override
    public void writeTo(HashMap map) throws IOException {
        int kind = this.kind;
        DataOutputStream output = null;
        switch (kind) {
            case 0: {
                DataHolder helper = (DataHolder) entry;
                try {
                    // The backup file is deleted only after the stream closes without error, and
                    // readFrom prefers a surviving backup over the base file.
                    AtomicOutputStream o = helper.startWrite();
                    // One wrapper stream is kept in holder and reset onto each new file stream
                    // instead of being rebuilt for every write.
                    EditCollectionBottomSheet bottomSheet = (EditCollectionBottomSheet) holder;
                    if (bottomSheet == null) {
                        holder = new EditCollectionBottomSheet(o, 0);
                    } else {
                        bottomSheet.reset(o);
                    }
                    output = new DataOutputStream((EditCollectionBottomSheet) holder);
                    output.writeInt(2);
                    output.writeInt(0);
                    output.writeInt(map.size());
                    // The map's values are written in the map's own iteration order. Keys are not
                    // written separately, because each entry carries its own key.
                    Iterator it = map.values().iterator();
                    int hash = 0;
                    while (it.hasNext()) {
                        AddressRepository entry = (AddressRepository) it.next();
                        output.writeInt(entry.id);
                        output.writeUTF(entry.key);
                        HeightDto.writeMetadata(entry.metadata, output);
                        // The sum may overflow and wrap, which is harmless because readFrom adds
                        // up the same ints and only compares the totals.
                        hash += hashCacheEntry(entry, 2);
                    }
                    output.writeInt(hash);
                    output.close();
                    helper.backupFile.delete();
                } catch (Throwable t) {
                    // The stream is closed quietly so that a failure while closing cannot replace
                    // the original exception, which is rethrown. dirty stays set, so a later save
                    // tries again.
                    Util.closeQuietly(output);
                    throw t;
                }
                int sdkInt = Util.SDK_INT;
                // Cleared only after a complete write.
                dirty = false;
                return;
            }
            default: {
                // Same layout as the kind 0 branch, but the values are CachedContent and their
                // metadata is written by writeContentMetadata.
                DataHolder file = (DataHolder) this.entry;
                try {
                    AtomicOutputStream fileOutput = file.startWrite();
                    EditCollectionBottomSheet bottomSheet = (EditCollectionBottomSheet) this.holder;
                    if (bottomSheet == null) {
                        this.holder = new EditCollectionBottomSheet(fileOutput, 1);
                    } else {
                        bottomSheet.reset(fileOutput);
                    }
                    output = new DataOutputStream((EditCollectionBottomSheet) this.holder);
                    output.writeInt(2);
                    output.writeInt(0);
                    output.writeInt(map.size());
                    Iterator iterator = map.values().iterator();
                    int entryLength = 0;
                    while (iterator.hasNext()) {
                        CachedContent content = (CachedContent) iterator.next();
                        output.writeInt(content.id);
                        output.writeUTF(content.key);
                        HeightDto.writeContentMetadata(content.metadata, output);
                        entryLength += hashCacheEntry(content, 2);
                    }
                    output.writeInt(entryLength);
                    output.close();
                    file.backupFile.delete();
                } catch (Throwable t) {
                    Util.closeQuietly(output);
                    throw t;
                }
                String deviceInfo = Util.DEVICE_DEBUG_INFO;
                dirty = false;
                return;
            }
        }
    }

    /**
     * Fills dest with key-to-entry pairs and index with id-to-key pairs. On an unknown version, an
     * encrypted file with no cipher, an IOException, a checksum mismatch or trailing bytes, it
     * clears both maps and deletes both files, so the cache restarts empty instead of half-loaded.
     */
    @Override
    public void readFrom(HashMap dest, SparseArray index) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Must run before any change marks the store dirty; otherwise checkState throws
                // IllegalStateException.
                Assertions.checkState(!dirty);
                Cipher cipher = (Cipher) this.source;
                DataHolder helper = (DataHolder) this.entry;
                File junk = helper.baseFile;
                File backup = helper.backupFile;
                // Having no file at all is a normal empty cache and leaves dest and index
                // untouched.
                if (!junk.exists() && !backup.exists()) {
                    return;
                }
                DataInputStream input = null;
                boolean loaded = false;
                try {
                    // A surviving backup is taken as the good copy: the base file is discarded and
                    // the backup is renamed into its place.
                    if (backup.exists()) {
                        junk.delete();
                        backup.renameTo(junk);
                    }
                    BufferedInputStream buffered = new BufferedInputStream(new FileInputStream(junk));
                    input = new DataInputStream(buffered);
                    // Layout: version, flags, optional IV, entry count, entries, hash of all entries.
                    int version = input.readInt();
                    // Versions 0 to 2 are accepted. Any other value skips parsing, leaves loaded
                    // false and reaches the cleanup below.
                    if (version >= 0 && version <= 2) {
                        // Bit 0 of the flags marks encryption. If it is set and source holds no
                        // cipher, nothing is parsed and the files are dropped.
                        boolean encrypted = (input.readInt() & 1) != 0;
                        if (!encrypted || cipher != null) {
                            if (encrypted) {
                                // A 16-byte IV follows the flags, and the cipher is initialised
                                // again with it on every read.
                                byte[] bytes = new byte[16];
                                input.readFully(bytes);
                                IvParameterSpec iv = new IvParameterSpec(bytes);
                                try {
                                    int sdkInt = Util.SDK_INT;
                                    // Mode 2 is Cipher.DECRYPT_MODE, used with the SecretKeySpec
                                    // kept in context.
                                    cipher.init(
                                            2,
                                            (SecretKeySpec) this.context,
                                            iv);
                                } catch (
                                        InvalidKeyException |
                                        InvalidAlgorithmParameterException exception) {
                                    // A bad key or IV is not caught by the IOException handler
                                    // below. It therefore escapes as IllegalStateException, and
                                    // the files are kept.
                                    throw new IllegalStateException(exception);
                                }
                                // The decrypting stream wraps the same buffered stream, so
                                // decryption starts right after the IV.
                                input = new DataInputStream(new CipherInputStream(buffered, cipher));
                            }
                            int count = input.readInt();
                            int hash = 0;
                            // The hash is computed with the file's own version, so entries from a
                            // version 0 or 1 file are checked against length-based hashes.
                            for (int i = 0; i < count; i++) {
                                AddressRepository cachedEntry = readCacheEntry(version, input);
                                String key = cachedEntry.key;
                                // A repeated key replaces the earlier entry in dest, but both ids
                                // remain in index.
                                dest.put(key, cachedEntry);
                                index.put(cachedEntry.id, key);
                                hash += hashCacheEntry(cachedEntry, version);
                            }
                            int readInt = input.readInt();
                            // The checksum must be the last value in the file; any extra byte
                            // makes the file count as unreadable.
                            boolean reachedEof = input.read() == -1;
                            loaded = readInt == hash && reachedEof;
                        }
                    }
                } catch (IOException e) {
                    // An unreadable index is dropped below.
                } finally {
                    // input is null only when opening the file failed.
                    if (input != null) {
                        Util.closeQuietly(input);
                    }
                }
                if (!loaded) {
                    dest.clear();
                    index.clear();
                    junk.delete();
                    backup.delete();
                }
                return;
            }
            default: {
                // Same steps as the kind 0 branch, but the entries are CachedContent parsed by
                // readCacheEntryWithData.
                Assertions.checkState(!dirty);
                Cipher cipher = (Cipher) this.source;
                DataHolder file = (DataHolder) this.entry;
                File junk = file.baseFile;
                File backup = file.backupFile;
                if (!junk.exists() && !backup.exists()) {
                    return;
                }
                DataInputStream input = null;
                boolean loaded = false;
                try {
                    if (backup.exists()) {
                        junk.delete();
                        backup.renameTo(junk);
                    }
                    BufferedInputStream buffered = new BufferedInputStream(new FileInputStream(junk));
                    input = new DataInputStream(buffered);
                    int version = input.readInt();
                    if (version >= 0 && version <= 2) {
                        boolean encrypted = (input.readInt() & 1) != 0;
                        if (!encrypted || cipher != null) {
                            if (encrypted) {
                                byte[] bytes = new byte[16];
                                input.readFully(bytes);
                                IvParameterSpec iv = new IvParameterSpec(bytes);
                                try {
                                    String deviceInfo = Util.DEVICE_DEBUG_INFO;
                                    cipher.init(
                                            2,
                                            (SecretKeySpec) this.context,
                                            iv);
                                } catch (
                                        InvalidKeyException |
                                        InvalidAlgorithmParameterException exception) {
                                    throw new IllegalStateException(exception);
                                }
                                input = new DataInputStream(new CipherInputStream(buffered, cipher));
                            }
                            int count = input.readInt();
                            int hash = 0;
                            for (int i = 0; i < count; i++) {
                                CachedContent content = readCacheEntryWithData(version, input);
                                String key = content.key;
                                dest.put(key, content);
                                index.put(content.id, key);
                                hash += hashCacheEntry(content, version);
                            }
                            int readInt = input.readInt();
                            boolean reachedEof = input.read() == -1;
                            loaded = readInt == hash && reachedEof;
                        }
                    }
                } catch (IOException e) {
                    // An unreadable index is dropped below.
                } finally {
                    if (input != null) {
                        Util.closeQuietly(input);
                    }
                }
                if (!loaded) {
                    dest.clear();
                    index.clear();
                    junk.delete();
                    backup.delete();
                }
                return;
            }
        }
    }

    /**
     * True if either the base file or the backup exists, which are the same two files readFrom
     * would try.
     */
    @Override
    public boolean exists2() {
        switch (kind) {
            case 0: {
                DataHolder helper = (DataHolder) entry;
                return helper.baseFile.exists() || helper.backupFile.exists();
            }
            default: {
                DataHolder file = (DataHolder) entry;
                return file.baseFile.exists() || file.backupFile.exists();
            }
        }
    }

    /**
     * Records the result, sets dirty and releases the latch that runTasks waits on. The getClass
     * call throws NullPointerException if context holds no chain.
     */
    @Override
    public void f(com.huawei.location.lite.common.chain.a result) {
        this.entry = result;
        this.dirty = true;
        ((com.huawei.location.lite.common.chain.e_2) this.context).getClass();
        ((CountDownLatch) this.holder).countDown();
    }

    /**
     * Any removal makes the saved index stale, so the next save rewrites it.
     */
    @Override
    public void onEntryRemoved(AddressRepository removed) {
        this.dirty = true;
    }

    @Override
    public void onLimitChanged(long limit) {
        int kind = this.kind;
    }

    /**
     * Reads one entry as int id and UTF key, followed by metadata whose format depends on version.
     */
    public static CachedContent readCacheEntryWithData(int version, DataInputStream dataInputStream)
            throws IOException {
        int readInt = dataInputStream.readInt();
        String readUTF = dataInputStream.readUTF();
        DefaultContentMetadata metadata;
        // The old length is kept as the "exo_len" value so version 2 metadata and
        // ContentMetadata.getContentLength can read it.
        if (version < 2) {
            long length = dataInputStream.readLong();
            ContentMetadataMutations mutations = new ContentMetadataMutations();
            mutations.set("exo_len", length);
            metadata = DefaultContentMetadata.EMPTY.copyWithMutationsApplied(mutations);
        } else {
            // Version 2 metadata is a count of pairs, each made of a UTF name, an int byte length
            // and the raw bytes.
            int readInt2 = dataInputStream.readInt();
            HashMap hashMap = new HashMap<>();
            for (int i4 = 0; i4 < readInt2; i4++) {
                String readUTF2 = dataInputStream.readUTF();
                int readInt3 = dataInputStream.readInt();
                // The IOException makes readFrom drop the whole index.
                if (readInt3 < 0) {
                    throw new IOException(LongStringAppender.concat(readInt3, "Invalid value size: "));
                }
                // Grow the value in chunks so a corrupt size cannot allocate a huge array up front.
                int min = Math.min(readInt3, 10485760);
                byte[] value = Util.EMPTY_BYTE_ARRAY;
                int next;
                // For example, a size of 25,000,000 is read in chunks of 10,485,760, 10,485,760
                // and 4,028,480 bytes, so the array grows only as far as the bytes actually
                // arrive. A size of 0 skips the loop and stores the shared empty array.
                for (int offset = 0; offset != readInt3; offset = next) {
                    next = offset + min;
                    value = Arrays.copyOf(value, next);
                    dataInputStream.readFully(value, offset, min);
                    min = Math.min(readInt3 - next, 10485760);
                }
                // If a name appears twice, only its last value is kept.
                hashMap.put(readUTF2, value);
            }
            metadata = new DefaultContentMetadata(hashMap);
        }
        return new CachedContent(readInt, readUTF, metadata);
    }

    /**
     * Any update marks the index for rewriting, whatever the value of metadataChange.
     */
    @Override
    public void onEntryUpdated(AddressRepository updated, boolean metadataChange) {
        this.dirty = true;
    }

    private final void onSizeChanged(long size) {
    }

    private final void onSizeRequested(long size) {
    }

    /**
     * Same as f, except that it clears dirty instead of setting it. Either callback ends the wait
     * in runTasks.
     */
    @Override
    public void e(com.huawei.location.lite.common.chain.a result) {
        this.entry = result;
        this.dirty = false;
        ((com.huawei.location.lite.common.chain.e_2) this.context).getClass();
        ((CountDownLatch) this.holder).countDown();
    }

    /**
     * Android throws IllegalArgumentException for a receiver that is not registered. The exception
     * is logged, so repeated or early calls do not crash.
     */
    public static void unregisterGnssReceiver(BaseReceiver receiver) {
        try {
            ContextHolder.getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException exception) {
            String message = exception.getMessage();
            Logger2.error("GnssAndNetReceiver", message);
        }
    }

    /**
     * Combines id, key and either the content length or the metadata hash, multiplying by 31 at
     * each step. For a version below 2 with id 1, key hash 5 and length 100, the result is (31 +
     * 5) * 31 + 100 = 1216. The long length is folded to an int by XOR-ing its high and low
     * halves.
     */
    public static int hashCacheEntry(AddressRepository entry, int version) {
        int i = entry.id * 31 + entry.key.hashCode();
        if (version < 2) {
            long length = ContentMetadata.getContentLength(entry.metadata);
            i = i * 31 + (int) (length ^ (length >>> 32));
        } else {
            i = entry.metadata.hashCode() + (i * 31);
        }
        return i;
    }

    /**
     * Both Wi-Fi permissions are required. If either is missing, if there is no WifiManager, or if
     * startScan throws, ScanStatus gets error code 10000 and the callback's onScanFailed is
     * called.
     */
    public void startWifiScan(WifiScanCallback callback) {
        Context appContext = (Context) this.context;

        if (PermissionUtil.hasPermission(appContext, "android.permission.ACCESS_WIFI_STATE")
                && PermissionUtil.hasPermission(appContext, "android.permission.CHANGE_WIFI_STATE")) {
            // Replaced on every call, so only the most recent callback is kept.
            this.entry = callback;

            // The scan-results receiver is created and registered once, kept in holder, and reused
            // by later calls.
            if ((WifiScanReceiver) this.holder == null) {
                Logger2.info("WifiScanManager", "registeredWifiBroadcast");
                this.holder = new WifiScanReceiver(this, 1);

                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.wifi.SCAN_RESULTS");
                appContext.registerReceiver((WifiScanReceiver) this.holder, filter);
            }

            WifiManager wifiManager = (WifiManager) this.source;
            // This check runs after the receiver is registered, so a store with no manager still
            // holds a registered receiver.
            if (wifiManager == null) {
                Logger2.error("WifiScanManager", "WifiScanManager is null");
                ScanStatus.setErrorCode(10000);
                callback.onScanFailed();
                return;
            }

            try {
                wifiManager.startScan();
            } catch (Exception e) {
                Logger2.error("WifiScanManager", "WifiScanManager throw Exception");
                ScanStatus.setErrorCode(10000);
                callback.onScanFailed();
                return;
            }

            // Cleared only when startScan returned without throwing; the failure paths leave dirty
            // as it was.
            this.dirty = false;
        } else {
            ScanStatus.setErrorCode(10000);
            callback.onScanFailed();
        }
    }

    /**
     * Reads the GPS and network switches. It clears the cached last location when GPS is off,
     * resumes scanning only when both switches are on and stops it otherwise, then updates the
     * handler of every registered request.
     */
    public static void refreshLocationAvailability() {
        boolean gpsEnabled = LocationUtil.isGpsEnabled(ContextHolder.getContext());
        boolean networkEnabled = NetworkUtil.isNetworkEnabled(ContextHolder.getContext());

        if (!gpsEnabled) {
            RequestManager manager = RequestManager.getInstance();
            manager.lastLocation = null;
        }

        if (gpsEnabled && networkEnabled) {
            Logger2.info("LocationAvailabilityObserver", "available,resume scan and get location");
            ScanController.getInstance().resume();
        } else {
            Logger2.info("LocationAvailabilityObserver", "unAvailable,stop scan and get location");
            ScanController.getInstance().stop();
        }

        Set entries = RequestManager.getInstance().requests.entrySet();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            RequestRecord record = (RequestRecord) ((Map.Entry) iterator.next()).getValue();
            LocationHandler handler = record.handler;
            if (handler != null) {
                // These handlers only depend on the location switch, not on the network.
                if (handler instanceof GnssHandler || handler instanceof GnssStatusHandler
                        || handler instanceof NmeaHandler) {
                    handler.setAvailable(gpsEnabled);
                } else {
                    // Other handlers need both switches. For example, with GPS on and network off
                    // they become unavailable while the GNSS handlers stay available.
                    handler.setAvailable(gpsEnabled && networkEnabled);
                }
            }
        }
    }

    /**
     * Marks the index for rewriting on the next save.
     */
    public void onEntryChanged(CachedContent changed) {
        dirty = true;
    }

    /**
     * Handles one input event and returns flags: 1 if the tracker dispatched it, 2 if a consumed
     * change moved, and 4 if any change is consumed. While a call is running, dirty is set, so a
     * nested call returns 0 at once.
     */
    public int runScanCycle(InputEvent event, PositionCalculator positionCalculator, boolean inBounds) {
        HitTracker tracker = (HitTracker) this.context;
        HitResult hitResult = (HitResult) this.holder;
        if (this.dirty) {
            return 0;
        }

        try {
            this.dirty = true;
            HolderAdapter result = ((ChangeEventProducer) this.entry).produce(event, positionCalculator);
            LongSparseArray feature = (LongSparseArray) result.secondary;
            int size = feature.size();
            // True when no change is pressed now or was pressed before.
            boolean secondaryDead = true;

            for (int i = 0; i < size; i++) {
                PointerChange change = (PointerChange) feature.valueAt(i);
                if (change.pressed || change.previousPressed) {
                    secondaryDead = false;
                    break;
                }
            }

            int listSize = feature.size();
            for (int i = 0; i < listSize; i++) {
                PointerChange positioned = (PointerChange) feature.valueAt(i);

                // When nothing is pressed now or before, every pointer is hit-tested. Otherwise
                // only new presses are hit-tested, and pointers already down are not tested again.
                if (secondaryDead || PointerChanges.isNewPress(positioned)) {
                    ((TreeNode) this.source).hitTest(positioned.position, (HitResult) this.holder, positioned.type, true);

                    if (!hitResult.hits.isEmpty()) {
                        tracker.track(positioned.id, hitResult, PointerChanges.isNewPress(positioned));
                        // The shared HitResult is cleared after each use so that one pointer's
                        // hits do not carry over to the next.
                        hitResult.clear();
                    }
                }
            }

            // Dispatch runs after every hit from this event has been tracked, and its result
            // becomes flag 1.
            boolean processed = tracker.dispatch(result, inBounds);

            int trackedIdx = feature.size();
            boolean anyTracking = false;
            for (int i = 0; i < trackedIdx; i++) {
                PointerChange quality = (PointerChange) feature.valueAt(i);
                long interval = PointerChanges.movement(quality, true);
                // A change counts toward flag 2 only if it both moved and was consumed.
                if (!Offsets.equalsOffset(interval, 0L) && quality.isConsumed()) {
                    anyTracking = true;
                    break;
                }
            }

            boolean anyConsumed = false;
            int trackedIdx2 = feature.size();
            for (int i = 0; i < trackedIdx2; i++) {
                if (((PointerChange) feature.valueAt(i)).isConsumed()) {
                    anyConsumed = true;
                    break;
                }
            }

            // For example, a processed event with one consumed but stationary pointer gives 1 | 4
            // = 5.
            int flags = 0;
            if (processed) flags |= 1;
            if (anyTracking) flags |= 2;
            if (anyConsumed) flags |= 4;
            this.dirty = false;
            return flags;
        } catch (Throwable t) {
            // dirty is also reset on an exception, so one failure does not make every later call
            // return 0.
            this.dirty = false;
            throw t;
        }
    }

    /**
     * Hands the task list from source and the chain from context to an n0_2 object, calls r, then
     * waits on the holder latch for chain.b milliseconds. f or e must count the latch down before
     * then. On timeout it sets a_3 on the chain and throws, and an interrupted wait is also
     * rethrown as the chain exception.
     */
    public void runTasks() throws com.huawei.location.lite.common.chain.f_2 {
        com.huawei.location.lite.common.chain.e_2 chain =
                (com.huawei.location.lite.common.chain.e_2) this.context;
        try {
            String tid = (String) chain.f;
            String taskId2 = (String) chain.f;
            Logger2.info("TaskChain", "tasks is start,tid:" + tid);

            List taskList = (List) this.source;
            n0_2 transitionHolder = new n0_2(4, (byte) 0);
            transitionHolder.c = -1;
            transitionHolder.b = taskList;
            transitionHolder.d = chain;
            transitionHolder.r();

            CountDownLatch latch = (CountDownLatch) this.holder;
            if (latch.await(chain.b, TimeUnit.MILLISECONDS)) {
                Logger2.info("TaskChain", "tasks is success,tid:" + taskId2);
                return;
            }

            Logger2.warn("TaskChain", "tasks is timeOut,tid:" + taskId2);
            // Set only when the wait times out.
            chain.a_3 = true;
            throw new com.huawei.location.lite.common.chain.f_2("task timeout");
        } catch (InterruptedException e) {
            throw new com.huawei.location.lite.common.chain.f_2("task interrupted");
        }
    }

    /**
     * Uses the same formula as the AddressRepository overload, so both entry types give equal
     * hashes for equal id, key, metadata and version.
     */
    public static int hashCacheEntry(CachedContent entry, int version) {
        int i = entry.id * 31 + entry.key.hashCode();
        if (version < 2) {
            long length = ContentMetadata.getContentLength(entry.metadata);
            return i * 31 + (int) (length ^ (length >>> 32));
        } else {
            return entry.metadata.hashCode() + (i * 31);
        }
    }

    /**
     * A snapshot read, so observers that read this value are notified when setRange changes it.
     */
    public int getCountA() {
        return ((MutableIntState) this.source).getIntValue();
    }

    public int getCountB() {
        return ((MutableIntState) this.context).getIntValue();
    }

    /**
     * Rejects a negative index, for example -1, before changing anything. It then updates source,
     * holder and context in that order; endIndex is not checked.
     */
    public void setRange(int index, int endIndex) {
        if (!(index >= 0.0f)) {
            String msg = "Index should be non-negative (" + index + ")";
            Errors.throwIllegalArgument(msg);
        }

        ((MutableIntState) this.source).setIntValue(index);
        ((j0_2) this.holder).a(index);
        ((MutableIntState) this.context).setIntValue(endIndex);
    }

    public synchronized void close() {
        if (this.dirty) {
            return;
        }
        // The first call sets the flag, so any later call returns at once. The method is
        // synchronized, so two threads cannot both tear the store down.
        this.dirty = true;

        // The observer is shut down and the memory callbacks unregistered only when holder has
        // been given a Context. The loader reference is cleared on the first call in every case.
        if (this.holder != null) {
            ((NetworkObserver) this.context).shutdown((Context) this.holder);
            ((Context) this.holder).unregisterComponentCallbacks((MemoryCallbacks) this.entry);
        }
        ((WeakReference) this.source).clear();
    }

    /**
     * Counts callers in an AtomicInteger under the holder lock, which needs the byte array set by
     * the default int constructor. The count is logged and never decremented here.
     */
    public void registerNetworkReceiver() {
        byte[] lock = (byte[]) this.holder;
        synchronized (lock) {
            if ((AtomicInteger) this.entry == null) {
                this.entry = new AtomicInteger(0);
            }
            ((AtomicInteger) this.entry).incrementAndGet();
            int count = ((AtomicInteger) this.entry).get();
            Logger2.debug("GnssAndNetReceiver", "network receiver count: " + count);
        }

        // The connectivity receiver is registered only while context is still null, and because
        // this runs under the same lock, concurrent callers register it once.
        synchronized (lock) {
            if ((WifiScanReceiver) this.context != null) {
                return;
            }

            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.context = new WifiScanReceiver(this, 0);

            Context appContext = ContextHolder.getContext();
            appContext.registerReceiver((WifiScanReceiver) this.context, filter);
            Logger2.info("GnssAndNetReceiver", "register network receiver");
        }
    }

    /**
     * Uses the same record layout as readCacheEntryWithData, but version 2 metadata is parsed by
     * HeightDto.readMetadata and the result is an AddressRepository.
     */
    public static AddressRepository readCacheEntry(int version, DataInputStream stream)
            throws IOException {
        int id = stream.readInt();
        String key = stream.readUTF();
        DefaultContentMetadata metadata;
        if (version < 2) {
            long length = stream.readLong();
            ContentMetadataMutations metadataMutations = new ContentMetadataMutations();
            metadataMutations.set("exo_len", length);
            metadata = DefaultContentMetadata.EMPTY.copyWithMutationsApplied(metadataMutations);
        } else {
            metadata = HeightDto.readMetadata(stream);
        }
        return new AddressRepository(id, key, metadata);
    }
}
