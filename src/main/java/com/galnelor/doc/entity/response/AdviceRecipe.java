/*
 * Describes one recipe inside a prescription message: its flow and number, its type, its audit
 * state, whether it may be revoked, when it was made, and its medicine lines. Every field is a
 * string or list set only through setters, so callers compare the audit and revoke values as text.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * One recipe of a prescription message (Advice.adviceRecipeList). Serializable because Advice is.
 */
public class AdviceRecipe implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from this class's shape; adding,
     * removing or retyping a field makes previously serialized copies fail to load.
     */
    private String adviceRecipeFlow;
    /**
     * Number of the recipe inside its register (revokeOneRecipe).
     */
    private String recipeNum;
    private String recipeTypeName;
    /**
     * "Waiting", "Passed" or "Rejected".
     */
    private String auditResultId;
    /**
     * Display text paired with auditResultId; the two are separate fields and nothing here keeps
     * them consistent.
     */
    private String auditResultName;
    /**
     * "Y" when this one recipe may be revoked.
     */
    private String allowRevoke;
    /**
     * Kept as text exactly as received; no date parsing happens in this class.
     */
    private String createTime;
    /**
     * Lines are AdviceCommom values directly, not the MedItemList wrapper that RecipeTp uses, so
     * code reading both shapes unwraps only the latter.
     */
    private List<AdviceCommom> medItemList;

    public String getAdviceRecipeFlow() {
        return adviceRecipeFlow;
    }

    public void setAdviceRecipeFlow(String adviceRecipeFlow) {
        this.adviceRecipeFlow = adviceRecipeFlow;
    }

    public String getRecipeNum() {
        return recipeNum;
    }

    public void setRecipeNum(String recipeNum) {
        this.recipeNum = recipeNum;
    }

    public String getRecipeTypeName() {
        return recipeTypeName;
    }

    public void setRecipeTypeName(String recipeTypeName) {
        this.recipeTypeName = recipeTypeName;
    }

    public String getAuditResultId() {
        return auditResultId;
    }

    public void setAuditResultId(String auditResultId) {
        this.auditResultId = auditResultId;
    }

    public String getAuditResultName() {
        return auditResultName;
    }

    public void setAuditResultName(String auditResultName) {
        this.auditResultName = auditResultName;
    }

    public String getAllowRevoke() {
        return allowRevoke;
    }

    public void setAllowRevoke(String allowRevoke) {
        this.allowRevoke = allowRevoke;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<AdviceCommom> getMedItemList() {
        return medItemList;
    }

    public void setMedItemList(List<AdviceCommom> medItemList) {
        this.medItemList = medItemList;
    }
}
