package com.galnelor.doc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnelor.doc.R;

/**
 * One page of MedicineSelectActivty: the doctor's common medicines ("Commom") or this patient's
 * earlier medicines ("Patient").
 */
public class MedicineSelectFragment extends Fragment {

    private String mType;
    private String mPatientLinkFlow;
    private RecyclerView mRv;

    public static MedicineSelectFragment newInstance(String type, String patientLinkFlow) {
        MedicineSelectFragment fragment = new MedicineSelectFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("patientLinkFlow", patientLinkFlow);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_medicine_select, container, false);
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getString("type");
            mPatientLinkFlow = args.getString("patientLinkFlow");
        }
        mRv = root.findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        return root;
    }
}
