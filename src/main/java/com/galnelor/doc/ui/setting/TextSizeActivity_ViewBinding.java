/*
 * Binds TextSizeActivity: it stores the title TextView, the sample TextView and the
 * TextSizeSeekBar in the activity's fields. The back button is wired to onViewClicked through a
 * debouncing listener wrapped in instrumentation calls. unbind may be called only once.
 */
package com.galnelor.doc.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.doc.R;
import com.galnelor.doc.widget.TextSizeSeekBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TextSizeActivity_ViewBinding implements Unbinder {
  private TextSizeActivity target;

  private View view2131296411;

  public TextSizeActivity_ViewBinding(TextSizeActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public TextSizeActivity_ViewBinding(final TextSizeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.mTextSizeSeekBar = Utils.findRequiredViewAsType(source, R.id.text_size_seekbar, "field 'mTextSizeSeekBar'", TextSizeSeekBar.class);
    // Only the back button is made clickable here. Its handler calls onViewClicked with no
    // arguments, unlike SettingActivity's onClick.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    TextSizeActivity target = this.target;
    // Repeated calls throw IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvText = null;
    target.mTextSizeSeekBar = null;

    // Detaching the listener drops the captured target reference held by the view.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
