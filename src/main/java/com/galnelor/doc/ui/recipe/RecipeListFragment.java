/*
 * A paged list of RecipeTp rows; the tag passed to newInstance decides both where the rows come
 * from and what a tap does. initView builds a RowAdapter bound by bindRow and gives it a loader
 * that calls either getPatientRecipeList or getRecipeTpList with the current key, ten rows per
 * page. onRefresh starts the first load. getRecipeTpListSuccess filters each page before handing
 * it to the adapter. search and the 65289 event both restart paging from the first page.
 */
package com.galnelor.doc.ui.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.adapter.RowAdapter;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.base.BaseMvpFragment;
import com.galnelor.doc.entity.event.RecipeTpSelectEvent;
import com.galnelor.doc.entity.response.RecipeTp;
import com.galnelor.doc.entity.response.RecipeTpListRespEntity;
import com.galnelor.doc.interfaces.contract.RecipeTpContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.RecipeTpPresenter;
import com.galnelor.doc.util.EventBusUtils;
import com.galnelor.doc.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The doctor's templates (RecipeTpActivity, first tab of RecipeSelectActivity) or a patient's earlier
 * recipes (second tab), to manage or to import.
 */
public class RecipeListFragment extends BaseMvpFragment<RecipeTpContract.Presenter> implements RecipeTpContract.View {
    /**
     * tag: 0 manages the templates, 1 and 2 pick a template, PATIENT picks an earlier recipe.
     */
    static final int PATIENT = 3;

    private int mTag;
    private String mDocFlow;
    private String mPatientLinkFlow;
    private String mExcludeFlow;
    /**
     * Stays empty until search sets it; each page request sends whatever value it holds at that
     * moment.
     */
    private String mKey = "";
    private RowAdapter<RecipeTp> mAdapter;
    private TextView mTvEmpty;

    /**
     * excludeFlow: a template left out (the one being edited).
     */
    static RecipeListFragment newInstance(int tag, String patientLinkFlow, String excludeFlow) {
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        args.putString("patientLinkFlow", patientLinkFlow);
        args.putString("excludeFlow", excludeFlow);
        RecipeListFragment fragment = new RecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecipeTpContract.Presenter initPresenter() {
        return new RecipeTpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_paged_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Only a fragment built by newInstance has these arguments; without them getArguments
        // returns null and this line fails.
        mTag = args.getInt("tag");
        mPatientLinkFlow = args.getString("patientLinkFlow");
        mExcludeFlow = args.getString("excludeFlow");
        mDocFlow = AccountManager.getInstance().getDocFlow(getContext());
        mTvEmpty = getView().findViewById(R.id.tv_empty);
        mAdapter = new RowAdapter<>(R.layout.item_recipe_tp, this::bindRow);
        // The pageIndex and tag given to the loader come back with the response, so the adapter
        // knows which request a page answers.
        mAdapter.page(getView().findViewById(R.id.swip), getView().findViewById(R.id.lurv), (pageIndex, tag) -> {
            if (mTag == PATIENT) {
                mPresenter.getPatientRecipeList(mDocFlow, mPatientLinkFlow, mKey, pageIndex, 10, tag);
            } else {
                mPresenter.getRecipeTpList(mDocFlow, mKey, pageIndex, 10, tag);
            }
        });
        // Makes the first request as soon as the view is ready.
        mAdapter.onRefresh();
    }

    void search(String key) {
        mKey = key;
        // search can be called before initView, for example on a tab the pager has not created
        // yet. The key is then only stored, and the first load uses it.
        if (mAdapter != null) {
            mAdapter.onRefresh();
        }
    }

    private void bindRow(View row, RecipeTp tp, int position) {
        // A template without a medicine list counts as zero, which shows as "药品0种".
        int count = tp.getMedItemList() == null ? 0 : tp.getMedItemList().size();
        ((TextView) row.findViewById(R.id.tv_item_tp_title)).setText(tp.getTemplateTitle());
        ((TextView) row.findViewById(R.id.tv_item_tp_desc)).setText("诊断：" + StringUtils.strSafe(tp.getZd()) + "    药品" + count + "种");
        View copy = row.findViewById(R.id.tv_item_tp_copy);
        // The copy action appears only in manage mode (tag 0).
        copy.setVisibility(mTag == 0 ? View.VISIBLE : View.GONE);
        copy.setOnClickListener(v -> RecipeTpDetailActivity.launch(getContext(), RecipeTpDetailActivity.COPY, tp.getTemplateTitle(), "", "", tp, null, false, 0));
        row.setOnClickListener(v -> {
            // In manage mode a tap opens the template for editing. In every other mode the
            // selection is posted and the host activity closes, which ends the whole import
            // screen.
            if (mTag == 0) {
                RecipeTpDetailActivity.launch(getContext(), RecipeTpDetailActivity.MODIFY_TEMPLATE, tp.getTemplateTitle(), "", "", tp, null, false, 0);
            } else {
                EventBusUtils.sendEvent(new BaseEvent<>(65296, new RecipeTpSelectEvent(tp)));
                getActivity().finish();
            }
        });
    }

    @Override
    public void getRecipeTpListSuccess(RecipeTpListRespEntity entity, int tag) {
        List<RecipeTp> list = new ArrayList<>();
        for (RecipeTp tp : entity.getRecipeTpList()) {
            // Filtering happens per page, so a page can arrive one row short of ten. isLastPage is
            // judged from entity.getPageCount, not the filtered size, so dropping a row does not
            // stop paging early.
            if (!StringUtils.equals(tp.getTemplateFlow(), mExcludeFlow)) {
                list.add(tp);
            }
        }
        mAdapter.setPage(list, tag, mAdapter.isLastPage(tag, entity.getPageCount()));
        // The check runs on the adapter's accumulated data, not on this page, so an empty later
        // page does not show the empty view.
        mTvEmpty.setVisibility(mAdapter.data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshComplete() {
        // Stops the refresh or load-more indicator once a request has ended.
        mAdapter.stopLoading();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // a template was added, changed or deleted
        if (event.getCode() == 65289) {
            mAdapter.onRefresh();
        }
    }
}
