/*
 * Holds the user's loyalty standing: current and total level, level image, expiry date text,
 * points, the points that finish the level, and a URL string. It is Parcelable, so it can travel
 * inside JoshProfileDetailsResponseData's parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. The public no-argument constructor leaves every
 * field at its default.
 */
package com.quanonix.games.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoyaltyProfileData implements Parcelable {
    /**
     * Current level, counted from 1; 0 when the user has none.
     */
    private int loyaltylevel;
    private int llTotalLevel;
    private String loyaltylevelimage;
    private String loyaltylevelexpirydate;
    private float loyaltylevelpoints;
    /**
     * Points that complete the current level.
     */
    private int loyaltylevelMaximum;
    private String llwhatsappurl;

    /**
     * Keeps a no-argument constructor that reflection-based parsers such as Gson can use.
     * Declaring the Parcel constructor would otherwise remove the default one.
     */
    public LoyaltyProfileData() {
    }

    protected LoyaltyProfileData(Parcel in) {
        loyaltylevel = in.readInt();
        llTotalLevel = in.readInt();
        loyaltylevelimage = in.readString();
        loyaltylevelexpirydate = in.readString();
        // Points are a float but the maximum is an int, so the reads must use readFloat and then
        // readInt, in this order, to match the writes.
        loyaltylevelpoints = in.readFloat();
        loyaltylevelMaximum = in.readInt();
        llwhatsappurl = in.readString();
    }

    public static final Creator<LoyaltyProfileData> CREATOR = new Creator<LoyaltyProfileData>() {
        @Override
        public LoyaltyProfileData createFromParcel(Parcel in) {
            return new LoyaltyProfileData(in);
        }

        @Override
        public LoyaltyProfileData[] newArray(int size) {
            return new LoyaltyProfileData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(loyaltylevel);
        dest.writeInt(llTotalLevel);
        dest.writeString(loyaltylevelimage);
        dest.writeString(loyaltylevelexpirydate);
        dest.writeFloat(loyaltylevelpoints);
        dest.writeInt(loyaltylevelMaximum);
        dest.writeString(llwhatsappurl);
    }

    public int getLoyaltylevel() {
        return loyaltylevel;
    }

    public int getLlTotalLevel() {
        return llTotalLevel;
    }

    public String getLoyaltylevelimage() {
        return loyaltylevelimage;
    }

    public String getLoyaltylevelexpirydate() {
        return loyaltylevelexpirydate;
    }

    public float getLoyaltylevelpoints() {
        return loyaltylevelpoints;
    }

    public int getLoyaltylevelMaximum() {
        return loyaltylevelMaximum;
    }

    public String getLlwhatsappurl() {
        return llwhatsappurl;
    }
}
