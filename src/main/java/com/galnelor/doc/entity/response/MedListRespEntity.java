package com.galnelor.doc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getMedList: one page of medicines.
 */
public class MedListRespEntity implements Serializable {
    private int pageCount;
    private List<MedItemList> medItemList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<MedItemList> getMedItemList() {
        return medItemList;
    }

    public void setMedItemList(List<MedItemList> medItemList) {
        this.medItemList = medItemList;
    }

    /**
     * One row of the medicine list: a catalogue medicine and whether it is a common medicine of the
     * doctor.
     */
    public static class MedItemList implements Serializable {
        /**
         * "Y" when the medicine is already a common medicine of the doctor.
         */
        private String isFaved;
        private MedicineCommon medItemModel;

        public String getIsFaved() {
            return isFaved;
        }

        public void setIsFaved(String isFaved) {
            this.isFaved = isFaved;
        }

        public MedicineCommon getMedItemModel() {
            return medItemModel;
        }

        public void setMedItemModel(MedicineCommon medItemModel) {
            this.medItemModel = medItemModel;
        }
    }
}
