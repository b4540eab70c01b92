package com.quanonix.games.model;

public class FAQLanguagesResponse {
    /**
     * Also the key of this language's FAQ list in the response's "faqs" object.
     */
    private String name;

    public String getName() {
        return name;
    }
}
