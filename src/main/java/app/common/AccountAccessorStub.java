package app.common;

/**
 * The local side of the account accessor interface; version is its interface version.
 */
public final class AccountAccessorStub {
    public static int version = 1;

    private AccountAccessorStub() {
    }
}
