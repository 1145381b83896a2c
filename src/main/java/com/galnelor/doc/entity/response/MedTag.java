package com.galnelor.doc.entity.response;

import java.io.Serializable;

/**
 * A tag of a medicine line (AdviceCommom.medTagList). Serializable because AdviceCommom is.
 */
public class MedTag implements Serializable {
    private String tagId;
    private String tagName;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
