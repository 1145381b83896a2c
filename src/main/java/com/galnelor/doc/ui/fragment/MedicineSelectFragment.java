/*
 * Shows one list of medicines for the recipe, chosen by the "type" argument. "Patient" loads this
 * patient's earlier medicines by patientLinkFlow; any other value loads the doctor's common list.
 * Both requests go through MedicinePresenter: its results land in mDataAdapter, and its state
 * calls switch mSll between success, empty, error and no-network. Tapping a row opens
 * MedSelectDialogFragment in ADD mode with that row's medicine.
 */
package com.galnelor.doc.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.CommonMedicineDataAdapter;
import com.galnelor.doc.base.BaseMvpFragment;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.interfaces.contract.MedicineContract;
import com.galnelor.doc.presenter.MedicinePresenter;
import com.galnelor.doc.ui.dialogfragment.MedSelectDialogFragment;
import com.galnelor.doc.widget.SpaceItemDecoration;
import com.galnelor.doc.widget.StateLinearLayout;

import java.util.List;

/**
 * One page of MedicineSelectActivty: the doctor's common medicines ("Commom") or this patient's
 * earlier medicines ("Patient"). A tap adds the line to the recipe through the "ADD" dialog.
 */
public class MedicineSelectFragment extends BaseMvpFragment<MedicineContract.Presenter> implements MedicineContract.View,
        OnItemClickListener, StateLinearLayout.onErrorRefreshListener {

    private StateLinearLayout mSll;
    private CommonMedicineDataAdapter mDataAdapter;

    /**
     * The arguments go through a Bundle so the system can recreate the fragment with the same type
     * and patient.
     */
    public static MedicineSelectFragment newInstance(String type, String patientLinkFlow) {
        MedicineSelectFragment fragment = new MedicineSelectFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("patientLinkFlow", patientLinkFlow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medicine_select;
    }

    @Override
    public MedicineContract.Presenter initPresenter() {
        return new MedicinePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This relies on getView() being non-null, so the view must already be inflated when
        // initView runs.
        mSll = getView().findViewById(R.id.sll);
        mSll.setonErrorRefreshListener(this);
        mDataAdapter = new CommonMedicineDataAdapter(getContext());
        mDataAdapter.setOnMyItemClickListener(this);
        RecyclerView rv = getView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 4));
        rv.setAdapter(mDataAdapter);
    }

    @Override
    protected void initData() {
        // The comparison is against the literal "Patient", so a null or misspelled type falls
        // through to the common list.
        if ("Patient".equals(getArguments().getString("type"))) {
            mPresenter.getPatientMedList(getArguments().getString("patientLinkFlow"));
        } else {
            mPresenter.getCommMedList();
        }
    }

    @Override
    public void onItemClick(View view, int position, int tag) {
        // The row's medicine model is handed to the dialog with "ADD" and a null third argument;
        // what happens to the line after that is up to the dialog.
        MedSelectDialogFragment.newInstance("ADD", mDataAdapter.getDataList().get(position).getMedItemModel(), null)
                .show(getFragmentManager(), MedSelectDialogFragment.class.getSimpleName());
    }

    @Override
    public void onErrorRefresh() {
        // A retry repeats whichever request the type argument selects.
        initData();
    }

    @Override
    public void getCommMedListSuccess(List<MedItemList> list) {
        mDataAdapter.setDataList(list);
    }

    @Override
    public void showEmptyPage() {
        mSll.showEmpty();
    }

    @Override
    public void showSucessPage() {
        mSll.showSuccess();
    }

    @Override
    public void showErrorPage() {
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        mSll.showNoNetwork();
    }
}
