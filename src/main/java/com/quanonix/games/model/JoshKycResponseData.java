/*
 * Holds one uploaded identity document: its id, document side, file URL, review status,
 * description, and rejection reason and detail, plus a document type code. Every field has both a
 * getter and a setter, so callers can build or change records as well as read them. Gson skips
 * transient fields, so kycDocumentType stays null after parsing until setKycDocumentType is
 * called.
 */
package com.quanonix.games.model;

public class JoshKycResponseData {
    private int id;
    /**
     * Which side of which document, e.g. "pan-card-front" or "aadhaar-back".
     */
    private String idType;
    private String idFileURL;
    /**
     * 1 approved, 0 under review, -1 rejected.
     */
    private int idApprovalStatus;
    private String idDescription;
    private String rejectReason;
    private String rejectDescription;
    /**
     * "1" for Aadhaar, "2" for PAN; worked out on the device from idType, never sent by the
     * server.
     */
    private transient String kycDocumentType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdFileURL() {
        return idFileURL;
    }

    public void setIdFileURL(String idFileURL) {
        this.idFileURL = idFileURL;
    }

    public int getIdApprovalStatus() {
        return idApprovalStatus;
    }

    public void setIdApprovalStatus(int idApprovalStatus) {
        this.idApprovalStatus = idApprovalStatus;
    }

    public String getIdDescription() {
        return idDescription;
    }

    public void setIdDescription(String idDescription) {
        this.idDescription = idDescription;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectDescription() {
        return rejectDescription;
    }

    public void setRejectDescription(String rejectDescription) {
        this.rejectDescription = rejectDescription;
    }

    public String getKycDocumentType() {
        return kycDocumentType;
    }

    /**
     * Nothing here checks the value against idType, so the caller must keep the two consistent.
     */
    public void setKycDocumentType(String kycDocumentType) {
        this.kycDocumentType = kycDocumentType;
    }
}
