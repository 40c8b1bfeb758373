/*
 * Root of the response hierarchy: each response carries a status and a uuid, and parcels them
 * first so every subclass appends its own fields after them.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.ResponseStatus;

import java.util.UUID;

public abstract class BaseResponse implements Parcelable {
    private UUID uuid;
    private ResponseStatus status;

    public BaseResponse() {
    }

    public UUID getUuid() {
        return uuid;
    }

    /**
     * The only setter here; the status has none and is filled only by the Parcel constructor.
     */
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.status, 0);
        // The uuid is written as a Serializable, so the constructor must cast readSerializable
        // back to UUID at this same position.
        dest.writeSerializable(this.uuid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected BaseResponse(Parcel in) {
        this.status = in.readParcelable(ResponseStatus.class.getClassLoader());
        this.uuid = (UUID) in.readSerializable();
    }

}
