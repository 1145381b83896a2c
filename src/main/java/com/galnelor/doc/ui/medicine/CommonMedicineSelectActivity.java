/*
 * Reuses the common medicine list for picking. It keeps the parent's list setup, refresh and page
 * callbacks, but uses the search-result layout, adds an item click and handles events its own way.
 * The screen closes once a medicine is added from the search (code 65288) or copied (code 1044498,
 * tag 3). The empty and success pages only switch the state layout and leave the list and empty
 * layout alone.
 */
package com.galnelor.doc.ui.medicine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.entity.event.MedChangeEvent;
import com.galnelor.doc.interfaces.OnItemClickListener;
import com.galnelor.doc.ui.dialogfragment.MedSelectDialogFragment;

/**
 * 选择常用药品 for a template: the common medicine list; a tap copies one in ("COPY" dialog), the
 * input box opens the search.
 */
public class CommonMedicineSelectActivity extends CommonMedicineActivity implements OnItemClickListener {

    EditText etContent;
    TextView tvBtnSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medicine_search_result;
    }

    @Override
    public void initView() {
        // 输入框只作为进入搜索页的入口
        etContent.setFocusable(false);
        // The search button is hidden because searching happens on the screen opened from the
        // input box.
        tvBtnSearch.setVisibility(View.INVISIBLE);
        // Only the parent's list setup is reused; the parent's title text and right button are not
        // set on this layout.
        initList();
    }

    @Override
    public void initListener() {
        // The parent's refresh and retry listeners stay; the adapter created in initList also gets
        // the item click.
        super.initListener();
        mDataAdapter.setOnMyItemClickListener(this);
    }

    /**
     * super is not called, so the parent's refresh on a tag-2 collect event does not happen on
     * this screen.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        // 65288: a searched medicine was added; tag 3: a common one was copied
        if (event.getCode() == 65288
                || event.getCode() == 1044498 && ((MedChangeEvent) event.getData()).getmTag() == 3) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.et_content:
                // Opens the search in add mode; an addition there comes back as code 65288 and
                // closes this screen.
                MedicineSearchActivity.launch(this, MedicineSearchActivity.MED_ADD);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, int tag) {
        // position indexes the adapter's current data list, so the row is read at tap time.
        MedSelectDialogFragment.newInstance("COPY", mDataAdapter.getDataList().get(position).getMedItemModel(), null)
                .show(getSupportFragmentManager(), MedSelectDialogFragment.class.getSimpleName());
    }

    @Override
    public void showEmptyPage() {
        sll.showEmpty();
    }

    @Override
    public void showSucessPage() {
        sll.showSuccess();
    }
}
