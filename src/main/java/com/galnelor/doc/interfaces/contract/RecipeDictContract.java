/*
 * Serves a diagnosis catalogue search paged by index and size, and a list of phrase texts chosen
 * by doctor and type. Views override only the default callbacks they need.
 */
package com.galnelor.doc.interfaces.contract;

import com.galnelor.doc.base.BasePresenter;
import com.galnelor.doc.base.BaseView;
import com.galnelor.doc.entity.response.ZD;

import java.util.List;

/**
 * Description:处方字典contract: diagnosis catalogue and phrases
 */
public interface RecipeDictContract {
    interface View extends BaseView {
        /**
         * tag: 65281 replaces the list, 65282 appends a page.
         */
        default void searchDiagSuccess(List<ZD> list, int tag) {
        }

        default void getChatTpListSuccess(List<String> list) {
        }
    }

    interface Presenter extends BasePresenter {
        /**
         * The tag given here selects the replace-or-append handling described at
         * searchDiagSuccess.
         */
        void searchDiag(String key, int pageIndex, int pageSize, int tag);

        /**
         * This contract does not fix the values of type.
         */
        void getChatTpList(String docFlow, String type);
    }
}
