package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Receives a measurement call's result bundle (null when there is none).
 */
public interface a1_2 {
    void m3(Bundle result) throws RemoteException;
}
