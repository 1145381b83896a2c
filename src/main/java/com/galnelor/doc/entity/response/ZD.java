/*
 * A diagnosis record holding its id and name and the id and name of its type, all as text. Because
 * it is Serializable, a list of these can travel inside an intent or inside another serialized
 * object.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;

/**
 * A diagnosis. Serializable because RecipeTp is and DiagSelectActivity passes a list in an intent.
 */
public class ZD implements Serializable {
    private String diagId;
    private String diagName;
    private String diagTypeId;
    private String diagTypeName;

    /**
     * The getters and setters pass values straight through with no checks, so any field may be
     * null.
     */
    public String getDiagId() {
        return diagId;
    }

    public void setDiagId(String diagId) {
        this.diagId = diagId;
    }

    public String getDiagName() {
        return diagName;
    }

    public void setDiagName(String diagName) {
        this.diagName = diagName;
    }

    public String getDiagTypeId() {
        return diagTypeId;
    }

    public void setDiagTypeId(String diagTypeId) {
        this.diagTypeId = diagTypeId;
    }

    public String getDiagTypeName() {
        return diagTypeName;
    }

    public void setDiagTypeName(String diagTypeName) {
        this.diagTypeName = diagTypeName;
    }
}
