/*
 * Runs one live class room screen: it fills fields from the launching Intent, joins the room
 * through a Player built in initPlayer, and routes the player's callbacks through mHandler or
 * runOnUiThread before touching views. A large frame and a draggable small frame hold the document
 * and video views, which changeView swaps, beside a chat list fed by sent and received messages.
 * Vertical swipes on the center area change volume or brightness, and rotation switches between
 * landscape and portrait layouts. Mic and camera invites, roll calls and leaving with an
 * end-of-class feedback popup go through dialogs. onDestroy leaves and releases the player and
 * cancels the timers.
 */
package com.lanbelio.androidapp.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.common.ServiceType;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.MedalPraiseResult;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.OnChatListener;
import com.gensee.player.OnPlayListener;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;
import com.gensee.utils.GenseeLog;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalTextureVideoView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.gsadpter.ChatAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.LeyuProbeConfig;
import com.lanbelio.androidapp.been.MultipleRequest;
import com.lanbelio.androidapp.been.MultipleResult;
import com.lanbelio.androidapp.been.gsbeen.ChatItemBeen;
import com.lanbelio.androidapp.contract.TGLiveContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.EmotionKeyBoard.EmotionEditText;
import com.lanbelio.androidapp.customView.EmotionKeyBoard.EmotionUtils;
import com.lanbelio.androidapp.customView.FeedBackPopupWindow;
import com.lanbelio.androidapp.customView.FeedBackResultPopupWindow;
import com.lanbelio.androidapp.customView.InviteDialog;
import com.lanbelio.androidapp.customView.OnLinePopupWindpw;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.presenter.TGLivePresenter;
import com.lanbelio.androidapp.utils.CallingStateListener;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UMShare;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class LiveNewActivity extends BaseActivity implements OnPlayListener, TGLiveContract.ILiveView {

    /**
     * Codes for messages this activity posts to mHandler. They run from 9 to 18, so they never
     * collide with the HANDlER codes 1 to 8 that share the same switch.
     */
    private static final int MESSAGE_CHAT_NEW = 15;
    private static final int MESSAGE_CHAT_SEND_SECCESS = 14;
    private static final int MESSAGE_SHOW_PROGRESS = 9;
    private static final int MESSAGE_FADE_OUT = 10;
    private static final int MESSAGE_SEEK_NEW_POSITION = 11;
    private static final int MESSAGE_RESTART_PLAY = 13;
    private static final int MESSAGE_HIDE_CENTER_BOX = 12;
    private static final int MESSAGE_SHOU_RENSHU = 16;
    private static final int MESSAGE_ONROLLCALL = 17;
    private static final int MESSAGE_ONINVITE = 18;


    private static final String TAG = "MyClassLiveActivity";
    @BindView(R.id.app_video_center_box)
    FrameLayout appVideoCenterBox;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_full)
    ImageView btnFull;
    @BindView(R.id.btn_change)
    ImageView btnChange;
    @BindView(R.id.btn_consult)
    ImageView btnConsult;
    @BindView(R.id.list_view_chat)
    ListView listViewChat;
    @BindView(R.id.emotion_edit_text)
    EmotionEditText emotionEditText;
    @BindView(R.id.default_guigui)
    RelativeLayout defautlGuiGUi;
    @BindView(R.id.iv_default_back)
    ImageView ivDefaultBack;
    @BindView(R.id.iv_default_guigui)
    ImageView ivDefaultGuiGui;
    @BindView(R.id.iv_guide_mask)
    ImageView iv_guide_mask;
    @BindView(R.id.tv_default_message)
    TextView tvDefaultMessage;
    @BindView(R.id.tv_students)
    TextView tv_students;
    @BindView(R.id.vedio_not_ready)
    View vedioNotReady;
    @BindView(R.id.layout_max)
    FrameLayout layoutMax;
    @BindView(R.id.layout_min)
    FrameLayout layoutMin;
    @BindView(R.id.view_min)
    View viewMin;
    @BindView(R.id.view_super_player_center)
    RelativeLayout viewSuperPlayerCenter;
    @BindView(R.id.ll_char)
    LinearLayout ll_char;
    @BindView(R.id.live_collect_close)
    ImageView liveCollectClose;
    @BindView(R.id.live_collect_data)
    ImageView liveCollectData;
    @BindView(R.id.live_collect_data_rl)
    RelativeLayout liveCollectDataRl;

    @BindView(R.id.localvideoview)
    LocalTextureVideoView localVideoViewEx;
    @BindView(R.id.locVideoGroup)
    FrameLayout locVideoGroup;
    @BindView(R.id.btnCloseLocalVideo)
    ImageView btnCloseLocalVideo;

    @BindView(R.id.app_video_volume)
    TextView videoVolume;
    @BindView(R.id.app_video_volume_box)
    LinearLayout videoVolumeBox;
    @BindView(R.id.app_video_volume_icon)
    ImageView videoVolumeIcon;
    @BindView(R.id.app_video_brightness)
    TextView videoBrightness;
    @BindView(R.id.app_video_brightness_box)
    LinearLayout videoBrightnessBox;

    /**
     * True while gsDocView sits in layoutMax and gsVideoView in layoutMin; changeView flips it
     * after each swap.
     */
    private boolean isJiangyiInMax = true;

    /**
     * Room join values read from the Intent by initData and handed to the player by initInitParam.
     */
    private String Code;
    private String Domain;
    private String Num;
    private String serviceType;
    private String mNickName;
    private String mWebUrl;
    private String liveName;
    /**
     * isOpen turns on the open-class behavior: the collapsible info panel, the student count and
     * the share link that carries liveId.
     */
    private boolean isOpen;
    private String liveTime;
    private String liveId;
    private String teacherName;
    /**
     * Class end time in milliseconds, compared with System.currentTimeMillis; it stays 0 when the
     * EndTime extra is missing, which turns off the feedback-on-exit check.
     */
    private long endTime;
    /**
     * brightness and volume hold the level captured at the start of a swipe, or -1 while no swipe
     * is in progress; endGesture resets both so the next swipe captures a fresh baseline.
     */
    private float brightness = -1;
    private int volume = -1;
    /**
     * Read by endGesture, where -1 means no seek is pending.
     */
    private long newPosition = -1;

    @BindView(R.id.gs_doc_view)
    GSDocViewGx gsDocView;
    @BindView(R.id.gs_video_view)
    GSVideoView gsVideoView;
    private Player mPlayer;
    private AudioManager audioManager;
    /**
     * Maximum music-stream volume, read once in onCreate and used to turn swipe distance into
     * volume steps.
     */
    private int mMaxVolume;
    /**
     * Set only by landscapeSetting and portraitSetting, so it tracks the layout actually applied
     * rather than the orientation requested.
     */
    private boolean isLandscape = false;

    /**
     * Updated by the player's onMute callback; while it is true, sendChat refuses to send.
     */
    private boolean isChatMute = false;
    private ChatAdapter adapter;
    /**
     * Backing list for ChatAdapter. Only mHandler adds to it, so every change happens on the main
     * thread right before notifyDataSetChanged.
     */
    private List<ChatItemBeen> datas;
    private CallingStateListener mCallingStateListener;
    private TGLivePresenter presenter;
    /**
     * Created during activity construction, so its messages run on the main thread. Player
     * callbacks post here so that view changes stay on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDlER.SUCCESSJOIN:
                    defautlGuiGUi.setVisibility(View.GONE);
                    // The guide mask shows only while the first-time flag is set, and the flag is
                    // cleared right after the first successful join.
                    if (TGConfig.getIsFirstToLive()) {
                        iv_guide_mask.setVisibility(View.VISIBLE);
                        TGConfig.setIsFirstToLive(false);
                    }
                    // Reports the stored phone together with this user's id in the room and the
                    // numeric liveId; nothing is sent when no phone is stored.
                    String phone = TGConfig.getUserPhone();
                    // getSelfInfo is read here, after the join has succeeded.
                    long selfUserId = mPlayer.getSelfInfo().getUserId();
                    if (!TextUtils.isEmpty(phone))
                        presenter.sendUserPhone(new MultipleRequest(phone, selfUserId + "", Integer.parseInt(liveId)));
                    showTip(false, "");
                    break;
                case HANDlER.SUCCESSLEAVE:
                    // SUCCESSLEAVE opens the kicked-out dialog, whose confirm finishes the
                    // activity.
                    dialog();
                    break;
                case HANDlER.CACHING_END:
                    showTip(false, "");
                    break;
                case HANDlER.RECONNECTING:
                    showTip(true, "正在重连...");
                    break;
                case MESSAGE_FADE_OUT:
                    setScreenButtonVisibility(true);
                    break;
                case MESSAGE_HIDE_CENTER_BOX:
                    videoVolumeBox.setVisibility(View.GONE);
                    videoBrightnessBox.setVisibility(View.GONE);
                    break;
                case MESSAGE_CHAT_SEND_SECCESS:
                    datas.add(((ChatItemBeen) msg.obj));
                    adapter.notifyDataSetChanged();
                    break;
                case MESSAGE_CHAT_NEW:
                    ChatItemBeen item = (ChatItemBeen)msg.obj;
                    datas.add(item);
                    adapter.notifyDataSetChanged();
                    break;
                case MESSAGE_SHOU_RENSHU:
                    // The shown count is the roster total times mMultiple; for example 25 people
                    // with a multiple of 3 shows 75. Until showLiveMultiple runs, mMultiple is 0,
                    // so 0 is shown.
                    tv_students.setText(msg.arg1*mMultiple+"人");
                    break;
                case MESSAGE_ONROLLCALL:
                    showOnRollCallDialog(msg.arg1);
                    break;
                case MESSAGE_ONINVITE:
                    // arg1 carries the invite type and obj the boxed enable flag, both set in
                    // onInvite.
                    postInvite(msg.arg1, (boolean) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * True while the info panel liveCollectDataRl is expanded; showInformation reads it to pick a
     * branch and then flips it.
     */
    private boolean ImageIsShow;
    private Context mContext;
    /**
     * Countdown that expands the info panel again 120 seconds after it was collapsed.
     */
    private MyCount mc;
    /**
     * isAudioOpen and isVideoOpen record whether accept turned the mic and camera on. hangup
     * clears them, and the calling listener reads them to decide whether to hang up on an incoming
     * call.
     */
    private boolean isAudioOpen = false;
    private boolean isVideoOpen = false;
    /**
     * Created on demand by an invite and set back to null by dialogAudioDismiss or
     * dialogVideoDismiss, so the next invite builds a new dialog.
     */
    private InviteDialog audioDialog;
    private InviteDialog videoDialog;
    /**
     * Floating popup shown while the audio dialog is minimized; tapping it brings the dialog back.
     */
    private OnLinePopupWindpw onLinePopupWindpw;
    /**
     * At most one roll-call countdown is kept; a new roll call or an answer cancels the old one.
     */
    private CountDownTimer onRollCallTimer;
    private TGCustomProgress mCustomProgress;
    /**
     * Default probe id used by toConsult until showLeyuProbeConfig supplies a non-empty one.
     */
    private String probeID = "10093593";
    /**
     * Set once the feedback popup has been shown for this liveId, and also restored from TGConfig,
     * so later exits and leave events skip the popup.
     */
    private boolean isFeeded = false;
    /**
     * Multiplier for the displayed student count, set by showLiveMultiple.
     */
    private int mMultiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_new);
        mContext = this;

        // The animated placeholder stays visible until the SUCCESSJOIN message hides it.
        defautlGuiGUi.setVisibility(View.VISIBLE);
        AnimationDrawable animation = (AnimationDrawable) ivDefaultGuiGui.getDrawable();
        animation.start();
        vedioNotReady.setVisibility(View.GONE);
        mCustomProgress = new TGCustomProgress(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Touches on the center area go to PlayerGestureListener first. Only when the detector
        // does not consume an ACTION_UP does endGesture run, resetting the swipe baselines and
        // scheduling the level boxes to hide.
        final GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener());
        viewSuperPlayerCenter.setClickable(true);
        viewSuperPlayerCenter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    return true;
                }
                // 处理手势结束
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        endGesture();
                        break;
                }
                return false;
            }
        });

        // Both views get the same dark background. The video view crops to fill and shows its
        // default picture until video arrives.
        gsDocView.setBackgroundColor(Color.parseColor("#32405c"));
        gsDocView.showFillView();
        gsVideoView.setBackgroundColor(Color.parseColor("#32405c"));
        gsVideoView.setRenderMode(GSVideoView.RenderMode.RM_FILL_CENTER_CROP);
        // 这句是设置默认画面显示
        gsVideoView.renderDefault();

        // The adapter holds this same list, so later additions only need notifyDataSetChanged.
        datas = new ArrayList<>();
        adapter = new ChatAdapter(datas, this);
        listViewChat.setAdapter(adapter);
        //悬浮窗
        viewMin.setOnTouchListener(shopCarSettleTouch);

        // The presenter fetches the probe config and the count multiplier; the results arrive
        // later in showLeyuProbeConfig and showLiveMultiple.
        presenter = new TGLivePresenter(this);
        presenter.getLeyuProbeConfig();
        presenter.getLiveMultiple();
        iv_guide_mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                iv_guide_mask.setVisibility(View.GONE);
                return true;
            }
        });
        // Order matters: initPlayer creates mPlayer, initData reads the join values from the
        // Intent, and only after both can initInitParam build the request and call join.
        initPlayer();
        initData();
        initInitParam();
        // The top buttons start visible, and a FADE_OUT message hides them after 3 seconds.
        isShowing = true;
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_FADE_OUT), 3000);
        /**初始化表情编辑框**/
        initEmotionMainFragment();
        registerCallingListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // audioSet and videoSet get false while the activity is in front and true in onPause, so
        // each pause is undone on the next resume.
        mPlayer.audioSet(false);
        mPlayer.videoSet(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.audioSet(true);
        mPlayer.videoSet(true);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait. Otherwise the emotion input gets the first
        // chance to consume it, and only then does the exit dialog show.
        if (isLandscape) {
            toggleFullScreen();
        } else if (!emotionEditText.interceptBackPress()) {
            exitDialog();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_full, R.id.btnCloseLocalVideo, R.id.live_collect_data, R.id.btn_share, R.id.iv_default_back, R.id.live_collect_close, R.id.btn_change, R.id.btn_consult})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
            case R.id.iv_default_back:
                if (isLandscape) {
                    toggleFullScreen();
                } else {
                    exitDialog();
                }
                break;
            case R.id.btn_full:
                toggleFullScreen();
                break;
            case R.id.btnCloseLocalVideo:
                hangupDialog();
                break;
            // Opens the consult page and collapses the panel: forcing ImageIsShow to true makes
            // showInformation take its hide branch, which also starts the 120-second re-expand
            // timer.
            case R.id.live_collect_data:
                toConsult();
                ImageIsShow = true;
                showInformation();
                break;
            case R.id.live_collect_close:
                ImageIsShow = true;
                showInformation();
                break;
            case R.id.btn_share:
                // Open classes share a link carrying liveId, and other classes share a fixed
                // download page. Both use the same title and a text built from liveTime and
                // liveName.
                if (isOpen) {
                    final String shareUrl = TGConsts.SHARE_OPEN_LIVE + "?liveid=" + liveId;
                    UMShare umShare = new UMShare(this);
                    umShare.share(shareUrl, liveName, liveTime + "  " + liveName + "开始啦！");
                } else {
                    final String shareUrl = "http://m.clingrui.com/share/download.html";
                    UMShare umShare = new UMShare(this);
                    umShare.share(shareUrl, liveName, liveTime + "  " + liveName + "开始啦！");
                }
                break;
            case R.id.btn_change:
                changeView();
                break;
            case R.id.btn_consult:
                toConsult();
                break;
        }
    }

    /**
     * 全屏
     */
    public void toggleFullScreen() {
        // Only requests the orientation. The layout changes are made by landscapeSetting or
        // portraitSetting when onConfigurationChanged runs. The info panel comes back in portrait
        // only for open classes.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            liveCollectDataRl.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            liveCollectDataRl.setVisibility(View.GONE);
        }
    }

    private void changeView() {
        // Each view is removed from its frame before it is added to the other, since a view can
        // have only one parent. Adding at index 0 keeps it beneath the frame's other children.
        if (isJiangyiInMax) {
            layoutMax.removeView(gsDocView);
            layoutMin.removeView(gsVideoView);
            layoutMax.addView(gsVideoView, 0);
            layoutMin.addView(gsDocView, 0);

        } else {
            layoutMax.removeView(gsVideoView);
            layoutMin.removeView(gsDocView);
            layoutMax.addView(gsDocView, 0);
            layoutMin.addView(gsVideoView, 0);

        }
        isJiangyiInMax = !isJiangyiInMax;
        // In landscape the small frame stays hidden, so the view just moved into it is hidden and
        // the one moved into the large frame is shown.
        if (isLandscape) {
            layoutMax.getChildAt(0).setVisibility(View.VISIBLE);
            layoutMin.getChildAt(0).setVisibility(View.GONE);
        }
    }


    private void toConsult() {
        // Uses whatever probeID holds at this moment: the default until the presenter's config
        // arrives.
        toLeyu(probeID);
    }

    /**
     * The mute check comes first so a muted user only sees the toast. content is the full string
     * sent to the room, and text is its plain part, which the empty check reads. The local echo is added only when the send
     * succeeds, and it is posted through mHandler because the result callback may not be on the UI
     * thread.
     */
    private void sendChat(final String content, String text) {
        if (isChatMute) {
            Toast.makeText(this, "管理员已经开启禁言", Toast.LENGTH_SHORT).show();
            emotionEditText.hideAllInput();
        } else if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "聊天内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            DebugUtil.i("表情", content);
            // Each message gets a fresh random chat id.
            String chatId = UUID.randomUUID().toString();
            ChatMsg msg = new ChatMsg(content, text, 0, chatId);
            mPlayer.chatToPublic(msg, new OnTaskRet() {
                @Override
                public void onTaskRet(boolean b, int i, String s) {
                    DebugUtil.i(TAG, "b = " + b + "; i = " + i + "; s = " + s);
                    // Nothing is added to the list when the send fails; the input is still closed
                    // below either way.
                    if (b) {
                        Message message = new Message();
                        ChatItemBeen chat = new ChatItemBeen(mNickName, content);
                        message.obj = chat;
                        message.what = MESSAGE_CHAT_SEND_SECCESS;
                        mHandler.sendMessage(message);
                    }
                }
            });
            emotionEditText.hideAllInput();
        }
    }

    /**
     * Binds the edit text to the chat list and wires its listener for send, emotion-panel and
     * hand-up events.
     */
    public void initEmotionMainFragment() {
        //绑定表情输入框
        emotionEditText.bindToContent(listViewChat);
        emotionEditText.setEmotionEditTextListerner(new EmotionEditText.EmotionEditTextListerner() {
            @Override
            public void onSend(String input) {
                // The emotion input is converted to its send form. The full message adds a #start
                // ... #end block in front that holds the user's image URL from TGConfig. For
                // example, content hi is sent as #start, the URL, #end and hi, while hi alone is
                // passed as the text for the empty check.
                String content = EmotionUtils.getSendEmotionString(input);
                String str = "#start" + TGConfig.getImgUrl() + "#end" + content;
                sendChat(str, content);
            }

            @Override
            public void onEmotionShow(boolean show) {
                // While the emotion panel is open, the info panel and the consult button are
                // hidden. Closing it restores the panel only for open classes.
                if (show) {
                    liveCollectDataRl.setVisibility(View.GONE);
                    btnConsult.setVisibility(View.GONE);
                } else {
                    liveCollectDataRl.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                    btnConsult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void handup(boolean isHandup) {
                // Passes the hand-up state straight to the player with no result callback.
                mPlayer.handUp(isHandup, null);
            }
        });
    }

    /**
     * True while the top buttons are visible; setScreenButtonVisibility always sets it to the
     * inverse of its argument.
     */
    private boolean isShowing;
    /**
     * Drag handler for the small floating frame. It moves layoutMin by the finger's raw movement
     * and keeps it inside the visible window, below the large frame.
     */
    private View.OnTouchListener shopCarSettleTouch = new View.OnTouchListener() {
        int lastX, lastY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int Action = event.getAction();
            final Rect mWindowRect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(mWindowRect);
            int screenWidth = mWindowRect.width();
            int screenHeight = mWindowRect.height();
            int topViewHeight = layoutMax.getHeight();
            switch (Action) {
                // ACTION_DOWN records the start point and falls through to ACTION_MOVE with a zero
                // offset, so the frame is clamped in place when a drag starts.
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();

                case MotionEvent.ACTION_MOVE:
                    int dx = ((int) event.getRawX()) - lastX;
                    int dy = ((int) event.getRawY()) - lastY;

                    int l = layoutMin.getLeft() + dx;
                    int b = layoutMin.getBottom() + dy;
                    int r = layoutMin.getRight() + dx;
                    int t = layoutMin.getTop() + dy;
                    // 下面判断移动是否超出屏幕
                    if (l < 0) {
                        l = 0;
                        r = l + layoutMin.getWidth();
                    }
                    // Clamping runs left, top, right, then bottom, so for a frame wider or taller
                    // than the space the right and bottom edges win. Example: screen width 1080,
                    // frame width 300, left 900 and dx 50 give l 950 and r 1250, which clamps to r
                    // 1080 and l 780. The top never goes above the large frame's height.
                    if (t < topViewHeight) {
                        t = topViewHeight;
                        b = t + layoutMin.getHeight();
                    }
                    if (r > screenWidth) {
                        r = screenWidth;
                        l = r - layoutMin.getWidth();
                    }
                    if (b > screenHeight) {
                        b = screenHeight;
                        t = b - layoutMin.getHeight();
                    }

                    layoutMin.layout(l, t, r, b);
                    DebugUtil.e(TAG, "onTouch: " + l + "==" + t + "==" + r + "==" + b);
                    // The reference point moves to the current finger position, so each move event
                    // applies only its own offset.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    layoutMin.postInvalidate();
                    break;
                default:
                    break;
            }
            // Always consumes the event so that the drag keeps receiving moves.
            return true;
        }
    };

    @Override
    public void showLeyuProbeConfig(LeyuProbeConfig bean) {
        // Only the first entry's probe id is used; an empty id leaves the current probeID in
        // place.
        String leyuProbeId = bean.getListContainer().get(0).getProbeID();
        if (!TextUtils.isEmpty(leyuProbeId))
            probeID = leyuProbeId;
        DebugUtil.e(TAG, "***" + probeID);
    }

    @Override
    public void showUserPhoneResult(BaseResultNew baseResultNew) {

    }

    @Override
    public void showFeedBackResult(BaseResult baseResult) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showLiveMultiple(MultipleResult multipleResult) {
        // Stored for the roster count that MESSAGE_SHOU_RENSHU displays.
        mMultiple = multipleResult.getInfo().getMultiple();
    }

    /**
     * Runs on the main thread through MESSAGE_ONINVITE. Going by accept and hangup, type 1 is
     * audio, 2 is video and 3 is both. An enabling invite opens the audio dialog only for type 1
     * while audio is closed. Every other enabling case, including type 3 or a channel already
     * open, opens the video dialog with the given type. A disabling invite closes the matching
     * dialog and hangs up that type.
     */
    private void postInvite(int type, boolean enable) {
        DebugUtil.i(TAG, "邀请类型 = " + type + "邀请方式 = " + enable);
        if (enable) {
            //打开
            if (type == 1 && !isAudioOpen) {//音频
                audioDialogShow(type);
            } else if (type == 2 && !isVideoOpen) {//视频
                videoDialogShow(type);
            } else {//音频加视频
                videoDialogShow(type);
            }
        } else {
            //关闭
            if (type == 1) {
                dialogAudioDismiss();
            } else if (type == 2) {
                dialogVideoDismiss();
            }
            hangup(type);
        }
    }

    /**
     * Reuses an existing dialog but rebinds the listener on each call, so the handlers use the
     * current type. Hanging up also hangs up audio, and accepting also opens audio unless it is
     * already open. The audio dialog is closed first so the two dialogs never show together.
     */
    private void videoDialogShow(final int type) {
        if (videoDialog == null)
            videoDialog = new InviteDialog(mContext, type);
        videoDialog.setInviteDialogOnClick(new InviteDialog.InviteDialogOnClick() {
            @Override
            public void hangupOnClick() {
                hangup(type);
                hangup(1);
            }

            @Override
            public void acceptOnClick() {
                accept(type);
                if (!isAudioOpen) {
                    accept(1);
                }
                dialogVideoDismiss();
            }

            @Override
            public void minimizeOnClick() {
            }
        });
        dialogAudioDismiss();
        videoDialog.show();
    }

    /**
     * Accepting opens the mic. If video is already open the dialog closes; otherwise it switches
     * to its on-call state through onTheLine. Minimize hands over to the floating popup.
     */
    private void audioDialogShow(final int type) {
        if (audioDialog == null)
            audioDialog = new InviteDialog(mContext, type);
        audioDialog.setInviteDialogOnClick(new InviteDialog.InviteDialogOnClick() {
            @Override
            public void hangupOnClick() {
                hangup(type);
            }

            @Override
            public void acceptOnClick() {
                accept(type);
                if (isVideoOpen) {
                    dialogAudioDismiss();
                } else {
                    audioDialog.onTheLine();
                }
            }

            @Override
            public void minimizeOnClick() {
                audioDialogMinize();
            }
        });
        audioDialog.show();
    }

    /**
     * The dialog is only dismissed, not nulled, so tapping the popup shows the same dialog again.
     * The popup is created once and then reused.
     */
    private void audioDialogMinize() {
        if (onLinePopupWindpw == null)
            onLinePopupWindpw = new OnLinePopupWindpw(mContext);
        onLinePopupWindpw.setOnClickListener(new OnLinePopupWindpw.OnClickListener() {
            @Override
            public void onClick() {
                onLinePopupWindpw.dismiss();
                audioDialog.show();
            }
        });
        onLinePopupWindpw.show();
        audioDialog.dismiss();
    }

    /**
     * The acceptance is sent to the room before the mic or camera opens, and the local video frame
     * becomes visible whenever the camera is opened. Types other than 1, 2 and 3 only send the
     * ack.
     */
    private void accept(int type) {
        mPlayer.inviteAck(type, true, null);
        if (type == 1) {//语音
            acceptOpenMic(true);
            isAudioOpen = true;
        } else if (type == 2) {//视频
            locVideoGroup.setVisibility(View.VISIBLE);
            acceptOpenCamera(true);
            isVideoOpen = true;
        } else if (type == 3) {//视频语音
            locVideoGroup.setVisibility(View.VISIBLE);
            acceptOpenMic(true);
            acceptOpenCamera(true);
            isAudioOpen = true;
            isVideoOpen = true;
        }
    }

    /**
     * Sends a refusal for the type, then closes the matching devices and dialogs and clears the
     * flags. An unknown type still sends the refusal and is only logged.
     */
    private void hangup(final int type) {
        mPlayer.inviteAck(type, false, null);
        if (type == 1) {
            acceptOpenMic(false);
            dialogAudioDismiss();
            isAudioOpen = false;
        } else if (type == 2) {
            acceptOpenCamera(false);
            locVideoGroup.setVisibility(View.GONE);
            dialogVideoDismiss();
            isVideoOpen = false;
        } else if (type == 3) {
            acceptOpenMic(false);
            acceptOpenCamera(false);
            locVideoGroup.setVisibility(View.GONE);
            dialogAudioDismiss();
            dialogVideoDismiss();
            isAudioOpen = false;
            isVideoOpen = false;
        } else
            GenseeLog.d("hangup invalid type = " + type);
    }

    /**
     * Both helpers pass this activity and no result callback to the player.
     */
    private void acceptOpenMic(boolean enable) {
        mPlayer.openMic(this, enable, null);
    }

    private void acceptOpenCamera(boolean enable) {
        mPlayer.openCamera(this, enable, null);
    }


    /**
     * Nulling both references makes the next invite build new instances; the method does nothing
     * when neither exists.
     */
    private void dialogAudioDismiss() {
        if (audioDialog != null) {
            audioDialog.dismiss();
            audioDialog = null;
        }
        if (onLinePopupWindpw != null) {
            onLinePopupWindpw.dismiss();
            onLinePopupWindpw = null;
        }
    }


    private void dialogVideoDismiss() {
        if (videoDialog != null) {
            videoDialog.dismiss();
            videoDialog = null;
        }
    }

    /**
     * Called on the main thread through MESSAGE_ONROLLCALL, with timeout in seconds. Tapping
     * sign-in answers true; if the countdown runs out, the dialog closes and the answer is false.
     * Example: a timeout of 90 starts at 90000 ms, and a tick at 65000 ms shows 01:05 (65000/60000
     * = 1 minute, 65 % 60 = 5 seconds).
     */
    private void showOnRollCallDialog(int timeout) {
        final Dialog dialog = new Dialog(mContext, R.style.Dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_sign_in, null);
        final TextView tv_time_out = (TextView) view.findViewById(R.id.tv_time_out);
        TextView btn_sign_in = (TextView) view.findViewById(R.id.btn_sign_in);
        btn_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rollcallAck(true);
            }
        });
        dialog.setContentView(view);
        dialog.show();

        // Any previous countdown is cancelled, so an older roll call cannot time out and answer
        // again.
        if (onRollCallTimer != null) {
            onRollCallTimer.cancel();
            onRollCallTimer = null;
        }
        onRollCallTimer = new CountDownTimer(timeout * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String date = String.format(Locale.US, "%02d:%02d", millisUntilFinished / 60000, (millisUntilFinished / 1000) % 60);
                tv_time_out.setText(date);
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
                rollcallAck(false);
            }
        };
        onRollCallTimer.start();
    }

    /**
     * Cancelling the timer first keeps a manual answer from being followed by a second, timed-out
     * answer.
     */
    private void rollcallAck(final boolean isAccept) {
        if (onRollCallTimer != null) {
            onRollCallTimer.cancel();
            onRollCallTimer = null;
        }
        mPlayer.rollCallAck(isAccept, new OnTaskRet() {
            @Override
            public void onTaskRet(boolean b, int i, String s) {
                DebugUtil.i(TAG, s + b + isAccept);
                if (isAccept) {
                    // The runnable runs twice. The first run shows the success dialog and reposts
                    // itself for 2 seconds later; the second run dismisses it. Posting through
                    // mHandler puts both runs on the main thread.
                    mHandler.post(new Runnable() {
                        private Dialog dialog;
                        private boolean isShow = false;

                        @Override
                        public void run() {
                            if (!isShow) {
                                dialog = new Dialog(mContext, R.style.Dialog);
                                dialog.setContentView(R.layout.dialog_sign_in_succeed);
                                dialog.show();
                                mHandler.postDelayed(this, 2000);
                                isShow = true;
                            } else {
                                dialog.dismiss();
                                mHandler.removeCallbacks(this);
                                isShow = false;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Confirming hangs up type 3, which closes the mic, the camera, the local video frame and both
     * dialogs.
     */
    private void hangupDialog() {
        new CustomDialog.Builder(this, 2).setBody("是否要挂断视频通话")
                .setOKText("是").setCancleText("否")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        hangup(3);
                    }
                }).creatDialog().show();
    }

    /**
     * Shown for SUCCESSLEAVE; confirming finishes the activity.
     */
    protected void dialog() {
        new CustomDialog.Builder(this, 1).setBody("你已经被踢出")
                .setOKText("确认").setOkOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        }).creatDialog().show();
    }

    /**
     * Once the class end time has passed, and only if feedback has not been shown for this liveId,
     * leaving opens the feedback popup instead of the confirm dialog. With endTime 0 the confirm
     * dialog is always used.
     */
    private void exitDialog() {
        if (endTime != 0 && System.currentTimeMillis() > endTime && !isFeeded) {
            toFeedBack();
        } else {
            new CustomDialog.Builder(this, 2).setBody("您真的要离开吗？")
                    .setCancleText("取消").setOKText("离开")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.dismiss();
                        }
                    }).creatDialog().show();
        }
    }

    /**
     * 课程结束后前往反馈界面
     */
    private void toFeedBack() {
        // Posted to the main thread because onLeave may call this from a player callback.
        // Submitting sends the score, comment and text through the presenter and shows the result
        // popup, whose dismissal finishes the activity. Closing the feedback popup finishes at
        // once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeedBackPopupWindow window = new FeedBackPopupWindow(mContext, FeedBackPopupWindow.FeedBackTapy.LiveClass);
                window.setCommiterListener(new FeedBackPopupWindow.CommiterListener() {
                    @Override
                    public void onCommit(int score, int comment, String content) {
                        presenter.sendFeedBack(liveId, score, comment, content);
                        showFeedBackResult();
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }
                });
                window.show();
                // Recorded as given when the popup is shown, both in memory and per liveId in
                // TGConfig, so closing without submitting still counts.
                isFeeded = true;
                TGConfig.setIsFeedBack(liveId, true);
            }
        });

    }

    /**
     * 反馈成功界面
     */
    private void showFeedBackResult() {
        final FeedBackResultPopupWindow window = new FeedBackResultPopupWindow(mContext);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        window.show();
    }

    /**
     * Every extra is read as a string except isOpen, and EndTime is parsed only when it is
     * present.
     */
    private void initData() {
        Intent intent = getIntent();
        Code = intent.getStringExtra("Code");
        Domain = intent.getStringExtra("Domain");
        Num = intent.getStringExtra("Num");
        serviceType = intent.getStringExtra("ServiceType");
        mNickName = intent.getStringExtra("NickName");
        mWebUrl = intent.getStringExtra("WebUrl");
        liveName = intent.getStringExtra("LiveName");
        isOpen = intent.getBooleanExtra("isOpen", false);
        liveTime = intent.getStringExtra("LiveTime");
        liveId = intent.getStringExtra("LiveId");
        teacherName = intent.getStringExtra("TeacherName");
        String time = intent.getStringExtra("EndTime");
        if (!TextUtils.isEmpty(time))
            endTime = Long.valueOf(time);
        // Restores whether feedback was already shown for this class.
        isFeeded = TGConfig.getIsFeedBack(liveId);
        // Open classes start with the info panel expanded, because ImageIsShow is still false here
        // and showInformation takes its show branch. Their student count is also made visible.
        if (isOpen) {
            showInformation();
            liveCollectDataRl.setVisibility(View.VISIBLE);
            tv_students.setVisibility(View.VISIBLE);
        } else {
            liveCollectDataRl.setVisibility(View.GONE);
            tv_students.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the video, document and local camera views before the join and registers the chat
     * listener.
     */
    private void initPlayer() {
        mPlayer = new Player();
        mPlayer.setGSVideoView(gsVideoView);
        mPlayer.setGSDocViewGx(gsDocView);
        mPlayer.setLocalVideoView(localVideoViewEx);
        mPlayer.setOnChatListener(new OnChatListener() { // 设置聊天监听
            @Override
            public void onChatWithPerson(ChatMsg chatMsg) {
                // 私聊消息
                long id = chatMsg.getId();
                long senderId = chatMsg.getSenderId();
                String sender = chatMsg.getSender();
                int role = chatMsg.getSenderRole();
                String content = chatMsg.getContent();
                String richText = chatMsg.getRichText();
                String chatId = chatMsg.getChatId();

            }

            @Override
            public void onChatWithPublic(ChatMsg chatMsg) {
                // Each public message is wrapped with its sender and content and posted as
                // MESSAGE_CHAT_NEW, so the list changes on the main thread.
                long id = chatMsg.getId();
                long senderId = chatMsg.getSenderId();
                String sender = chatMsg.getSender();
                int role = chatMsg.getSenderRole();
                String content = chatMsg.getContent();
                String richText = chatMsg.getRichText();
                String chatId = chatMsg.getChatId();
                DebugUtil.i("表情", sender + "*******" + content + "*******" + richText);
                Message message = new Message();
                ChatItemBeen chat = new ChatItemBeen(sender, content);
                message.obj = chat;
                message.what = MESSAGE_CHAT_NEW;
                mHandler.sendMessage(message);
            }

            @Override
            public void onChatcensor(String string, String str) {
            }

            @Override
            public void onMute(boolean b) {
                // Stores the mute state that sendChat checks.
                isChatMute = b;
            }

            @Override
            public void onRoomMute(boolean b) {

            }

            @Override
            public void onStuPriChat(boolean b) {

            }

            @Override
            public void onReconnection() {

            }

            @Override
            public void onPublish(boolean b) {

            }
        });
    }

    /**
     * Any serviceType other than exactly webcast (equals is case-sensitive) joins as TRAINING. The
     * join result comes back to this activity through onJoin or onErr.
     */
    public void initInitParam() {
        InitParam initparam = new InitParam();
        initparam.setDomain(Domain);
        // Domain goes in as the site and Num as the live id.
        initparam.setLiveId(Num);
        if (serviceType.equals("webcast")) {
            initparam.setServiceType(ServiceType.WEBCAST);
        } else {
            initparam.setServiceType(ServiceType.TRAINING);
        }
        // Code is used as the join password.
        initparam.setJoinPwd(Code);// 口令
        initparam.setNickName(mNickName);
        // The application context is passed to join, and the same one is passed to release in
        // onDestroy.
        mPlayer.join(getApplicationContext(), initparam, this);
    }

    /**
     * An incoming call ringing while the mic or camera is open hangs up both and tells the user;
     * other call states are only logged.
     */
    private void registerCallingListener() {
        mCallingStateListener = new CallingStateListener(mContext);
        mCallingStateListener.setOnCallStateChangedListener(new CallingStateListener.OnCallStateChangedListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                DebugUtil.i(TAG, "状态值：" + state + "，手机号：" + incomingNumber);
                //来电响铃时  且  正在音视频通话
                if (state == TelephonyManager.CALL_STATE_RINGING
                        && (isAudioOpen || isVideoOpen)) {
                    Toast.makeText(mContext, "一步公考音、视频通话已中断", Toast.LENGTH_SHORT).show();
                    hangup(3);
                }
            }
        });
        mCallingStateListener.startListener();
    }

    /**
     * Leaves the room before releasing the player, then stops both countdowns and the call-state
     * listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayer.leave();
        mPlayer.release(getApplicationContext());
        if (mc != null)
            mc.cancel();
        if (onRollCallTimer != null) {
            onRollCallTimer.cancel();
        }
        if (mCallingStateListener != null)
            mCallingStateListener.stopListener();
    }

    /**
     * Posts to the main thread because player callbacks call it. true shows the progress with the
     * tip text, and false hides it.
     */
    private void showTip(final boolean sh, final String tip) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (sh) {
                    mCustomProgress.show(mContext, tip, true, null);

                } else {
                    mCustomProgress.hide();
                }
            }
        });

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch down outside the input area, the input and emotion panel close; the event
        // is still dispatched normally.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(emotionEditText, event)) {
                emotionEditText.hideAllInput();
            }
        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v     this
     * @param event 点击事件
     * @return true: 隐藏键盘 false： 不隐藏键盘
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Compares the touch's window coordinates with the view's rectangle in the window, and
        // touches exactly on an edge count as outside. For a view that is not a FrameLayout it
        // returns false, so nothing is hidden.
        if (v != null && v instanceof FrameLayout) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Full-screen layout. It hides chat, the small frame and the consult button, and dismisses an
     * open audio dialog or popup while keeping the references for portraitSetting. It also hides
     * the local camera view and stretches layoutMax to the display size.
     */
    private void landscapeSetting() {
        isLandscape = true;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        emotionEditText.hideAllInput();
        ll_char.setVisibility(View.GONE);
        setLayoutMinVisibility(View.GONE);
        btnConsult.setVisibility(View.GONE);
        btnFull.setImageResource(R.drawable.half_screen);
        if (isAudioOpen) {
            if (audioDialog != null)
                audioDialog.dismiss();
            if (onLinePopupWindpw != null)
                onLinePopupWindpw.dismiss();
        }
        if (isVideoOpen) {
            locVideoGroup.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams params = layoutMax.getLayoutParams();
        // Width and height come from the display metrics at the moment of the call.
        int h = getResources().getDisplayMetrics().heightPixels;
        int w = getResources().getDisplayMetrics().widthPixels;

        //强制高度，不按比例计算

        params.height = h;
        params.width = w;
        layoutMax.setLayoutParams(params);
        layoutMax.requestLayout();
    }

    /**
     * Undoes landscapeSetting: restores chat, the small frame and consult, and fixes layoutMax at
     * 202 dp. It shows the local camera view again, and when only audio is open it brings back the
     * minimized popup instead of the dialog.
     */
    private void portraitSetting() {
        isLandscape = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ll_char.setVisibility(View.VISIBLE);
        setLayoutMinVisibility(View.VISIBLE);
        btnConsult.setVisibility(View.VISIBLE);
        btnFull.setImageResource(R.drawable.full_screen);
        if (isAudioOpen && !isVideoOpen && audioDialog != null){
            audioDialogMinize();
        }
        if (isVideoOpen) {
            locVideoGroup.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams params = layoutMax.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // 202 dp is converted to pixels for this device's density.
        params.height = DensityUtil.dip2px(this, 202);
        layoutMax.setLayoutParams(params);
        layoutMax.requestLayout();
    }

    /**
     * Sets both the frame and its first child, which changeView keeps as the doc or video view.
     */
    private void setLayoutMinVisibility(int visibility) {
        layoutMin.setVisibility(visibility);
        layoutMin.getChildAt(0).setVisibility(visibility);
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {
        // The stream volume is read once per swipe and kept as the baseline. percent is measured
        // from the swipe start, so the result is the baseline plus a share of the maximum.
        // Example: max 15, baseline 5 and percent 0.25 give index 5 + 3 = 8, shown as 53%.
        if (volume == -1) {
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume < 0)
                volume = 0;
        }

        int index = (int) (percent * mMaxVolume) + volume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // 变更声音
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

        // 变更进度条
        int i = (int) (index * 1.0 / mMaxVolume * 100);
        // A level of 0 is shown as off, with the muted icon.
        String s = i + "%";
        if (i == 0) {
            s = "off";
        }
        // 显示
        videoVolumeIcon
                .setImageResource(i == 0 ? R.drawable.ic_volume_off_white_36dp
                        : R.drawable.ic_volume_up_white_36dp);
        // The brightness box is hidden so that only the volume box shows.
        videoBrightnessBox.setVisibility(View.GONE);
        videoVolumeBox.setVisibility(View.VISIBLE);
        videoVolume.setVisibility(View.VISIBLE);
        videoVolume.setText(s);
    }


    private void onBrightnessSlide(float percent) {
        // The baseline is captured once per swipe. A window brightness of 0 or below, such as the
        // default that follows the system, starts from 0.5.
        if (brightness < 0) {
            brightness = getWindow().getAttributes().screenBrightness;
            if (brightness <= 0.00f)
                brightness = 0.50f;
            else if (brightness < 0.01f)
                brightness = 0.01f;
        }
        DebugUtil.d(this.getClass().getSimpleName(), "brightness:" + brightness
                + ",percent:" + percent);
        videoBrightnessBox.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        // The result is clamped to 0.01..1.0; for example, baseline 0.5 and percent 0.25 give
        // 0.75, shown as 75%. Setting the attributes changes only this window's brightness.
        lpa.screenBrightness = brightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;
        String s = (int) (lpa.screenBrightness * 100) + "%";
        videoBrightness.setText(s);
        getWindow().setAttributes(lpa);
    }

    /**
     * Called when the finger lifts. It clears both baselines, sends a seek only when newPosition
     * is set, and hides the level boxes 500 ms later, replacing any hide already queued.
     */
    private void endGesture() {
        volume = -1;
        brightness = -1f;
        if (newPosition >= 0) {
            mHandler.removeMessages(MESSAGE_SEEK_NEW_POSITION);
            mHandler.sendEmptyMessage(MESSAGE_SEEK_NEW_POSITION);
        }
        mHandler.removeMessages(MESSAGE_HIDE_CENTER_BOX);
        mHandler.sendEmptyMessageDelayed(MESSAGE_HIDE_CENTER_BOX, 500);
    }

    /**
     * Null messages are ignored; others are posted to the main thread, since player callbacks call
     * this.
     */
    private void toastMsg(final String msg) {
        if (msg != null)
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * onErr 错误后，展示错误信息并退出当前页面
     *
     * @param sMsg
     */
    private void showErrorMsg(final String sMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new CustomDialog.Builder(mContext, 1).setBody(sMsg)
                        .setOKText("确定").setOkOnClickListener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The back key also dismisses and finishes, but only on the first event of
                        // a press, so repeats do nothing. Returning false lets the dialog's normal
                        // key handling continue.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            dialog.dismiss();
                            finish();
                        }
                        return false;
                    }
                }).creatDialog().show();
            }
        });

    }

    /**
     * Gesture handling for the center area; firstTouch makes the direction and side decision only
     * once per gesture.
     */
    public class PlayerGestureListener extends
            GestureDetector.SimpleOnGestureListener {
        private boolean firstTouch;
        private boolean volumeControl;
        private boolean toSeek;

        @Override
        public boolean onDown(MotionEvent e) {
            firstTouch = true;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // betweenY is measured from the gesture's first point and is positive upward, so
            // moving the finger up raises the level.
            float mOldX = e1.getX(), mOldY = e1.getY();
            float betweenY = e1.getY() - e2.getY();
            float betweenX = e2.getX();

            if (firstTouch) {
                // A mostly horizontal first scroll sets toSeek, and the rest of the gesture then
                // does nothing here. Otherwise a touch starting right of the screen's middle
                // changes volume, and left of it brightness; with a width of 1080, a start at x
                // 700 controls volume.
                toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                volumeControl = mOldX > mContext.getResources().getDisplayMetrics().widthPixels * 0.5f;
                firstTouch = false;
            }

            if (!toSeek) {
                // The distance is scaled by the large frame's height; for example, 150 px up in a
                // 600 px frame gives 0.25.
                float percent = betweenY / layoutMax.getHeight();
                if (volumeControl) {
                    onVolumeSlide(percent);
                } else {
                    onBrightnessSlide(percent);
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap toggles the top buttons. Showing them also queues a new hide after 3 seconds,
            // replacing any earlier one.
            if (isShowing) {
                setScreenButtonVisibility(true);
            } else {
                setScreenButtonVisibility(false);
                mHandler.removeMessages(MESSAGE_FADE_OUT);
                mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_FADE_OUT), 3000);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Consumes double taps so they have no effect.
            return true;
        }
    }

    /**
     * 当播放正常或者播放出错时，控制按钮与界面是否隐藏或显示，用于统一当全屏或者全屏隐藏时，控件的显示效果
     *
     * @param isHide
     */
    private void setScreenButtonVisibility(boolean isHide) {
        // Delayed FADE_OUT messages can arrive after the activity starts finishing, so the views
        // are left alone in that case.
        if (isFinishing() || isDestroyed())
            return;
        // true hides back, share, full and change; false shows them.
        if (isHide) {
            btnBack.setVisibility(View.GONE);
            btnShare.setVisibility(View.GONE);
            btnFull.setVisibility(View.GONE);
            btnChange.setVisibility(View.GONE);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.VISIBLE);
            btnFull.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.VISIBLE);
        }
        isShowing = !isHide;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every orientation other than portrait gets the landscape layout.
        int rotate = newConfig.orientation;
        if (rotate == Configuration.ORIENTATION_PORTRAIT) {
            DebugUtil.d(TAG, "系统监听 -- 竖屏");
            portraitSetting();
        } else {
            DebugUtil.d(TAG, "系统监听 -- 横屏");
            landscapeSetting();
        }
    }

    /**
     * Maps the sensor angle to a requested orientation: 0 up to 45 or above 315 is portrait, 45 to
     * 135 reverse landscape, 135 to 225 reverse portrait and 225 to 315 landscape. The exact
     * values 45, 135, 225 and 315, and the unknown angle -1, match no branch. Each branch requests
     * the orientation and then applies the matching layout.
     */
    class MyOrientoinListener extends OrientationEventListener {

        public MyOrientoinListener(Context context) {
            super(context);
        }

        public MyOrientoinListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            DebugUtil.d(TAG, "orention" + orientation);
            int screenOrientation = getResources().getConfiguration().orientation;
            // 设置竖屏
            if (((orientation >= 0) && (orientation < 45)) || (orientation > 315)) {
                // 如果当前是竖屏或者反向竖屏那么返回
                if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == 9) {
                    return;
                }
                DebugUtil.d(TAG, "设置竖屏");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                portraitSetting();
            }
            // 设置横屏
            else if (((orientation > 225) && (orientation < 315))) {
                DebugUtil.d(TAG, "设置横屏");
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    landscapeSetting();
                }
            } else if (((orientation > 45) && (orientation < 135))) {
                DebugUtil.d(TAG, "反向横屏");
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    landscapeSetting();
                }
            } else if (((orientation > 135) && (orientation < 225))) {
                DebugUtil.d(TAG, "反向竖屏");
                if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    portraitSetting();
                }
            }
        }
    }

    /**
     * Player event codes 1 to 8 for mHandler; the MESSAGE_ codes start at 9, so the two sets do
     * not overlap.
     */
    interface HANDlER {
        /**
         * 用户增加
         **/
        int USERINCREASE = 0x1;
        /**
         * 用户减少
         **/
        int USERDECREASE = 0x2;
        /**
         * 用户更新
         **/
        int USERUPDATE = 0x3;
        /**
         * 成功加入
         **/
        int SUCCESSJOIN = 0x4;
        /**
         * 成功离开
         **/
        int SUCCESSLEAVE = 0x5;
        /**
         * 缓冲
         **/
        int CACHING = 0x6;
        /**
         * 缓冲结束
         **/
        int CACHING_END = 0x7;
        /**
         * 重连
         **/
        int RECONNECTING = 0x8;
    }

    @Override
    public void onJoin(int i) {
        // Code 6 is the only successful join, and it goes through mHandler. Codes 7 and 8 share
        // one message, and any code not listed shows a generic error with the code. Each error
        // dialog finishes the activity when it closes.
        switch (i) {
            case 6:
                mHandler.sendEmptyMessage(HANDlER.SUCCESSJOIN);
                break;
            case 7:
            case 8:
                showErrorMsg("连接失败");
                break;

            case 10:
                showErrorMsg("连接服务器失败");
                break;
            case 11:
                showErrorMsg("直播还未开始");
                break;
            case 12:
                showErrorMsg("人数已满");
                break;
            default:
                showErrorMsg("加入返回错误" + i);
                break;
        }
    }

    @Override
    public void onVideoBegin() {

    }

    @Override
    public void onUserJoin(UserInfo userInfo) {
        // Roster changes are posted to mHandler with the user as obj.
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERINCREASE, userInfo));
    }

    @Override
    public void onUserLeave(UserInfo userInfo) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERDECREASE, userInfo));
    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {
        mHandler.sendMessage(mHandler.obtainMessage(HANDlER.USERUPDATE, userInfo));
    }

    @Override
    public void onVideoSize(int i, int i1, boolean b) {
        GenseeLog.d(TAG, "onVideoSize");
    }

    @Override
    public void onSubject(String s) {
        GenseeLog.d(TAG, "onSubject subject = " + s);
    }

    @Override
    public void onPageSize(int i, int i1, int i2) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onPublicMsg(BroadCastMsg broadCastMsg) {

        String content = broadCastMsg.getContent();
        long senderId = broadCastMsg.getSenderId();
        long time = broadCastMsg.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH);
        // The broadcast time is in seconds and is converted to milliseconds for Date.
        String date = sdf.format(new Date(time * 1000));

        // 广播消息的监听
        GenseeLog.d(TAG, "广播消息：" + date + " " + broadCastMsg);
        toastMsg("广播消息：" + date + " senderId = " + senderId + " 内容 = " + content);
    }

    @Override
    public void onMedalPraise(MedalPraiseResult medalPraiseResult) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] userInfos) {

    }

    @Override
    public void onLiveText(String name, String content) {
        toastMsg("文字直播\n语言：" + name + "\n内容：" + content);
    }

    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    @Override
    public void onDoubleTeacherStatusChange(int i) {

    }

    @Override
    public void onIdcList(List<PingEntity> list) {

    }

    @Override
    public void onCaching(boolean b) {
    }

    @Override
    public void onReconnecting() {
        // Shows the reconnecting progress through mHandler; a successful join or an error hides it
        // again.
        mHandler.sendEmptyMessage(HANDlER.RECONNECTING);
    }

    @Override
    public void onPublish(boolean b) {

    }

    @Override
    public void onScreenStatus(boolean b) {

    }

    @Override
    public void onFileShare(int i, String s, String s1) {

    }

    @Override
    public void onFileShareDl(int i, String s, String s1) {

    }

    @Override
    public void onDocSwitch(int i, String s) {

    }

    @Override
    public void onModuleFocus(int i) {

    }

    @Override
    public void onRosterTotal(int total) {
        GenseeLog.d(TAG, "onRosterTotal total = " + total);
        // The raw total goes in arg1, and the handler applies mMultiple before display.
        Message message = new Message();
        message.what = MESSAGE_SHOU_RENSHU;
        message.arg1 = total;
        mHandler.sendMessage(message);
    }

    @Override
    public void onMicNotify(int i) {
        DebugUtil.i(TAG, "mic状态" + i);
    }

    @Override
    public void onCameraNotify(int i) {

    }

    @Override
    public void onAudioLevel(int i) {

    }

    @Override
    public void onHongbaoEnable(boolean b) {

    }

    @Override
    public void onRewordEnable(boolean b, boolean b1) {

    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onRedBagTip(RewardResult rewardResult) {

    }

    @Override
    public void onThirdVote(String s) {

    }

    @Override
    public void onRollcall(int timeout) {
        DebugUtil.i(TAG, "点名了" + timeout);
        // The timeout in seconds travels in arg1 to showOnRollCallDialog on the main thread.
        Message message = new Message();
        message.what = MESSAGE_ONROLLCALL;
        message.arg1 = timeout;
        mHandler.sendMessage(message);
    }

    @Override
    public void onInvite(int action, boolean enable) {
        // enable is boxed into obj because the arg fields take only ints.
        Message message = new Message();
        message.what = MESSAGE_ONINVITE;
        message.arg1 = action;
        message.obj = enable;
        mHandler.sendMessage(message);
    }

    @Override
    public void onLottery(int type, final String data) {
        // Only type 2 shows a dialog, naming data as the winner; other types are ignored.
        if (type == 2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new CustomDialog.Builder(mContext, 1).setBody("恭喜\"" + data + "\"中奖\n如有疑问请联系班主任或者客服电话:400-000-0000（9:00-18:00）")
                            .setOKText("知道了").setOkOnClickListener(new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).creatDialog().show();
                }
            });
        }
    }

    @Override
    public void onErr(int error) {
        /**
         *  -100 域名不正确
         *  -101 连接超时，稍后重试
         *  -103 站点不可用，请联系客服或相关人员
         *  -104 网络不可用，请检查网络连接正常后再试
         *  4 口令错误
         *  5 站点登录帐号或登录密码错误
         *  -108 第三方认证失败
         *  -107 initparam参数不全
         *  -106 service  错误，请确认是webcast还是training"
         */
        String msg = null;
        // Each known code maps to a user message, and any other code shows the raw number. The
        // progress tip is hidden first so the error dialog is not left under it.
        switch (error) {
            case -100:
                msg = "域名domain不正确";
                break;
            case -101:
                msg = "请求超时，稍后重试";
                break;
            case -103:
                msg = "站点不可用，请联系客服或相关人员";
                break;
            case -104:
                msg = "网络不可用，请检查网络连接正常后再试";
                break;
            case 0:
                msg = "编号不存在";
                break;
            case 4:
                msg = "口令错误";
                break;
            case 5:
                msg = "站点登录帐号或登录密码错误";
                break;
            case -108:
                msg = "第三方认证失败";
                break;
            case -107:
                msg = "initparam参数不全";
                break;
            case -106:
                msg = "service  错误，请确认是webcast还是training";
                break;
            case 8:
                msg = "直播还未开始";
                break;
            default:
                msg = "错误：errCode = " + error;
                break;
        }

        showTip(false, "");
        if (msg != null) {
            showErrorMsg(msg);
        }
    }

    @Override
    public void onVideoEnd() {
        GenseeLog.d(TAG, "onVideoEnd");
        toastMsg("视频已停止");
    }


    @Override
    public void onLeave(int i) {
        // Code 4 opens the feedback popup unless feedback was already shown for this class, in
        // which case it shows a stopped message. Code 2 posts SUCCESSLEAVE and also shows an error
        // dialog. Unlisted codes do nothing.
        switch (i) {
            case 14:
                showErrorMsg("被踢出直播间（相同用户在其他设备上加入）");
                break;
            case 1:
                showErrorMsg("您已经退出直播间");
                break;
            case 2:
                mHandler.sendEmptyMessage(HANDlER.SUCCESSLEAVE);
                showErrorMsg("您已被踢出直播间");
                break;
            case 3:
                showErrorMsg("连接超时，您已经退出直播间");
                break;
            case 4:
                if (isFeeded) {
                    showErrorMsg("直播已经停止");
                } else {
                    toFeedBack();
                }
                break;
            case 5:
                showErrorMsg("您已退出直播间，请检查网络、直播间等状态");
                break;
        }
    }

    /**
     * 显示或隐藏图例  和  列表控制按钮
     */
    private void showInformation() {
        // The show branch widens liveCollectDataRl from its current width to liveCollectData's
        // width over 500 ms. The hide branch shrinks it to 0 and restarts the 120-second MyCount,
        // which expands it again.
        if (!ImageIsShow) {// 如果是隐藏的，则使它显示
            ImageIsShow = true;
            ValueAnimator 属性动画 = ValueAnimator.ofInt(liveCollectDataRl.getLayoutParams().width, liveCollectData.getLayoutParams().width);
            属性动画.setDuration(500);
            属性动画.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int i = (int) animation.getAnimatedValue();
                    liveCollectDataRl.getLayoutParams().width = i;
                    liveCollectDataRl.requestLayout();
                }
            });
            属性动画.start();
        } else if (ImageIsShow) {// 如果是显示的，则使它隐藏
            ImageIsShow = false;
            // 属性动画
            ValueAnimator 属性动画 = ValueAnimator.ofInt(liveCollectDataRl.getLayoutParams().width, 0);
            属性动画.setDuration(500);
            属性动画.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int i = (int) animation.getAnimatedValue();
                    liveCollectDataRl.getLayoutParams().width = i;
                    liveCollectDataRl.requestLayout();
                }
            });
            属性动画.start();
            // Any earlier countdown is cancelled, so only one re-expand is ever pending.
            if (mc != null) {
                mc.cancel();
                mc = null;
            }
            mc = new MyCount(1000 * 120, 1000);
            mc.start();
        }

    }

    /**
     * Only onFinish matters: it sets ImageIsShow to false so that the following showInformation
     * call expands the panel.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            ImageIsShow = false;
            showInformation();

        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
