/*
 * Builds in code a chat input bar of a hand-up button, text field, emotion button and send button,
 * above a six-column grid of the EmotionUtils emotion characters, with all taps going through one
 * onClick. The grid starts hidden, and its height is the int soft_input_height from the
 * EmotionKeyboard preferences, or 250 dp if none is stored. The emotion button and the text field
 * switch between the grid and the soft keyboard, hideAllInput and interceptBackPress close both,
 * and EmotionEditTextListerner receives sends, hand-up changes and grid visibility.
 */
package com.lanbelio.androidapp.customView.EmotionKeyBoard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 直播聊天输入栏：举手、输入框、表情、发送，表情面板高度取上次软键盘的高度
 */
public class EmotionEditText extends FrameLayout implements View.OnClickListener {

    private EditText mEditText;
    private TextView mBtnHandup;
    private TextView mBtnEmotion;
    private TextView mBtnSend;
    private GridView mPanel;
    private View mContent;
    /**
     * Starts false and flips on each hand-up tap, and the new value is passed to the listener.
     */
    private boolean isHandup;
    private EmotionEditTextListerner mListener;

    public interface EmotionEditTextListerner {
        void onSend(String input);

        void onEmotionShow(boolean show);

        void handup(boolean isHandup);
    }

    public EmotionEditText(Context context) {
        this(context, null);
    }

    public EmotionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mBtnHandup = addButton(bar, "举手");
        mEditText = new EditText(context);
        mEditText.setHint("说点什么吧");
        mEditText.setOnClickListener(this);
        bar.addView(mEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The button's label is the emotion character stored under "[微笑]" in
        // EmotionUtils.EMOTIONS.
        mBtnEmotion = addButton(bar, EmotionUtils.EMOTIONS.get("[微笑]"));
        mBtnSend = addButton(bar, "发送");
        root.addView(bar);

        // Copied from the LinkedHashMap's values, so the grid keeps the map's insertion order and
        // a grid position indexes this list.
        final ArrayList<String> emotions = new ArrayList<>(EmotionUtils.EMOTIONS.values());
        mPanel = new GridView(context);
        mPanel.setNumColumns(6);
        mPanel.setGravity(Gravity.CENTER);
        mPanel.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emotions));
        mPanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inserts the chosen character at the cursor, not at the end of the text.
                mEditText.getText().insert(mEditText.getSelectionStart(), emotions.get(position));
            }
        });
        mPanel.setVisibility(GONE);
        // 250 dp converted to pixels for this screen's density, used when no height is stored.
        int defHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());
        int height = context.getSharedPreferences("EmotionKeyboard", Context.MODE_PRIVATE).getInt("soft_input_height", defHeight);
        // The grid's height is set once here, so a later change to the stored height shows only in
        // a new instance.
        root.addView(mPanel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        addView(root);
    }

    private TextView addButton(LinearLayout bar, String text) {
        TextView button = new TextView(getContext());
        // 8 dp of padding on every side, converted to pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setOnClickListener(this);
        bar.addView(button);
        return button;
    }

    /**
     * 输入时聊天列表滚到最后一条
     */
    public void bindToContent(View content) {
        mContent = content;
    }

    public void setEmotionEditTextListerner(EmotionEditTextListerner listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSend) {
            if (mListener != null) {
                // onSend receives the raw text, which still holds emotion characters; the field is
                // cleared even when no listener is set.
                mListener.onSend(mEditText.getText().toString());
            }
            mEditText.setText("");
        } else if (v == mBtnHandup) {
            isHandup = !isHandup;
            // The label shows what the next tap will do.
            mBtnHandup.setText(isHandup ? "取消举手" : "举手");
            if (mListener != null) {
                mListener.handup(isHandup);
            }
        } else if (v == mBtnEmotion && mPanel.getVisibility() == VISIBLE) {
            mPanel.setVisibility(GONE);
            mEditText.requestFocus();
            getInputManager().showSoftInput(mEditText, 0);
        } else {
            // 点表情按钮收起键盘打开面板，点输入框收起面板
            mPanel.setVisibility(v == mBtnEmotion ? VISIBLE : GONE);
            if (v == mBtnEmotion) {
                getInputManager().hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
            // This branch is reached for the text field and for the emotion button with the grid
            // closed, and both report true here.
            if (mListener != null) {
                mListener.onEmotionShow(true);
            }
            // Only a ListView passed to bindToContent is scrolled; any other content view is left
            // as it is.
            if (mContent instanceof ListView) {
                ListView listView = (ListView) mContent;
                listView.setSelection(listView.getCount() - 1);
            }
        }
    }

    /**
     * 表情面板打开时返回键只收起面板
     */
    public boolean interceptBackPress() {
        // Returns true so the caller can consume the back press; hideAllInput also hides the
        // keyboard and reports false to onEmotionShow.
        if (mPanel.getVisibility() == VISIBLE) {
            hideAllInput();
            return true;
        }
        return false;
    }

    public void hideAllInput() {
        mPanel.setVisibility(GONE);
        getInputManager().hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        if (mListener != null) {
            mListener.onEmotionShow(false);
        }
    }

    /**
     * Looked up from the view's context on every call.
     */
    private InputMethodManager getInputManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
