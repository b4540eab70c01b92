/*
 * Gson type token capturing HashMap<String, String> despite generic erasure.
 */
package app.easypay;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {}
}
