package com.galnelor.doc.entity.response;

import java.io.Serializable;

/**
 * One medicine line of a recipe or template (wraps an AdviceCommom). Serializable because
 * RecipeTp is.
 */
public class MedItemList implements Serializable {
    private AdviceCommom medItemModel;

    public MedItemList() {
    }

    public MedItemList(AdviceCommom medItemModel) {
        this.medItemModel = medItemModel;
    }

    public AdviceCommom getMedItemModel() {
        return medItemModel;
    }

    public void setMedItemModel(AdviceCommom medItemModel) {
        this.medItemModel = medItemModel;
    }
}
