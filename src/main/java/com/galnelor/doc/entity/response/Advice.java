/*
 * Holds one advice from the response model: a revoke flag kept as a string, three text fields and
 * a list of AdviceRecipe entries. Because it implements Serializable, each AdviceRecipe in the
 * list must also be serializable for the whole object to serialize.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;
import java.util.List;

public class Advice implements Serializable{
    /**
     * 是否允许撤销
     */
    private String allowRevoke;
    private String zd;
    private String yz;
    private String zs;
    private List<AdviceRecipe> adviceRecipeList;

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public String getYz() {
        return yz;
    }

    public void setYz(String yz) {
        this.yz = yz;
    }

    public String getAllowRevoke() {
        return allowRevoke;
    }

    public void setAllowRevoke(String allowRevoke) {
        this.allowRevoke = allowRevoke;
    }

    public List<AdviceRecipe> getAdviceRecipeList() {
        return adviceRecipeList;
    }

    public void setAdviceRecipeList(List<AdviceRecipe> adviceRecipeList) {
        this.adviceRecipeList = adviceRecipeList;
    }
}
