/*
 * Lists the summaries of one consultation (questionFlow) and adds new ones through
 * SummaryPresenter. initView reads the ids, presets today's date and attaches an inline adapter
 * that reads mList directly. initData fetches the list, and getSummaryListSuccess replaces mList's
 * contents and notifies the adapter. The add form in clHead is revealed by tv_add. After
 * addSummarySuccess it is cleared and hidden, and the list is fetched again.
 */
package com.galnelor.doc.ui.summary;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseMvpActivity;
import com.galnelor.doc.entity.response.Summary;
import com.galnelor.doc.interfaces.contract.SummaryContract;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.presenter.SummaryPresenter;
import com.galnelor.doc.util.PickerUtils;
import com.galnelor.doc.widget.EditTextCountView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 问诊小结: the consultation's summaries (newest first) and a form to add one.
 */
public class SummaryListActivity extends BaseMvpActivity<SummaryPresenter> implements SummaryContract.View {

    TextView tvTitle;
    TextView tvAdd;
    ImageView ivE;
    TextView tvDate;
    TextView tvBtnAdd;
    EditTextCountView etContent;
    RecyclerView rv;
    ConstraintLayout clHead;

    private String mQuestionFlow;
    private String mDocFlow;
    /**
     * The adapter reads this list directly. Only its contents ever change, so the adapter never
     * needs a new list.
     */
    private final List<Summary> mList = new ArrayList<>();

    public static void launch(Context context, String questionFlow) {
        context.startActivity(new Intent(context, SummaryListActivity.class).putExtra("questionFlow", questionFlow));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_summary_list;
    }

    @Override
    public SummaryPresenter initPresenter() {
        return new SummaryPresenter(this);
    }

    @Override
    public void initView() {
        mQuestionFlow = getIntent().getStringExtra("questionFlow");
        mDocFlow = AccountManager.getInstance().getDocFlow(this);
        tvTitle.setText("问诊小结");
        // Today's date is preset. tvDate's text is both the picker's starting value and the date
        // sent with addSummary, so it must keep this pattern.
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass. simple_list_item_2
                // supplies text1 for the date and text2 for the content.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(mList.get(position).getSummaryDate());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(mList.get(position).getContent());
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
    }

    @Override
    public void initData() {
        // Also used as the reload after a summary is added.
        mPresenter.getSummaryList(mDocFlow, mQuestionFlow);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_add:
                clHead.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_date:
                // The picked date is written straight back into tvDate.
                PickerUtils.selectDate(this, tvDate.getText().toString(), tvDate::setText);
                break;
            case R.id.tv_btn_add:
                // The request sends the form's current date text and content; nothing is checked
                // here first.
                mPresenter.addSummary(mDocFlow, mQuestionFlow, tvDate.getText().toString(), etContent.getText());
                break;
            default:
                break;
        }
    }

    @Override
    public void getSummaryListSuccess(List<Summary> list) {
        // Clearing and refilling keeps the same list instance the adapter is reading.
        mList.clear();
        mList.addAll(list);
        rv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void addSummarySuccess() {
        etContent.setEtText("");
        clHead.setVisibility(View.GONE);
        // The list is fetched again rather than inserting the new summary locally, so the order
        // comes from the server.
        initData();
    }
}
