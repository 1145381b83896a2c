/*
 * Holds one page of RecipeTp entries with the total page count. pageCount is a primitive int, so
 * it reads 0 when never set, while the list stays null.
 */
package com.galnelor.doc.entity.response;

import java.util.List;

/**
 * Answer of getRecipeTpList: one page of templates.
 */
public class RecipeTpListRespEntity {
    private int pageCount;
    private List<RecipeTp> recipeTpList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<RecipeTp> getRecipeTpList() {
        return recipeTpList;
    }

    public void setRecipeTpList(List<RecipeTp> recipeTpList) {
        this.recipeTpList = recipeTpList;
    }
}
