/*
 * Gson type token for HashMap<String, ArrayList<String>>, used when parsing saved user ids.
 */
package app.easypay;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class UserIdMapTypeToken extends TypeToken<HashMap<String, ArrayList<String>>> {
    public UserIdMapTypeToken() {}
}
