package app.parse;

import android.util.Log;

import com.google.gson.Gson;
import com.quanonix.games.model.AIOErrorResponse;

import retrofit2.Response;

/**
 * Reads the error body of an unsuccessful Retrofit response into an AIOErrorResponse.
 */
public final class ErrorResponseParser {

    /**
     * Returns null when the response has no error body or the body is not the server's error
     * JSON; callers check for null before reading the message.
     */
    public static AIOErrorResponse parseError(Response<?> response) {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        try {
            return new Gson().fromJson(response.errorBody().charStream(), AIOErrorResponse.class);
        } catch (Exception exception) {
            handleException(exception);
            return null;
        }
    }

    public static void handleException(Exception exception) {
        Log.e("ErrorResponseParser", "Error: " + exception);
    }
}
