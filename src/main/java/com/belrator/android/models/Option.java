/*
 * Describes one selectable option: an id, an icon, a display order, selected and exhausted flags,
 * a name and nested mannequin measurements, all carried through a Parcel. writeToParcel and the
 * Parcel constructor follow the same seven-step order, and a change to one must be made in the
 * other. The nested OptionMannequinInfo is written with writeParcelable, so its class name and its
 * own fields sit inside this object's data.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Option implements Parcelable {

    private int optionId;
    private String iconImage;
    private int displayOrder;
    private boolean isSelected;
    private boolean isExhausted;
    private String name;
    private OptionMannequinInfo optionMannequinInfo;

    public String getName() {
        return name;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getIconImage() {
        return iconImage;
    }

    public boolean isExhausted() {
        return isExhausted;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getOptionId() {
        return optionId;
    }

    public OptionMannequinInfo getOptionMannequinInfo() {
        return optionMannequinInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(optionId);
        dest.writeString(iconImage);
        dest.writeInt(displayOrder);
        // Each boolean is written as a byte, 1 for true and 0 for false. The constructor treats
        // any non-zero byte as true.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isExhausted ? 1 : 0));
        dest.writeString(name);
        // writeParcelable stores the class name before the nested fields and accepts null, which
        // reads back as null.
        dest.writeParcelable(optionMannequinInfo, flags);
    }

    public Option() {
    }

    protected Option(Parcel in) {
        optionId = in.readInt();
        iconImage = in.readString();
        displayOrder = in.readInt();
        // These two byte reads must keep the selected-then-exhausted order used on the write side,
        // or the flags swap.
        isSelected = in.readByte() != 0;
        isExhausted = in.readByte() != 0;
        name = in.readString();
        // The class loader lets readParcelable find OptionMannequinInfo by the class name stored
        // on the write side.
        optionMannequinInfo = in.readParcelable(OptionMannequinInfo.class.getClassLoader());
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
