package app.common;

import android.os.IInterface;

/**
 * Gives a signed-in Play services API client the account it acts for.
 */
public interface AccountAccessor extends IInterface {
}
