/*
 * Binds CorrectActivity's title, back button, four option check boxes, text field, counter, submit
 * button and content layout into its fields. It also sends clicks on the back button, the check
 * boxes and the submit button to the activity's onClick. The one-argument constructor searches the
 * window's decor view, and the other accepts any root. A missing id or a wrong widget type throws
 * while the binding is being built. The six clickable views are kept here so unbind can detach
 * their listeners, and a second unbind throws.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbelio.androidapp.R;

public class CorrectActivity_ViewBinding implements Unbinder {
  private CorrectActivity target;

  /**
   * Each of these six fields pairs with one listener set in the constructor and removed in unbind.
   */
  private View btnDatikaBackView;
  private View ckbOption1View;
  private View ckbOption2View;
  private View ckbOption3View;
  private View ckbOption4View;
  private View tvCorrectTijiaoView;

  @UiThread
  public CorrectActivity_ViewBinding(CorrectActivity target) {
    // With the decor view as the root, every id must be inside the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectActivity_ViewBinding(final CorrectActivity target, View source) {
    this.target = target;

    View view;
    // The title has no listener, so it is found and cast in one call.
    target.tv_datika_title = Utils.findRequiredViewAsType(source, R.id.tv_datika_title, "field 'tv_datika_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_datika_back, "field 'btn_datika_back' and method 'onClick'");
    target.btn_datika_back = Utils.castView(view, R.id.btn_datika_back, "field 'btn_datika_back'", ImageView.class);
    btnDatikaBackView = view;
    // The debounced listener drops repeat taps until the main thread has handled the first, so
    // back finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check boxes get a listener too. A CheckBox toggles itself before its click listener
    // runs, and a debounced second tap still toggles the box even though onClick is skipped.
    view = Utils.findRequiredView(source, R.id.ckb_option1, "field 'ckb_option1' and method 'onClick'");
    target.ckb_option1 = Utils.castView(view, R.id.ckb_option1, "field 'ckb_option1'", CheckBox.class);
    ckbOption1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option2, "field 'ckb_option2' and method 'onClick'");
    target.ckb_option2 = Utils.castView(view, R.id.ckb_option2, "field 'ckb_option2'", CheckBox.class);
    ckbOption2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option3, "field 'ckb_option3' and method 'onClick'");
    target.ckb_option3 = Utils.castView(view, R.id.ckb_option3, "field 'ckb_option3'", CheckBox.class);
    ckbOption3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ckb_option4, "field 'ckb_option4' and method 'onClick'");
    target.ckb_option4 = Utils.castView(view, R.id.ckb_option4, "field 'ckb_option4'", CheckBox.class);
    ckbOption4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_correct_content = Utils.findRequiredViewAsType(source, R.id.et_correct_content, "field 'et_correct_content'", EditText.class);
    // The field name differs from the id: tv_num is bound to R.id.tv_input_num.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao' and method 'onClick'");
    target.tv_correct_tijiao = Utils.castView(view, R.id.tv_correct_tijiao, "field 'tv_correct_tijiao'", TextView.class);
    tvCorrectTijiaoView = view;
    // Debouncing the submit button keeps a fast double tap from sending the report twice through
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectActivity target = this.target;
    // Clearing target first makes any later unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object stays alive.
    target.tv_datika_title = null;
    target.btn_datika_back = null;
    target.ckb_option1 = null;
    target.ckb_option2 = null;
    target.ckb_option3 = null;
    target.ckb_option4 = null;
    target.et_correct_content = null;
    target.tv_num = null;
    target.tv_correct_tijiao = null;
    target.rl_content = null;

    // Removing the listeners drops each view's reference to the activity through the anonymous
    // listener.
    btnDatikaBackView.setOnClickListener(null);
    btnDatikaBackView = null;
    ckbOption1View.setOnClickListener(null);
    ckbOption1View = null;
    ckbOption2View.setOnClickListener(null);
    ckbOption2View = null;
    ckbOption3View.setOnClickListener(null);
    ckbOption3View = null;
    ckbOption4View.setOnClickListener(null);
    ckbOption4View = null;
    tvCorrectTijiaoView.setOnClickListener(null);
    tvCorrectTijiaoView = null;
  }
}
