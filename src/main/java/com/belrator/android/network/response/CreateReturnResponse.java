/*
 * Response wrapping the ReturnResult of a created return; it parcels the result after the base
 * status and uuid and has its own CREATOR.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.ReturnResult;

public class CreateReturnResponse extends BaseResponse {
    private ReturnResult returnResult;

    public CreateReturnResponse() {
    }

    public ReturnResult getReturnResult() {
        return returnResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The result is written with flags 0 and read back by readParcelable with the ReturnResult
        // class loader, at the same position after the base fields.
        dest.writeParcelable(returnResult, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CreateReturnResponse(Parcel in) {
        super(in);
        returnResult = in.readParcelable(ReturnResult.class.getClassLoader());
    }

    public static final Creator<CreateReturnResponse> CREATOR = new Creator<CreateReturnResponse>() {
        @Override
        public CreateReturnResponse createFromParcel(Parcel in) {
            return new CreateReturnResponse(in);
        }

        @Override
        public CreateReturnResponse[] newArray(int size) {
            return new CreateReturnResponse[size];
        }
    };
}
