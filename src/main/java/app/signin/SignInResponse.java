package app.signin;

import app.common.ResolveAccountResponse;
import app.connection.ConnectionStatus;

/**
 * The answer to a Play services sign-in: its status and, on success, the account it resolved.
 */
public final class SignInResponse {
    public final ConnectionStatus status;
    public final ResolveAccountResponse accountResponse;

    public SignInResponse(ConnectionStatus status, ResolveAccountResponse accountResponse) {
        this.status = status;
        this.accountResponse = accountResponse;
    }
}
