package com.galnelor.doc.entity.event;

import com.galnelor.doc.entity.response.MedItemList;

/**
 * Data of event 65288: the medicine line made in "ADD" mode.
 */
public class MedSelectEvent {
    private MedItemList medItemList;

    public MedSelectEvent(MedItemList medItemList) {
        this.medItemList = medItemList;
    }

    public MedItemList getMedItemList() {
        return medItemList;
    }

    public void setMedItemList(MedItemList medItemList) {
        this.medItemList = medItemList;
    }
}
