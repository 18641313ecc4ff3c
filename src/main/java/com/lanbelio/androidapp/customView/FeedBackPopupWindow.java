/*
 * Shows a full-screen, bottom-anchored feedback sheet where the user gives one or two star ratings
 * and up to 200 characters of text, then passes the result to a CommiterListener. The constructor
 * inflates the layout, binds the views through ButterKnife, configures the window and wires the
 * rating and text listeners, in that order. show() must then be called with a Context that is an
 * Activity, since it casts it to reach the decor view. Submit, the close button and the key
 * listener each dismiss the window before calling back, and the FeedBackTapy passed in decides
 * whether the second rating row is shown and read.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ToastUtil;

public class FeedBackPopupWindow extends PopupWindow {
    @BindView(R.id.et_yijian)
    EditText etYijian;
    @BindView(R.id.tv_zishu)
    TextView tvZishu;
    @BindView(R.id.layout_broud)
    LinearLayout layoutBroud;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.rating_grade1)
    RatingBar ratingGrade1;
    @BindView(R.id.rating_grade2)
    RatingBar ratingGrade2;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.layout_grade1)
    LinearLayout layoutGrade1;
    @BindView(R.id.layout_grade2)
    LinearLayout layoutGrade2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private final View contentView;
    private Context mContext;
    Unbinder unbinder;
    private CommiterListener commiterListener;
    /**
     * Set once in the constructor; LiveClass shows and reads the second rating, while any other
     * value hides it and commit reports 0 for it.
     */
    private FeedBackTapy tapy;

    /**
     * Selects the feedback variant; only LiveClass is tested explicitly, so FreeClass always takes
     * the else branches.
     */
    public enum FeedBackTapy {
        FreeClass,
        LiveClass
    }

    public FeedBackPopupWindow(Context context, FeedBackTapy tapy) {
        super(context);
        this.tapy = tapy;
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_feed_back, null);
        // Binding must come before initPopupWindow and initView, because both use fields that the
        // generated binding class assigns here.
        unbinder = ButterKnife.bind(this, contentView);
        initPopupWindow();
        initView();
    }

    private void initPopupWindow() {
        setAnimationStyle(R.style.anim_bottom_popup_window);
        // A background drawable is set so that touches outside the window, enabled on the next
        // line, can dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        // Focusable is needed so the EditText can take typing and the soft keyboard requested by
        // show() can appear.
        setFocusable(true);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
        // Consumes every key event, Back included; with a listener set it dismisses and reports
        // onClose, and without one the key is swallowed and the window stays open.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (commiterListener != null) {
                    FeedBackPopupWindow.this.dismiss();
                    commiterListener.onClose();
                }
                return true;
            }
        });
    }

    private void initView() {
        // Submit starts unclickable and becomes clickable only when a rating change reports a
        // value above zero; nothing in this class makes it unclickable again.
        tvCommit.setClickable(false);
        ratingGrade1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount > 0) {
                    tvCommit.setClickable(true);
                    // Switches the submit text to the same highlight color the counter uses at the
                    // length limit.
                    tvCommit.setTextColor(mContext.getResources().getColor(R.color.color_f05b48));
                }
            }
        });
        // In the LiveClass branch the second rating row is shown and either rating can enable
        // submit; the other branch hides that row.
        if (tapy.equals(FeedBackTapy.LiveClass)) {
            tvTitle.setText("我的反馈");
            layoutGrade2.setVisibility(View.VISIBLE);
            ratingGrade2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float RatingCount) {
                    if (RatingCount > 0) {
                        tvCommit.setClickable(true);
                        tvCommit.setTextColor(mContext.getResources().getColor(R.color.color_f05b48));
                    }
                }
            });
            etYijian.setHint(R.string.hint_live_feedback);
        } else {
            tvTitle.setText("免费课反馈");
            layoutGrade2.setVisibility(View.GONE);
            etYijian.setHint(R.string.hint_free_feedback);

        }
        etYijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the text at 200 characters. At exactly 200 only the counter turns to the
                // highlight color; above 200 a toast appears and the excess is cut, so pasting 230
                // characters leaves 200 and shows 200/200.
                if (s.length() >= 200) {
                    if (s.length() > 200) {
                        ToastUtil.showShortToastCenter(mContext, "仅限200字以内哦");
                    }
                    // Deleting inside afterTextChanged runs this watcher again; that pass sees
                    // length 200, so it shows no toast and deletes nothing more.
                    s.delete(200, s.length());
                    tvZishu.setTextColor(mContext.getResources().getColor(R.color.color_f05b48));
                } else {
                    tvZishu.setTextColor(mContext.getResources().getColor(R.color.color_dddddd));
                }
                // Runs after any truncation, so the counter never shows more than 200.
                tvZishu.setText((s.length() + "/200"));
            }
        });
    }

    public void show() {
        // Throws ClassCastException if mContext is not an Activity; the window is anchored at the
        // bottom of the decor view and covers the screen because both sizes are MATCH_PARENT.
        this.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The keyboard request is posted rather than made directly, so it runs after
        // showAtLocation has returned.
        popupInputMethodWindow();
    }


    /**
     * Called by the generated binding class, which forwards clicks from these three views here.
     */
    @OnClick({R.id.tv_commit, R.id.layout_broud, R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the background only hides the keyboard; the window stays open.
            case R.id.layout_broud:
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etYijian.getWindowToken(), 0);
                break;
            case R.id.tv_commit:
                // Dismissing first is harmless for commit, because the views keep their ratings
                // and text after the window closes.
                this.dismiss();
                commit();
                break;
            case R.id.btn_close:
                this.dismiss();
                if (commiterListener != null) {
                    commiterListener.onClose();
                }
                break;
        }
    }

    /**
     * Ratings are cast to int, so 3.5 stars becomes 3; for FreeClass grade2 stays 0. The content
     * is trimmed, so text of only spaces arrives as an empty string.
     */
    private void commit() {
        int grade1 = (int) ratingGrade1.getStar();
        int grade2 = 0;
        String content = etYijian.getText().toString().trim();
        if (tapy.equals(FeedBackTapy.LiveClass)) {
            grade2 = (int) ratingGrade2.getStar();
        }
        if (commiterListener != null) {
            commiterListener.onCommit(grade1, grade2, content);
        }
    }

    /**
     * A Handler built here posts to the calling thread's looper, so this must run on a thread with
     * a looper; zero delay still defers the call to a later pass of that loop.
     */
    private void popupInputMethodWindow() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) etYijian.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etYijian, 0);
            }
        }, 0);
    }

    /**
     * onCommit follows a submit with both grades and the content; onClose follows the close button
     * or a key event, and without a listener set a key event does not dismiss the window.
     */
    public interface CommiterListener {
        void onCommit(int grade1, int grade2, String content);

        void onClose();
    }


    public void setCommiterListener(CommiterListener listener) {
        this.commiterListener = listener;
    }
}
