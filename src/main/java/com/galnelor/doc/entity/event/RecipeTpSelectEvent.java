package com.galnelor.doc.entity.event;

import com.galnelor.doc.entity.response.RecipeTp;

/**
 * Data of event 65296: the template (or earlier recipe) picked for import.
 */
public class RecipeTpSelectEvent {
    private RecipeTp mRecipeTp;

    public RecipeTpSelectEvent(RecipeTp mRecipeTp) {
        this.mRecipeTp = mRecipeTp;
    }

    public RecipeTp getmRecipeTp() {
        return mRecipeTp;
    }

    public void setmRecipeTp(RecipeTp mRecipeTp) {
        this.mRecipeTp = mRecipeTp;
    }
}
