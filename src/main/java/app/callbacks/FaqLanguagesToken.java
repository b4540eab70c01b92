package app.callbacks;

import com.google.gson.reflect.TypeToken;
import com.quanonix.games.model.FAQLanguagesResponse;

import java.util.ArrayList;

//Gson type token for a list of FAQ languages
class FaqLanguagesToken extends TypeToken<ArrayList<FAQLanguagesResponse>> {
    /**
     * Gson reads ArrayList<FAQLanguagesResponse> from this subclass's generic superclass.
     */
    public FaqLanguagesToken() {}
}
