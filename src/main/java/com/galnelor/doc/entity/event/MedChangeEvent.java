package com.galnelor.doc.entity.event;

import com.galnelor.doc.entity.request.CommMedReqParam;
import com.galnelor.doc.entity.response.MedItemList;

/**
 * Data of event 1044498, sent by the medicine dialog. mTag 2: a medicine was collected or a
 * template line modified (commMedReqParam); mTag 3: a line was copied into a template (medItem),
 * and the search screens close. Receivers of both meanings are registered at once, so a sender
 * sets every field it has.
 */
public class MedChangeEvent {
    private int mTag;
    private CommMedReqParam commMedReqParam;
    private MedItemList medItem;

    public MedChangeEvent(int mTag) {
        this.mTag = mTag;
    }

    public MedChangeEvent(int mTag, CommMedReqParam commMedReqParam, MedItemList medItem) {
        this.mTag = mTag;
        this.commMedReqParam = commMedReqParam;
        this.medItem = medItem;
    }

    public int getmTag() {
        return mTag;
    }

    public void setmTag(int mTag) {
        this.mTag = mTag;
    }

    public CommMedReqParam getCommMedReqParam() {
        return commMedReqParam;
    }

    public void setCommMedReqParam(CommMedReqParam commMedReqParam) {
        this.commMedReqParam = commMedReqParam;
    }

    public MedItemList getMedItem() {
        return medItem;
    }

    public void setMedItem(MedItemList medItem) {
        this.medItem = medItem;
    }
}
