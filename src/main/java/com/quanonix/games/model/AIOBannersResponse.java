package com.quanonix.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOBannersResponse {

    @SerializedName("imageUrl")
    private String mImageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    /**
     * Terms of the promotion as HTML.
     */
    @SerializedName("notes")
    private String notes;

    @SerializedName("callToAction")
    private AIOCallTOAction mCallToAction;

    public AIOBannersResponse(String mImageUrl, AIOCallTOAction mCallToAction) {
        this.mImageUrl = mImageUrl;
        this.mCallToAction = mCallToAction;
    }

    public String getmImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getNotes() {
        return notes;
    }

    public AIOCallTOAction getmCallToAction() {
        return mCallToAction;
    }

    /**
     * Where a tap on the banner leads.
     */
    public static class AIOCallTOAction {

        /**
         * A screen or game such as "deposit", "raf", "home", "Casino", "Live Casino",
         * "sportsbook", "exchange" or "ludo".
         */
        @SerializedName("pageToOpen")
        private String mPageToOpen;

        @SerializedName("url")
        private String mUrl;

        /**
         * Variant of the game to open, e.g. "classic" or "ninja" for ludo.
         */
        @SerializedName("gameType")
        private String mGameType;

        public AIOCallTOAction(String mPageToOpen, String mUrl, String mGameType) {
            this.mPageToOpen = mPageToOpen;
            this.mUrl = mUrl;
            this.mGameType = mGameType;
        }

        public String getmPageToOpen() {
            return mPageToOpen;
        }

        public String getmUrl() {
            return mUrl;
        }

        public String getmGameType() {
            return mGameType;
        }
    }
}
