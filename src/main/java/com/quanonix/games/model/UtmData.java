/*
 * Write-only holder of eight attribution strings: each field has one setter and no getter, so the
 * values can leave only through something that reads the private fields. Any field never set stays
 * null.
 */
package com.quanonix.games.model;

/**
 * Install attribution sent as utm_data with a registration.
 */
public class UtmData {
    private String refferal_url;
    private String utm_source;
    private String utm_medium;
    private String utm_content;
    private String campaignsignup;
    private String campaign_id;
    private String stag;
    private String utm_term;

    /**
     * Each setter stores its argument as given, with no check or trimming, so null and empty
     * strings are kept as they are.
     */
    public void setRefferal_url(String refferal_url) {
        this.refferal_url = refferal_url;
    }

    public void setUtm_source(String utm_source) {
        this.utm_source = utm_source;
    }

    public void setUtm_medium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public void setUtm_content(String utm_content) {
        this.utm_content = utm_content;
    }

    public void setCampaignsignup(String campaignsignup) {
        this.campaignsignup = campaignsignup;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public void setStag(String stag) {
        this.stag = stag;
    }

    public void setUtm_term(String utm_term) {
        this.utm_term = utm_term;
    }
}
