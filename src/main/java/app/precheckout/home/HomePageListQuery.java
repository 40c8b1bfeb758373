/*
 * A serializable request that carries one superAppId. The two-argument constructor is the
 * deserialization path: it rejects any presence mask that lacks bit 0 by raising a missing-field
 * error. The one-argument constructor sets the id directly. Equality, the hash code and the string
 * form all use only superAppId.
 */
package app.precheckout.home;

import app.builder.BuilderFinisher;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class HomePageListQuery {
    public static final HomePageListQueryCompanion Companion = new HomePageListQueryCompanion();
    public final long superAppId;

    // Deserialization constructor: bit 0 of the mask marks superAppId as present.
    public HomePageListQuery(int i, long j) {
        // For example, a mask of 0 or 2 fails this test and is reported with the required mask 1
        // and this serializer's descriptor, while 1 or 3 passes.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, HomePageListQuerySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.superAppId = j;
    }

    public HomePageListQuery(long j) {
        this.superAppId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomePageListQuery)) {
            return false;
        }
        HomePageListQuery homePageListQuery = (HomePageListQuery) obj;
        return this.superAppId == homePageListQuery.superAppId;
    }

    public final int hashCode() {
        return Long.hashCode(this.superAppId);
    }

    public final String toString() {
        return BuilderFinisher.wrap(this.superAppId, "HomePageListQuery(superAppId=", ")");
    }
}
