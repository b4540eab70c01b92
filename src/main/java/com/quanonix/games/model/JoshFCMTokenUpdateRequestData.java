/*
 * Immutable request body holding token type, token, install key and version code. All four are set
 * once in the constructor and exposed as public final fields.
 */
package com.quanonix.games.model;

public class JoshFCMTokenUpdateRequestData {
    public final String token_type;
    public final String token;
    public final String install_key;
    public final int version_code;

    public JoshFCMTokenUpdateRequestData(String token_type, String token, String install_key, int version_code) {
        this.token_type = token_type;
        this.token = token;
        this.install_key = install_key;
        this.version_code = version_code;
    }
}
