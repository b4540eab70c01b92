package com.quanonix.games;

import com.google.gson.reflect.TypeToken;
import com.quanonix.games.model.FaqResponse;

import java.util.ArrayList;

//Gson type token for a list of FAQ rows
class FaqListToken extends TypeToken<ArrayList<FaqResponse>> {
    /**
     * Gson reads ArrayList<FaqResponse> from this subclass's generic superclass.
     */
    public FaqListToken() {}
}
