/*
 * A dialog that edits one medicine line, held as a private AdviceCommom that is either a copy of
 * an existing line or built from a catalogue medicine. On creation it fills the text fields from
 * the line and asks VersionPresenter for the dosage dictionary. The three spinners are filled only
 * when that answer arrives, and confirm does nothing until then. confirm checks dose and total,
 * writes the form into the line, and derives a CommMedReqParam from it. Then, depending on the
 * mode, it either saves through MedicinePresenter or posts an event. The page and progress methods
 * of both view contracts are empty.
 */
package com.galnelor.doc.ui.dialogfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.entity.event.MedChangeEvent;
import com.galnelor.doc.entity.event.MedSelectEvent;
import com.galnelor.doc.entity.request.CommMedReqParam;
import com.galnelor.doc.entity.response.AdviceCommom;
import com.galnelor.doc.entity.response.DictRespEntity;
import com.galnelor.doc.entity.response.MedItemList;
import com.galnelor.doc.entity.response.MedicineCommon;
import com.galnelor.doc.entity.response.VersionRespEntity;
import com.galnelor.doc.interfaces.contract.MedicineContract;
import com.galnelor.doc.interfaces.contract.VersionContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.MedicinePresenter;
import com.galnelor.doc.presenter.VersionPresenter;
import com.galnelor.doc.util.EventBusUtils;
import com.galnelor.doc.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The form for one medicine line: dose amount and unit, frequency, route (chosen from the server's
 * dosage dictionary), total amount in packs, usage note. Confirm by mode: "Medicine" saves it as a
 * common medicine (MedChangeEvent tag 2), "ADD" sends MedSelectEvent, "MODIFY_TEMPLATE" sends
 * MedChangeEvent tag 2, "COPY" MedChangeEvent tag 3.
 */
public class MedSelectDialogFragment extends DialogFragment implements VersionContract.View, MedicineContract.View {

    private String mMode;
    /**
     * The working line the form edits. When a model was given it is a copy, never the caller's
     * object, and every event is built from it.
     */
    private AdviceCommom mLine;
    /**
     * Null until getDictInfoSuccess runs, and confirm returns early while it is null. Spinner
     * positions index into its three lists.
     */
    private DictRespEntity mDict;
    private EditText mEtDose, mEtTotal, mEtNote;
    private Spinner mSpDoseUnit, mSpFreq, mSpRoute;
    private VersionPresenter mVersionPresenter;
    private MedicinePresenter mMedicinePresenter;
    /**
     * Set by confirm and read again by addCommMedSuccess, which runs later and builds its event
     * from the same request.
     */
    private CommMedReqParam mParam;

    /**
     * model: the line to start from; else med: the catalogue medicine of a new line.
     */
    public static MedSelectDialogFragment newInstance(String mode, AdviceCommom model, MedicineCommon med) {
        // Both model and med go into the arguments, even when null, so onCreateView can choose
        // between them from the arguments alone.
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
        mMode = args.getString("mode");
        // When model is null, med must be present, because fromCatalogue reads it without a null
        // check.
        AdviceCommom model = (AdviceCommom) args.getSerializable("model");
        // A copy: the caller's row changes only through the event it receives.
        mLine = model != null ? new Gson().fromJson(new Gson().toJson(model), AdviceCommom.class)
                : fromCatalogue((MedicineCommon) args.getSerializable("med"));
        View root = inflater.inflate(R.layout.dialog_med_select, container, false);
        ((TextView) root.findViewById(R.id.tv_med_name)).setText(StringUtils.strSafe(mLine.getItemName())
                + "  " + StringUtils.strSafe(mLine.getItemSpec()));
        mEtDose = root.findViewById(R.id.et_dose_amount);
        mEtTotal = root.findViewById(R.id.et_total_amount);
        mEtNote = root.findViewById(R.id.et_note);
        mSpDoseUnit = root.findViewById(R.id.sp_dose_unit);
        mSpFreq = root.findViewById(R.id.sp_freq);
        mSpRoute = root.findViewById(R.id.sp_route);
        ((TextView) root.findViewById(R.id.tv_total_unit)).setText(mLine.getTotalUnitName());
        mEtDose.setText(mLine.getDoseAmount());
        mEtTotal.setText(mLine.getTotalAmount());
        // The note field shows specialRouteName, and confirm writes the edited note back into the
        // same field.
        mEtNote.setText(mLine.getSpecialRouteName());
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        mVersionPresenter = new VersionPresenter(this);
        mMedicinePresenter = new MedicinePresenter(this);
        // The spinners stay empty until this answer arrives in getDictInfoSuccess.
        mVersionPresenter.getDictInfo();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then. The dialog spans the full
        // width and wraps its height.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        // Both presenters are detached before the fragment's views go away.
        mVersionPresenter.detachView();
        mMedicinePresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Builds a new line from a catalogue medicine. It copies the id, code, name, spec, maker, dose
     * type, price, picture and dose unit id, and the pack unit becomes the total unit. Dose
     * amount, frequency and route are not set here; confirm sets them.
     */
    private static AdviceCommom fromCatalogue(MedicineCommon med) {
        AdviceCommom line = new AdviceCommom();
        line.setItemFlow(med.getMedFlow());
        line.setItemCode(med.getMedCode());
        line.setItemName(med.getMedName());
        line.setItemSpec(med.getMedSpec());
        line.setFactoryName(med.getManufacturer());
        line.setDoseTypeName(med.getDoseTypeName());
        line.setMedPackPrice(med.getMedPackPrice());
        line.setImgUrl(med.getImgUrl());
        line.setDoseUnitId(med.getDoseUnitId());
        line.setTotalUnitId(med.getPackUnitId());
        line.setTotalUnitName(med.getPackUnitName());
        return line;
    }

    @Override
    public void getDictInfoSuccess(DictRespEntity dict) {
        // The dictionary is kept so confirm can map spinner positions back to items. Each spinner
        // starts on the line's current id.
        mDict = dict;
        fill(mSpDoseUnit, dict.getDoseUnitList(), mLine.getDoseUnitId());
        fill(mSpFreq, dict.getFreqList(), mLine.getAdviceFreqId());
        fill(mSpRoute, dict.getRouteList(), mLine.getDosingRouteId());
    }

    /**
     * The entry whose id is selectedId starts selected, else the first.
     */
    private void fill(Spinner spinner, List<DictRespEntity.DictItem> items, String selectedId) {
        List<String> names = new ArrayList<>();
        int selected = 0;
        // If several entries share the id, the last one wins; if none matches, position 0 stays
        // selected. Example: ids a, b, c with selectedId b selects position 1.
        for (int i = 0; i < items.size(); i++) {
            names.add(items.get(i).getDictName());
            if (StringUtils.equals(items.get(i).getDictId(), selectedId)) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selected);
    }

    private void confirm() {
        String dose = StringUtils.getEditText(mEtDose);
        String total = StringUtils.getEditText(mEtTotal);
        // Dose and total are checked only for being non-empty; their format is not checked here.
        if (StringUtils.isEmpty(dose) || StringUtils.isEmpty(total)) {
            Toast.makeText(getContext(), "请输入单次用量和总量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mDict == null) {
            // the choices have not arrived yet
            return;
        }
        // Each spinner was filled from the same list it is read from here, so position i maps back
        // to item i.
        DictRespEntity.DictItem unit = mDict.getDoseUnitList().get(mSpDoseUnit.getSelectedItemPosition());
        DictRespEntity.DictItem freq = mDict.getFreqList().get(mSpFreq.getSelectedItemPosition());
        DictRespEntity.DictItem route = mDict.getRouteList().get(mSpRoute.getSelectedItemPosition());
        // The form is written into the line only now, so cancelling leaves the line as it was.
        mLine.setDoseAmount(dose);
        mLine.setDoseUnitId(unit.getDictId());
        mLine.setDoseUnitName(unit.getDictName());
        mLine.setAdviceFreqId(freq.getDictId());
        mLine.setAdviceFreqName(freq.getDictName());
        mLine.setDosingRouteId(route.getDictId());
        mLine.setDosingRouteName(route.getDictName());
        mLine.setTotalAmount(total);
        mLine.setSpecialRouteName(StringUtils.getEditText(mEtNote));
        // the request's dose fields have the line's names
        mParam = new Gson().fromJson(new Gson().toJson(mLine), CommMedReqParam.class);
        // The doctor id and medFlow are set after the Gson copy, so they override whatever the
        // copy put in those fields.
        mParam.setDoctorFlow(AccountManager.getInstance().getDocFlow(getContext()));
        mParam.setMedFlow(mLine.getItemFlow());
        // One MedItemList wraps the finished line for the events below.
        MedItemList item = new MedItemList(mLine);
        switch (mMode) {
            case "Medicine":
                // the event follows the server's answer (addCommMedSuccess)
                mMedicinePresenter.addCommMed(mParam);
                // Returns instead of breaking, so the dismiss below does not run;
                // addCommMedSuccess closes the dialog instead.
                return;
            case "ADD":
                // Event code 65288 carries only the line.
                EventBusUtils.sendEvent(new BaseEvent<>(65288, new MedSelectEvent(item)));
                break;
            case "MODIFY_TEMPLATE":
                // MODIFY_TEMPLATE and COPY share event code 1044498 and differ only in the
                // MedChangeEvent tag, 2 or 3. Both carry the request and the line.
                EventBusUtils.sendEvent(new BaseEvent<>(1044498, new MedChangeEvent(2, mParam, item)));
                break;
            case "COPY":
                EventBusUtils.sendEvent(new BaseEvent<>(1044498, new MedChangeEvent(3, mParam, item)));
                break;
            // An unknown mode sends nothing but still closes the dialog.
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void addCommMedSuccess() {
        Toast.makeText(getContext(), "已加入常用药品", Toast.LENGTH_SHORT).show();
        EventBusUtils.sendEvent(new BaseEvent<>(1044498, new MedChangeEvent(2, mParam, new MedItemList(mLine))));
        dismiss();
    }

    @Override
    public void showUpdateDialog(VersionRespEntity resp) {
    }

    /**
     * This and the following page and progress methods are empty, so presenter calls to them
     * change nothing on screen.
     */
    @Override
    public void showEmptyPage() {
    }

    @Override
    public void showLoadingPage() {
    }

    @Override
    public void showSucessPage() {
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void showNetWorkErrorPage() {
    }

    @Override
    public void showProgress(String msg) {
    }

    @Override
    public void dismissProgress() {
    }
}
