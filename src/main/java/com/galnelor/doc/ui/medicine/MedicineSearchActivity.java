/*
 * Shows the current doc flow's recent search terms as tappable chips and starts a medicine search
 * from typed or tapped text. initData reads the tag extra and opens the history DAO, and onStart
 * rebuilds the chips from that DAO. Every search, whether from the button or a chip, opens
 * MedicineSearchResultActivity with the same tag. Typed searches are written to history first. The
 * delete button empties the history for mDocFlow after confirmation and rebuilds the chips, and
 * two event-bus codes close the screen.
 */
package com.galnelor.doc.ui.medicine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnelor.doc.R;
import com.galnelor.doc.base.BaseActivity;
import com.galnelor.doc.base.BaseEvent;
import com.galnelor.doc.db.SearchHistoryDao;
import com.galnelor.doc.entity.event.MedChangeEvent;
import com.galnelor.doc.manager.AccountManager;
import com.galnelor.doc.util.CollectionUtils;
import com.galnelor.doc.util.ResUtils;
import com.galnelor.doc.util.StringUtils;
import com.galnelor.doc.widget.FlowLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

public class MedicineSearchActivity extends BaseActivity {

  public NBSTraceUnit _nbs_trace;

  /**
   * Assigned by MedicineSearchActivity_ViewBinding rather than in this class.
   */
  EditText etContent;
  FlowLayout viewFlow;

  private SearchHistoryDao mSearchHistoryDao;
  /**
   * The terms shown as chips; this list is reassigned on every onStart, and the chip listeners
   * read it by index when tapped.
   */
  private List<String> mAllLists;

  @Tag
  private int mTag;

  public static final int MED_COLLECT = 1;
  public static final int MED_ADD = 2;

  /**
   * Memberless marker used on tag parameters and fields; MED_COLLECT and MED_ADD are the values
   * declared beside it.
   */
  public @interface Tag {}

  @Override
  public int getLayoutId() {
    return R.layout.activity_medicine_search;
  }

  @Override
  public void initView() {

  }

  @Override
  protected void receiveEvent(BaseEvent event) {
    super.receiveEvent(event);
    // The base class handles the event first, and any code not listed here is then ignored. For
    // 1044498 the payload is cast to MedChangeEvent, and the screen closes only when its tag is 3.
    switch (event.getCode()) {
      case 65288:
        finish();
        break;
      case 1044498:
        MedChangeEvent medChangeEvent = (MedChangeEvent) event.getData();
        if (medChangeEvent.getmTag() == 3) {
          finish();
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public void initData() {
    // Reads the value that launch stores under "tag"; it is passed unchanged to every result
    // screen.
    mTag = getIntent().getExtras().getInt("tag");
    mSearchHistoryDao = new SearchHistoryDao(this);
  }

  private String mDocFlow;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(this.getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  protected void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(MedicineSearchActivity.this.getClass().getName());
    super.onStart();

    // The doc flow is read again on each start so that both the history shown and the history
    // deleted match the value AccountManager holds now.
    mDocFlow = AccountManager.getInstance().getDocFlow();

    // Chips are rebuilt from scratch on each start, so chips from an earlier visit or a deletion
    // do not pile up.
    viewFlow.removeAllViews();

    // Shows at most 15 terms for this doc flow.
    mAllLists = mSearchHistoryDao.queryLimit(15, mDocFlow);

    if (CollectionUtils.isEmpty(mAllLists)) {
      // The early return still closes the NBS start measurement, so its begin and end calls stay
      // paired.
      NBSAppInstrumentation.activityStartEndIns();
      return;
    }
    for (int i = 0; i < mAllLists.size(); i++) {
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
      // Chips get 4dp left/right margins and 12dp by 4dp padding, converted to pixels for this
      // screen's density.
      params.setMargins(DisplayUtil.dp2px(this, 4), DisplayUtil.dp2px(this, 0), DisplayUtil.dp2px(this, 4), DisplayUtil.dp2px(this, 0));
      final TextView view = new TextView(this);

      view.setPadding(DisplayUtil.dp2px(this, 12), DisplayUtil.dp2px(this, 4), DisplayUtil.dp2px(this, 12), DisplayUtil.dp2px(this, 4));
      view.setTextColor(getResources().getColor(R.color.color_mid_font));
      view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      view.setGravity(Gravity.CENTER_VERTICAL);
      view.setBackgroundResource(R.drawable.shape_tag_unselect);
      view.setText(mAllLists.get(i));
      viewFlow.addView(view, params);

      // A final copy of the index lets the listener fetch its term from mAllLists at click time.
      // Chips and list are rebuilt together, so index i still matches this chip.
      final int position = i;
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          MedicineSearchResultActivity.launch(MedicineSearchActivity.this, mTag, mAllLists.get(position));
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    }
    NBSAppInstrumentation.activityStartEndIns();
  }

  public static void launch(Context context, @Tag int tag) {
    Intent intent = new Intent(context, MedicineSearchActivity.class);
    intent.putExtra("tag", tag);
    context.startActivity(intent);
  }

  public void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.ibtn_left:
        finish();
        break;
      case R.id.tv_btn_search:
        String content = StringUtils.getEditText(etContent);
        // Empty input shows a toast and returns early, closing the NBS click scope itself because
        // the shared exit at the end is skipped.
        if (StringUtils.isEmpty(content)) {
          toast(ResUtils.getText(R.string.str_input_notnull));
          NBSActionInstrumentation.onClickEventExit();
          return;
        }
        // Only typed searches are saved, under the common-medicine type; tapping a chip runs a
        // term again without inserting it.
        mSearchHistoryDao.insert(content, SearchHistoryDao.SEARCH_TYPE_COM_MED);
        MedicineSearchResultActivity.launch(this, mTag, content);
        break;
      case R.id.ibtn_delete:
        // The dialog cannot be dismissed without choosing. Cancel does nothing; confirm deletes
        // all history for mDocFlow and calls onStart again so the chip area refreshes to empty.
        new AlertDialog.Builder(this).setCancelable(false)
            .setTitle(ResUtils.getText(R.string.str_tip)).setMessage("确定删除历史搜索？")
            .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
            .setPositiveButton(ResUtils.getText(R.string.str_confirm),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    mSearchHistoryDao.deleteByDocFlow(mDocFlow);
                    onStart();
                  }
                }).show();
        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(MedicineSearchActivity.this.getClass().getName());
    super.onStop();

  }

  @Override
  protected void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    super.onRestart();

    NBSAppInstrumentation.activityRestartEndIns();

  }

  @Override
  protected void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    super.onResume();

    NBSAppInstrumentation.activityResumeEndIns();

  }
}
