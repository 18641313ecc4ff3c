/*
 * Finds the title, recycler view and content frame of a MyMockPageActivity by id and stores them
 * in its fields. It also sends back-button taps to the activity's no-argument onClick. The back
 * button is not stored on the activity, only in view2131296404, so that unbind can remove its
 * listener. unbind throws if called a second time.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;

public class MyMockPageActivity_ViewBinding implements Unbinder {
  private MyMockPageActivity target;

  private View view2131296404;

  @UiThread
  public MyMockPageActivity_ViewBinding(MyMockPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMockPageActivity_ViewBinding(final MyMockPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.xRecyclerview = Utils.findRequiredViewAsType(source, R.id.x_recyclerview, "field 'xRecyclerview'", XRecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // The description names only the method because the back button has no matching field. The
    // lookup still throws if the id is missing from the source.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMockPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.xRecyclerview = null;
    target.flContent = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
  }
}
