/*
 * Carries a version check result: the name and numeric code of the offered version, whether to
 * update, the change text and the package address.
 */
package com.galnelor.doc.entity.response;

/**
 * Answer of getVersion.
 */
public class VersionRespEntity {
    private String versionName;
    /**
     * This is the only primitive field, so it reads 0 until set, while the text fields read null.
     */
    private int versionCode;
    /**
     * "Yes" when a newer version exists, "No" when up to date.
     */
    private String isUpdate;
    /**
     * UpdateAppManager shows this text as the dialog message and uses an empty message when it is
     * null.
     */
    private String updateContent;
    /**
     * Package address (relative to base_url or absolute).
     */
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * UpdateAppManager.fullUrl passes an address starting with "http" through unchanged and joins
     * any other one to base_url with a single slash.
     */
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
