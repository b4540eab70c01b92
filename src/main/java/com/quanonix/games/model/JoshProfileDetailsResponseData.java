/*
 * Gson model of the user's profile that also implements Parcelable, so it can be put in an Intent
 * or Bundle and rebuilt on the other side. Fields arrive from JSON by their @SerializedName keys.
 * writeToParcel writes them in one fixed order, and the Parcel constructor reads them back in
 * exactly that order, so the two must change together. The nested LoyaltyProfileData travels as
 * its own Parcelable inside the same parcel.
 */
package com.quanonix.games.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JoshProfileDetailsResponseData implements Parcelable {

    @SerializedName("username")
    private String mUserName;

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastname;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;

    @SerializedName("dateOfBirth")
    private String mDateOfBirth;

    @SerializedName("profilePicUrl")
    private String mProfilePicUrl;

    @SerializedName("isBankAcctVerified")
    private boolean mIsBankAcctVerified;

    @SerializedName("isKycVerified")
    private boolean mIsKycVerified;

    /**
     * 1 once the username has been changed; it can be changed only once.
     */
    @SerializedName("usernameIsupdated")
    private int usernameIsupdated;

    /**
     * Ids of the user's KYC records, oldest first.
     */
    @SerializedName("kycs")
    private ArrayList<String> mKycs;

    /**
     * Withdrawal service charge in percent; null when withdrawals are free.
     */
    @SerializedName("commissionPct")
    private Float mCommisionPct;

    /**
     * "daily" or "weekly": the period the free withdrawals count over.
     */
    @SerializedName("wdCommissionFrequency")
    private String wdCommissionFrequency;

    @SerializedName("freeWithdrawals")
    private int mFreeWithdrawals;

    /**
     * "yes" when the loyalty program is on for this user.
     */
    @SerializedName("loyaltyLevelEnabled")
    private String loyaltyLevelEnabled;

    @SerializedName("loyaltyProfile")
    private LoyaltyProfileData loyaltyProfile;

    /**
     * Reads must mirror writeToParcel field for field. One mismatched or missing read shifts every
     * later value; for example, dropping the readInt for usernameIsupdated would make mKycs parse
     * from the wrong bytes.
     */
    protected JoshProfileDetailsResponseData(Parcel in) {
        mUserName = in.readString();
        mFirstName = in.readString();
        mLastname = in.readString();
        mEmail = in.readString();
        mPhoneNumber = in.readString();
        mDateOfBirth = in.readString();
        mProfilePicUrl = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        mIsBankAcctVerified = in.readByte() != 0;
        mIsKycVerified = in.readByte() != 0;
        usernameIsupdated = in.readInt();
        // createStringArrayList returns null when a null list was written, so a profile with no
        // kycs stays null after the round trip.
        mKycs = in.createStringArrayList();
        // readValue keeps null apart from 0, so a missing commission stays null instead of
        // becoming 0.0.
        mCommisionPct = (Float) in.readValue(Float.class.getClassLoader());
        wdCommissionFrequency = in.readString();
        mFreeWithdrawals = in.readInt();
        loyaltyLevelEnabled = in.readString();
        // Uses LoyaltyProfileData's class loader to find its CREATOR; a null profile written by
        // writeParcelable reads back as null.
        loyaltyProfile = in.readParcelable(LoyaltyProfileData.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild the object from a parcel, so it must
     * stay public static final and be named CREATOR.
     */
    public static final Creator<JoshProfileDetailsResponseData> CREATOR = new Creator<JoshProfileDetailsResponseData>() {
        @Override
        public JoshProfileDetailsResponseData createFromParcel(Parcel in) {
            return new JoshProfileDetailsResponseData(in);
        }

        @Override
        public JoshProfileDetailsResponseData[] newArray(int size) {
            return new JoshProfileDetailsResponseData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserName);
        dest.writeString(mFirstName);
        dest.writeString(mLastname);
        dest.writeString(mEmail);
        dest.writeString(mPhoneNumber);
        dest.writeString(mDateOfBirth);
        dest.writeString(mProfilePicUrl);
        dest.writeByte((byte) (mIsBankAcctVerified ? 1 : 0));
        dest.writeByte((byte) (mIsKycVerified ? 1 : 0));
        dest.writeInt(usernameIsupdated);
        dest.writeStringList(mKycs);
        // writeValue writes a type tag before the number, which is how a null Float survives the
        // round trip.
        dest.writeValue(mCommisionPct);
        dest.writeString(wdCommissionFrequency);
        dest.writeInt(mFreeWithdrawals);
        dest.writeString(loyaltyLevelEnabled);
        // The flags are passed down so the nested object writes itself with the same flags.
        dest.writeParcelable(loyaltyProfile, flags);
    }

    public String getmUserName() {
        return mUserName;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public String getmLastname() {
        return mLastname;
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getmPhoneNumber() {
        return mPhoneNumber;
    }

    public String getmDateOfBirth() {
        return mDateOfBirth;
    }

    public String getmProfilePicUrl() {
        return mProfilePicUrl;
    }

    public boolean ismIsBankAcctVerified() {
        return mIsBankAcctVerified;
    }

    public boolean ismIsKycVerified() {
        return mIsKycVerified;
    }

    public int getUsernameIsupdated() {
        return usernameIsupdated;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<String> getmKycs() {
        return mKycs;
    }

    /**
     * May return null; unboxing it to a float without a check throws NullPointerException.
     */
    public Float getmCommisionPct() {
        return mCommisionPct;
    }

    public String getWdCommissionFrequency() {
        return wdCommissionFrequency;
    }

    public int getmFreeWithdrawals() {
        return mFreeWithdrawals;
    }

    public String getLoyaltyLevelEnabled() {
        return loyaltyLevelEnabled;
    }

    public LoyaltyProfileData getLoyaltyProfile() {
        return loyaltyProfile;
    }
}
