/*
 * Finds the four views a MyClassRecordFragment layout needs by id and stores them in the
 * fragment's fields. It also sends taps on the default button to the fragment's onClick through a
 * DebouncingOnClickListener. The constructor does all the binding at once, and unbind undoes it by
 * nulling the fields and removing the listener.
 */
package com.lanbelio.androidapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class MyClassRecordFragment_ViewBinding implements Unbinder {
  private MyClassRecordFragment target;

  private View view2131296416;

  @UiThread
  public MyClassRecordFragment_ViewBinding(final MyClassRecordFragment target, View source) {
    this.target = target;

    View view;
    // The recycler field is filled from R.id.live_recyclerview. findRequiredViewAsType throws,
    // naming the field, if that view is missing or is of another class.
    target.record_recyclerview = Utils.findRequiredViewAsType(source, R.id.live_recyclerview, "field 'record_recyclerview'", XRecyclerView.class);
    target.tvDefaultMsg = Utils.findRequiredViewAsType(source, R.id.tv_default_msg, "field 'tvDefaultMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_default, "field 'btnDefault' and method 'onClick'");
    target.btnDefault = Utils.castView(view, R.id.btn_default, "field 'btnDefault'", Button.class);
    // The button is kept here so that unbind removes the listener from this same view instead of
    // looking it up again.
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDefaultTitle = Utils.findRequiredViewAsType(source, R.id.tv_default_title, "field 'tvDefaultTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassRecordFragment target = this.target;
    // target doubles as the bound flag, so a second unbind call throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record_recyclerview = null;
    target.tvDefaultMsg = null;
    target.btnDefault = null;
    target.tvDefaultTitle = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
