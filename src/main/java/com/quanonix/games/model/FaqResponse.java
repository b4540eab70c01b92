/*
 * One question with its answer, read from a response; neither field is set here.
 */
package com.quanonix.games.model;

public class FaqResponse {
    private String question;
    /**
     * HTML text.
     */
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
