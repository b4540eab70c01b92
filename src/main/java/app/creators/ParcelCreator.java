/*
 * Turns a Parcel back into a messaging object chosen by kind. Kind 9 wraps the strong binder read
 * from the parcel, and every other kind reads a safe-parcel object, keeping field 1 as the Intent.
 */
package app.creators;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.dispatch.IntentParcel;
import app.dispatch.MessengerHandle;

/**
 * Parcelable.Creator of the messaging parcels, picked by kind: 8 reads an IntentParcel (a safe
 * parcel whose field 1 is the intent), 9 a MessengerHandle (a strong binder).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 9) {
            return new MessengerHandle(parcel.readStrongBinder());
        }
        // validateObjectHeader gives the position where the object ends, and fields are read until
        // the data position reaches it. The intent stays null when no field 1 appears.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            } else {
                // Skipping by the size in the header leaves the position at the next field's
                // header.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentParcel(intent);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 9 ? new MessengerHandle[size] : new IntentParcel[size];
    }
}
