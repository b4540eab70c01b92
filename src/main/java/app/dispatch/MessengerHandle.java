/*
 * Wraps a Messenger around a binder and parcels it as that binder alone, so equality, hashing and
 * parcelling all go through the binder. CREATOR, a ParcelCreator built with kind 9, must read back
 * the strong binder written here.
 */
package app.dispatch;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import app.creators.ParcelCreator;

public final class MessengerHandle implements Parcelable {
    public static final Creator<MessengerHandle> CREATOR = new ParcelCreator(9);
    public final Messenger messenger;

    public MessengerHandle(IBinder binder) {
        this.messenger = new Messenger(binder);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // null is unequal; any other non-MessengerHandle object throws ClassCastException on the
        // cast below, which is caught and also yields false.
        if (obj == null) {
            return false;
        }
        try {
            Messenger messenger = this.messenger;
            messenger.getClass();
            IBinder binder = messenger.getBinder();
            Messenger otherMessenger = ((MessengerHandle) obj).messenger;
            otherMessenger.getClass();
            return binder.equals(otherMessenger.getBinder());
        } catch (ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        Messenger messenger = this.messenger;
        messenger.getClass();
        // Hashes the same binder that equals compares, so equal handles hash alike.
        return messenger.getBinder().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Messenger messenger = this.messenger;
        messenger.getClass();
        parcel.writeStrongBinder(messenger.getBinder());
    }
}
