/*
 * Registration request built in two steps: the constructor sets the credentials, the auto-login
 * flag, the promo code and the username, then setDataFromMap or setUtm_data copies attribution
 * values from a loosely typed map into stag and a new UtmData. Call the map step after
 * construction, or stag and utm_data stay null.
 */
package com.quanonix.games.model;

import java.util.Map;

public class JoshRegisterRequestData {

    private String accessToken;
    private String credential;
    private String install_key;
    private boolean auto_login;
    private UtmData utm_data;
    private String stag;
    private String promo_code;
    private String username;

    public JoshRegisterRequestData(String accessToken, String credential, String install_key, boolean auto_login, String promo_code, String username) {
        this.accessToken = accessToken;
        this.credential = credential;
        this.install_key = install_key;
        this.auto_login = auto_login;
        this.promo_code = promo_code;
        this.username = username;
    }

    /**
     * Each key is copied only if it is present and its value is non-null; a non-String value fails
     * the cast with ClassCastException.
     */
    public void setDataFromMap(Map<String, Object> dataMap) {
        if (dataMap != null && dataMap.containsKey("stag") && dataMap.get("stag") != (null)) {
            stag = (String) dataMap.get("stag");
        }

        // A fresh UtmData is created on every call, even when dataMap is null, so values from an
        // earlier call are lost.
        utm_data = new UtmData();
        // "refferal_url" wins over "ref_url": a map with both keys, set to A and B, stores A.
        if (dataMap != null && dataMap.containsKey("refferal_url") && dataMap.get("refferal_url") != (null)) {
            utm_data.setRefferal_url((String) dataMap.get("refferal_url"));
        } else if (dataMap != null && dataMap.containsKey("ref_url") && dataMap.get("ref_url") != (null)) {
            utm_data.setRefferal_url((String) dataMap.get("ref_url"));
        }

        if (dataMap != null && dataMap.containsKey("utm_source") && dataMap.get("utm_source") != (null)) {
            utm_data.setUtm_source((String) dataMap.get("utm_source"));
        }
        if (dataMap != null && dataMap.containsKey("utm_medium") && dataMap.get("utm_medium") != (null)) {
            utm_data.setUtm_medium((String) dataMap.get("utm_medium"));
        }
        if (dataMap != null && dataMap.containsKey("utm_content") && dataMap.get("utm_content") != (null)) {
            utm_data.setUtm_content((String) dataMap.get("utm_content"));
        }
        if (dataMap != null && dataMap.containsKey("utm_campaign") && dataMap.get("utm_campaign") != (null)) {
            // The "utm_campaign" value is stored through setCampaignsignup, not under a
            // campaign-named field.
            utm_data.setCampaignsignup((String) dataMap.get("utm_campaign"));
        }
        // "campaign_id" takes priority; "pid" is used only when "campaign_id" is absent or null.
        if (dataMap != null && dataMap.containsKey("campaign_id") && dataMap.get("campaign_id") != (null)) {
            utm_data.setCampaign_id((String) dataMap.get("campaign_id"));
        } else if (dataMap != null && dataMap.containsKey("pid") && dataMap.get("pid") != (null)) {
            utm_data.setCampaign_id((String) dataMap.get("pid"));
        }
        // stag is copied twice, to the top-level field and into utm_data, so both hold the same
        // value.
        if (dataMap != null && dataMap.containsKey("stag") && dataMap.get("stag") != (null)) {
            utm_data.setStag((String) dataMap.get("stag"));
        }
        if (dataMap != null && dataMap.containsKey("utm_term") && dataMap.get("utm_term") != (null)) {
            utm_data.setUtm_term((String) dataMap.get("utm_term"));
        }
    }

    /**
     * Only delegates, so it has the same reset and precedence behaviour as setDataFromMap.
     */
    public void setUtm_data(Map<String, Object> dataMap) {
        setDataFromMap(dataMap);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCredential() {
        return credential;
    }

    public String getInstall_key() {
        return install_key;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public boolean isAuto_login() {
        return auto_login;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setInstall_key(String install_key) {
        this.install_key = install_key;
    }

    public void setStag(String stag) {
        this.stag = stag;
    }


}
