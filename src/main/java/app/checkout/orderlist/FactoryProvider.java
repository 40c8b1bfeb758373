/*
 * Acts as a no-argument factory that returns one object chosen by classId. It returns Unit for ids
 * 0, 20, 21 and 22, a gallery adapter for id 1, map or list serializers for ids 3 to 18 and 23 to
 * 26, a disk cache sized from the temporary volume for id 19, and screen destination serializers
 * for id 27 and everything else. Id 2 throws instead of returning.
 */
package app.checkout.orderlist;

import actions.ActionSource;
import actions.ActionTarget;

import android.os.StatFs;

import androidx.compose.runtime.v_2;

import app.checkout.orderreturn.CustomerReturnStoreAddressDto;
import app.comments.AllCommentsFragment;
import app.core2.CommonHelper;
import app.diff2.DiffCallback;
import app.file.IllegalBranchException;
import app.gallery.adapter.GalleryAdapter;
import app.quicklook.QuickLookFragment;
import app.user.initialize.CustomerClusterDtoSerializer;
import app.user.initialize.OptionSerializer;

import coil3.disk.DiskCache;

import checkout.address.AddressDtoSerializer;
import checkout.address.AddressRuleDtoSerializer;
import checkout.address.CityDtoSerializer;
import checkout.address.CountyDtoSerializer;
import checkout.address.GeoBlockingCountryDtoSerializer;
import checkout.address.LocationEntityDtoSerializer;
import checkout.address.PickPointDtoSerializer;
import checkout.address.RuleValidationDtoSerializer;
import checkout.address.StoreDtoSerializer;

import com.lcw.navigation.ScreenDestination;

import productui.adapter.ItemComparator;

import kotlin.jvm.functions.Function0;

import okio.FileSystem;
import okio.Path;

import java.io.File;

import kotlin.ranges.RangesKt;

import kotlin.Unit;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import checkout.creditcard2.MasterPassPaymentInfoSerializer;

public final class FactoryProvider implements Function0 {
    /**
     * Set at construction and never changed; any value not matched by a case, including a negative
     * one, falls to the default branch.
     */
    public final int classId;

    public FactoryProvider(int classId) {
        this.classId = classId;
    }

    public FactoryProvider(FactoryProvider other) {
        // Ignores its argument and fixes the id at 21, whose branch returns Unit.
        this.classId = 21;
    }

    public FactoryProvider(ActionSource source, ActionTarget target) {
        // Ignores both arguments and fixes the id at 22, whose branch also returns Unit.
        this.classId = 22;
    }

    @Override
    public final Object invoke() {
        int id = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0:
                return unit;
            case 1:
                QuickLookFragment.Companion companion = QuickLookFragment.Companion;
                // Builds a new gallery adapter on each call, with a diff callback made from two
                // item comparators constructed with 19 and 20.
                return new GalleryAdapter(new DiffCallback(new ItemComparator(19), new ItemComparator(20)));
            case 2:
                // Passes the message to v_2.d and then throws, so this id never returns a value.
                v_2.d("Unexpected call to default provider");
                throw new IllegalBranchException(0);
            case 3:
                StringSerializer layerItem = StringSerializer.INSTANCE;
                // One string serializer instance serves as both the key and the value serializer
                // of the map.
                return new LinkedHashMapSerializer(layerItem, layerItem);
            case 4:
                // Cases 4 to 18 each wrap a single element serializer in a list serializer.
                // Several ids share an element type, such as 9, 10, 11 and 17 for addresses, so
                // the id alone selects the result.
                return new ArrayListSerializer(LocationEntityDtoSerializer.INSTANCE);
            case 5:
                return new ArrayListSerializer(RuleValidationDtoSerializer.INSTANCE);
            case 6:
                return new ArrayListSerializer(CityDtoSerializer.INSTANCE);
            case 7:
                return new ArrayListSerializer(AddressRuleDtoSerializer.INSTANCE);
            case 8:
                return new ArrayListSerializer(CountyDtoSerializer.INSTANCE);
            case 9:
                return new ArrayListSerializer(AddressDtoSerializer.INSTANCE);
            case 10:
                return new ArrayListSerializer(AddressDtoSerializer.INSTANCE);
            case 11:
                return new ArrayListSerializer(AddressDtoSerializer.INSTANCE);
            case 12:
                return new ArrayListSerializer(CustomerReturnStoreAddressDto.Companion.serializer());
            case 13:
                return new ArrayListSerializer(AddressRuleDtoSerializer.INSTANCE);
            case 14:
                return new ArrayListSerializer(GeoBlockingCountryDtoSerializer.INSTANCE);
            case 15:
                return new ArrayListSerializer(PickPointDtoSerializer.INSTANCE);
            case 16:
                return new ArrayListSerializer(LocationEntityDtoSerializer.INSTANCE);
            case 17:
                return new ArrayListSerializer(AddressDtoSerializer.INSTANCE);
            case 18:
                return new ArrayListSerializer(StoreDtoSerializer.INSTANCE);
            case 19:
                FileSystem fileStore = FileSystem.SYSTEM;
                // The cache lives in a fixed subdirectory of the system temporary directory, so
                // every provider built with id 19 points at the same place.
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    // The directory is created first so StatFs has an existing path to query; the
                    // result of mkdir is ignored, and a failed query lands in the catch.
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    long blockCount = statFs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB.
                    maxSize = RangesKt.coerceIn((long) (0.02d * (statFs.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                    // Keeps the default size when the volume cannot be queried.
                }
                return new DiskCache.Builder().fileSystem(fileStore).directory(directory).maxSizeBytes(maxSize).build();
            case 20:
                return unit;
            case 21:
                return unit;
            case 22:
                return unit;
            case 23:
                return new ArrayListSerializer(CustomerClusterDtoSerializer.INSTANCE);
            case 24:
                return new ArrayListSerializer(MasterPassPaymentInfoSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
                return new ArrayListSerializer(OptionSerializer.INSTANCE);
            case 27:
                // Id 27 returns the companion serializer for all destinations; any id above 27 or
                // below 0 gets the delete-account destination's serializer.
                return ScreenDestination.Companion.serializer();
            default:
                return ScreenDestination.DeleteAccount.INSTANCE.serializer();
        }
    }
}
