/*
 * Groups three lists of id and name entries, for dose units, frequencies and routes, all of the
 * nested DictItem type. Each list is returned as stored, so a caller gets null for a list that was
 * never set.
 */
package com.galnelor.doc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getDictInfo: the dosage dictionary the medicine dialog chooses from.
 */
public class DictRespEntity implements Serializable {
    /**
     * Returned by reference, so a caller that edits the returned list changes this object's list
     * as well.
     */
    private List<DictItem> doseUnitList;
    private List<DictItem> freqList;
    private List<DictItem> routeList;

    public List<DictItem> getDoseUnitList() {
        return doseUnitList;
    }

    public void setDoseUnitList(List<DictItem> doseUnitList) {
        this.doseUnitList = doseUnitList;
    }

    public List<DictItem> getFreqList() {
        return freqList;
    }

    public void setFreqList(List<DictItem> freqList) {
        this.freqList = freqList;
    }

    public List<DictItem> getRouteList() {
        return routeList;
    }

    public void setRouteList(List<DictItem> routeList) {
        this.routeList = routeList;
    }

    /**
     * One dictionary entry, e.g. a dose unit or a frequency.
     */
    public static class DictItem implements Serializable {
        /**
         * The id and the name are separate strings, and nothing in this class ties one to the
         * other.
         */
        private String dictId;
        private String dictName;

        public String getDictId() {
            return dictId;
        }

        public void setDictId(String dictId) {
            this.dictId = dictId;
        }

        public String getDictName() {
            return dictName;
        }

        public void setDictName(String dictName) {
            this.dictName = dictName;
        }
    }
}
