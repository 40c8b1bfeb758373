/*
 * Holds one SimulationResult and passes it through a Parcel after the base fields. The result is
 * written as a Parcelable together with its class name, so the Parcel constructor needs
 * SimulationResult's class loader to rebuild it.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.SimulationResult;

public class SimulateOrderReturnResponse extends BaseResponse {

    private SimulationResult simulationResult;

    public SimulateOrderReturnResponse() {}

    public SimulationResult getSimulationResult() {
        return simulationResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The caller's flags are passed on to the nested object; a null result reads back as null.
        dest.writeParcelable(simulationResult, flags);
    }

    protected SimulateOrderReturnResponse(Parcel in) {
        super(in);
        simulationResult = in.readParcelable(SimulationResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimulateOrderReturnResponse> CREATOR = new Creator<SimulateOrderReturnResponse>() {
        @Override
        public SimulateOrderReturnResponse createFromParcel(Parcel in) {
            return new SimulateOrderReturnResponse(in);
        }

        @Override
        public SimulateOrderReturnResponse[] newArray(int size) {
            return new SimulateOrderReturnResponse[size];
        }
    };
}
