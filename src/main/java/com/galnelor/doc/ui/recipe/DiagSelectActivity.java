/*
 * Searches the diagnosis catalogue page by page and keeps a selection that lasts across searches,
 * starting from the entries passed to launch. mSelected drives everything: rows draw their
 * checkbox from it, a row tap toggles its entry, the detail dialog removes entries, and commit
 * posts a copy of it. Entries match by getDiagId rather than by object, so a result row counts as
 * picked when an earlier pick has the same id. showCount refreshes both the counter and the list
 * after each change.
 */
package com.galnelor.doc.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.doc.R;
import com.galnelor.doc.adapter.RowAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.ZD;
import com.galnelor.doc.interfaces.contract.RecipeDictContract;
import com.galnelor.doc.presenter.RecipeDictPresenter;
import com.galnelor.doc.util.EventBusUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择诊断: search the diagnosis catalogue and pick several; commit sends them (event 1044515).
 */
public class DiagSelectActivity extends BaseMvpActivity<RecipeDictContract.Presenter> implements RecipeDictContract.View {
    /**
     * Page length asked of the presenter; a page shorter than this marks the end of the results.
     */
    private static final int PAGE_SIZE = 20;

    TextView tvTitle;
    TextView tvTypeId;
    TextView tvTypeIdLable;
    TextView tvIdLable;
    TextView tvTypeNameLable;
    LuRecyclerView lurv;
    SwipeRefreshLayout swip;
    TextView tvSelectCount;
    TextView tvBtnDetail;
    TextView tvBtnSearch;
    TextView tvBtnCommit;
    ClearEditText et;
    TextView tvEmpty;

    /**
     * Kept in the order picked; the detail dialog lists entries in this order.
     */
    private final ArrayList<ZD> mSelected = new ArrayList<>();
    private RowAdapter<ZD> mAdapter;

    /**
     * The picked diagnoses travel as an ArrayList under "zds".
     */
    public static void launch(Context context, List<ZD> selected) {
        Intent intent = new Intent(context, DiagSelectActivity.class);
        // A new ArrayList is sent as a Serializable extra, and a null selection becomes an empty
        // list, so initView always finds one.
        ArrayList<ZD> zds = new ArrayList<>();
        if (selected != null) {
            zds.addAll(selected);
        }
        intent.putExtra("zds", zds);
        context.startActivity(intent);
    }

    @Override
    public RecipeDictContract.Presenter initPresenter() {
        return new RecipeDictPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diag_select;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        tvTitle.setText("选择诊断");
        tvTypeId.setText("西医诊断、中医证候");
        // Loads the selection passed in by launch before the first row is bound.
        mSelected.addAll((ArrayList<ZD>) getIntent().getSerializableExtra("zds"));
        mAdapter = new RowAdapter<>(R.layout.item_diag, (row, zd, position) -> {
            ((TextView) row.findViewById(R.id.tv_item_diag_type)).setText(zd.getDiagTypeName());
            ((TextView) row.findViewById(R.id.tv_item_diag_id)).setText(zd.getDiagId());
            ((TextView) row.findViewById(R.id.tv_item_diag_name)).setText(zd.getDiagName());
            ((CheckBox) row.findViewById(R.id.cb_item_diag)).setChecked(indexOf(zd) >= 0);
            // The whole row toggles the pick; the checkbox only mirrors mSelected and is redrawn
            // by showCount.
            row.setOnClickListener(v -> {
                // Looked up by id on each tap, so a pick made in an earlier search is removed even
                // when this row is a different object.
                int i = indexOf(zd);
                if (i >= 0) {
                    mSelected.remove(i);
                } else {
                    mSelected.add(zd);
                }
                showCount();
            });
        });
        // The search box is read at each load, so paging after a new search uses the new text; tag
        // is handed through to searchDiagSuccess.
        mAdapter.page(swip, lurv, (pageIndex, tag) -> mPresenter.searchDiag(StringUtils.getEditText(et), pageIndex, PAGE_SIZE, tag));
        // Called before the first load so the counter shows the passed-in count at once.
        showCount();
        mAdapter.onRefresh();
    }

    private int indexOf(ZD zd) {
        for (int i = 0; i < mSelected.size(); i++) {
            // Returns the first index with an equal id, or -1 if none, so a second tap on a row
            // removes what the first added.
            if (StringUtils.equals(mSelected.get(i).getDiagId(), zd.getDiagId())) {
                return i;
            }
        }
        return -1;
    }

    private void showCount() {
        tvSelectCount.setText("已选 " + mSelected.size() + " 项");
        // The whole list is redrawn because any visible row's checkbox may have changed, for
        // example after a removal in the detail dialog.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void searchDiagSuccess(List<ZD> list, int tag) {
        // Example: with PAGE_SIZE 20, a page of 20 may have more after it, while a page of 7 is
        // the last.
        mAdapter.setPage(list, tag, list.size() < PAGE_SIZE);
        // Uses the adapter's data after the page is applied, not the page alone.
        tvEmpty.setVisibility(mAdapter.data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorPage() {
        mAdapter.stopLoading();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_btn_search:
                // The keyboard is hidden, then the list reloads with the typed text.
                hideKeyboard(et);
                mAdapter.onRefresh();
                break;
            case R.id.tv_btn_detail: {
                // names follows mSelected's order, so the dialog's which index is also the index
                // to remove.
                String[] names = new String[mSelected.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = mSelected.get(i).getDiagName();
                }
                new AlertDialog.Builder(this)
                        .setTitle(names.length == 0 ? "尚未选择诊断" : "已选诊断（点击移除）")
                        .setItems(names, (dialog, which) -> {
                            // Tapping an item also closes the dialog, so each removal needs the
                            // dialog opened again.
                            mSelected.remove(which);
                            showCount();
                        })
                        .setPositiveButton("确定", null)
                        .show();
                break;
            }
            case R.id.tv_btn_commit:
                // A copy is posted so later changes to mSelected cannot reach the receiver.
                EventBusUtils.sendEvent(new BaseEvent<>(1044515, new ArrayList<>(mSelected)));
                finish();
                break;
            default:
                break;
        }
    }
}
