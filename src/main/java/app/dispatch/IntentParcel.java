package app.dispatch;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.creators.ParcelCreator;
import app.parcel.SafeParcelBase;
import app.writer.ParcelWriter;

/**
 * Parcelable wrapper holding a single intent; CREATOR is built with creator kind 8.
 */
public final class IntentParcel extends SafeParcelBase {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new ParcelCreator(8);
    public final Intent intent;

    public IntentParcel(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The intent is written as field 1 inside an object header
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // The intent is always field 1, and finishHeader must follow the last field written after
        // beginHeader.
        ParcelWriter.writeParcelable(parcel, 1, this.intent, flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
