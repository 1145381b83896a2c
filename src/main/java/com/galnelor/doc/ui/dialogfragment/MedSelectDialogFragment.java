package com.galnelor.doc.ui.dialogfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnelor.doc.R;
import com.galnelor.doc.entity.response.AdviceCommom;
import com.galnelor.doc.entity.response.MedicineCommon;

/**
 * The form for one medicine line. mode: "Medicine" (collect), "ADD", "MODIFY_TEMPLATE" or "COPY".
 */
public class MedSelectDialogFragment extends DialogFragment {

    private String mMode;
    private AdviceCommom mModel;
    private MedicineCommon mMed;

    public static MedSelectDialogFragment newInstance(String mode, AdviceCommom model, MedicineCommon med) {
        MedSelectDialogFragment fragment = new MedSelectDialogFragment();
        Bundle args = new Bundle();
        args.putString("mode", mode);
        args.putSerializable("model", model);
        args.putSerializable("med", med);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mMode = args.getString("mode");
            mModel = (AdviceCommom) args.getSerializable("model");
            mMed = (MedicineCommon) args.getSerializable("med");
        }
        return inflater.inflate(R.layout.dialog_med_select, container, false);
    }
}
