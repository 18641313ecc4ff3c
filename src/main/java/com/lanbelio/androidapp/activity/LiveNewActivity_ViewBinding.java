/*
 * Looks up every view the LiveNewActivity uses under one source view and assigns each to the
 * matching target field. Nine of them get a click listener that forwards the clicked view to the
 * activity's single onClick. Because all listeners call the same method, onClick must tell the
 * buttons apart by the view it is passed, for example by its id. The clicked views are also held
 * in this object's own fields, which lets unbind remove their listeners after it has cleared the
 * target's fields. Any required id that is absent from the layout, or that holds a view of another
 * type, makes construction throw.
 */
package com.lanbelio.androidapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.LocalTextureVideoView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.customView.EmotionKeyBoard.EmotionEditText;

public class LiveNewActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private LiveNewActivity target;

    /**
     * Each of these holds one view that received a click listener; they are read again only by
     * unbind.
     */
    private View view2131296404;
    private View view2131296451;
    private View view2131296421;
    private View view2131296408;
    private View view2131296758;
    private View view2131296413;
    private View view2131296901;
    private View view2131296900;
    private View view2131296398;

    @UiThread
    public LiveNewActivity_ViewBinding(LiveNewActivity target) {
        // Uses the window's decor view as the search root, so the activity must have set its
        // content view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveNewActivity_ViewBinding(final LiveNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts; the quoted description goes into the
        // exception message when the id is missing or the type differs.
        target.gsDocView = Utils.findRequiredViewAsType(source, R.id.gs_doc_view, "field 'gsDocView'", GSDocViewGx.class);
        target.gsVideoView = Utils.findRequiredViewAsType(source, R.id.gs_video_view, "field 'gsVideoView'", GSVideoView.class);
        // Found as a plain View so the same reference can be cast into btnBack and also receive
        // the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        view2131296404 = view;
        // The debouncing listener ignores further clicks until a runnable it posts enables
        // clicking again, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view that was clicked; passing it on is how onClick knows which of the
                // nine buttons fired.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
        view2131296451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_full, "field 'btnFull' and method 'onClick'");
        target.btnFull = Utils.castView(view, R.id.btn_full, "field 'btnFull'", ImageView.class);
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
        target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", ImageView.class);
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to viewSuperPlayerCenter the views are only assigned, with no listener, so
        // unbind only has to clear their fields.
        target.videoVolumeIcon = Utils.findRequiredViewAsType(source, R.id.app_video_volume_icon, "field 'videoVolumeIcon'", ImageView.class);
        target.videoVolume = Utils.findRequiredViewAsType(source, R.id.app_video_volume, "field 'videoVolume'", TextView.class);
        target.videoVolumeBox = Utils.findRequiredViewAsType(source, R.id.app_video_volume_box, "field 'videoVolumeBox'", LinearLayout.class);
        target.videoBrightness = Utils.findRequiredViewAsType(source, R.id.app_video_brightness, "field 'videoBrightness'", TextView.class);
        target.videoBrightnessBox = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_box, "field 'videoBrightnessBox'", LinearLayout.class);
        target.appVideoCenterBox = Utils.findRequiredViewAsType(source, R.id.app_video_center_box, "field 'appVideoCenterBox'", FrameLayout.class);
        target.viewSuperPlayerCenter = Utils.findRequiredViewAsType(source, R.id.view_super_player_center, "field 'viewSuperPlayerCenter'", RelativeLayout.class);
        target.listViewChat = Utils.findRequiredViewAsType(source, R.id.list_view_chat, "field 'listViewChat'", ListView.class);
        // EmotionEditText is an app view class; the type check still applies, so a view of another
        // class under this id makes binding throw.
        target.emotionEditText = Utils.findRequiredViewAsType(source, R.id.emotion_edit_text, "field 'emotionEditText'", EmotionEditText.class);
        target.ll_char = Utils.findRequiredViewAsType(source, R.id.ll_char, "field 'll_char'", LinearLayout.class);
        target.defautlGuiGUi = Utils.findRequiredViewAsType(source, R.id.default_guigui, "field 'defautlGuiGUi'", RelativeLayout.class);
        // Same find, cast and listen steps as the top buttons, and this one too forwards to the
        // shared onClick.
        view = Utils.findRequiredView(source, R.id.iv_default_back, "field 'ivDefaultBack' and method 'onClick'");
        target.ivDefaultBack = Utils.castView(view, R.id.iv_default_back, "field 'ivDefaultBack'", ImageView.class);
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDefaultGuiGui = Utils.findRequiredViewAsType(source, R.id.iv_default_guigui, "field 'ivDefaultGuiGui'", ImageView.class);
        target.tvDefaultMessage = Utils.findRequiredViewAsType(source, R.id.tv_default_message, "field 'tvDefaultMessage'", TextView.class);
        // vedioNotReady is kept as a plain View with no cast, so any view type under this id is
        // accepted; the same holds for viewMin below.
        view = Utils.findRequiredView(source, R.id.vedio_not_ready, "field 'vedioNotReady'");
        target.vedioNotReady = view;
        target.layoutMax = Utils.findRequiredViewAsType(source, R.id.layout_max, "field 'layoutMax'", FrameLayout.class);
        target.layoutMin = Utils.findRequiredViewAsType(source, R.id.layout_min, "field 'layoutMin'", FrameLayout.class);
        target.viewMin = Utils.findRequiredView(source, R.id.view_min, "field 'viewMin'");
        // btnConsult, liveCollectData and liveCollectClose repeat the button pattern; all three
        // end in the same onClick.
        view = Utils.findRequiredView(source, R.id.btn_consult, "field 'btnConsult' and method 'onClick'");
        target.btnConsult = Utils.castView(view, R.id.btn_consult, "field 'btnConsult'", ImageView.class);
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_collect_data, "field 'liveCollectData' and method 'onClick'");
        target.liveCollectData = Utils.castView(view, R.id.live_collect_data, "field 'liveCollectData'", ImageView.class);
        view2131296901 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_collect_close, "field 'liveCollectClose' and method 'onClick'");
        target.liveCollectClose = Utils.castView(view, R.id.live_collect_close, "field 'liveCollectClose'", ImageView.class);
        view2131296900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liveCollectDataRl = Utils.findRequiredViewAsType(source, R.id.live_collect_data_rl, "field 'liveCollectDataRl'", RelativeLayout.class);
        target.tv_students = Utils.findRequiredViewAsType(source, R.id.tv_students, "field 'tv_students'", TextView.class);
        target.locVideoGroup = Utils.findRequiredViewAsType(source, R.id.locVideoGroup, "field 'locVideoGroup'", FrameLayout.class);
        target.localVideoViewEx = Utils.findRequiredViewAsType(source, R.id.localvideoview, "field 'localVideoViewEx'", LocalTextureVideoView.class);
        // btnCloseLocalVideo is the last clickable view; its reference goes into the ninth
        // listener field.
        view = Utils.findRequiredView(source, R.id.btnCloseLocalVideo, "field 'btnCloseLocalVideo' and method 'onClick'");
        target.btnCloseLocalVideo = Utils.castView(view, R.id.btnCloseLocalVideo, "field 'btnCloseLocalVideo'", ImageView.class);
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The final binding has no listener; construction ends once every required view has been
        // found.
        target.iv_guide_mask = Utils.findRequiredViewAsType(source, R.id.iv_guide_mask, "field 'iv_guide_mask'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNewActivity target = this.target;
        // A second unbind call fails here because the target reference was already nulled by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call even if a line
        // below throws.
        this.target = null;

        // After this block every bound field on the activity is null, so activity code that runs
        // after unbind must not touch them.
        target.gsDocView = null;
        target.gsVideoView = null;
        target.btnBack = null;
        target.btnShare = null;
        target.btnFull = null;
        target.btnChange = null;
        target.videoVolumeIcon = null;
        target.videoVolume = null;
        target.videoVolumeBox = null;
        target.videoBrightness = null;
        target.videoBrightnessBox = null;
        target.appVideoCenterBox = null;
        target.viewSuperPlayerCenter = null;
        target.listViewChat = null;
        target.emotionEditText = null;
        target.ll_char = null;
        target.defautlGuiGUi = null;
        target.ivDefaultBack = null;
        target.ivDefaultGuiGui = null;
        target.tvDefaultMessage = null;
        target.vedioNotReady = null;
        target.layoutMax = null;
        target.layoutMin = null;
        target.viewMin = null;
        target.btnConsult = null;
        target.liveCollectData = null;
        target.liveCollectClose = null;
        target.liveCollectDataRl = null;
        target.tv_students = null;
        target.locVideoGroup = null;
        target.localVideoViewEx = null;
        target.btnCloseLocalVideo = null;
        target.iv_guide_mask = null;

        // Listeners are removed through this object's own references because the target fields for
        // these views were just set to null; each listener captures the target, so removing it
        // breaks that link from the view back to the activity.
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296451.setOnClickListener(null);
        view2131296451 = null;
        view2131296421.setOnClickListener(null);
        view2131296421 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131296901.setOnClickListener(null);
        view2131296901 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
    }
}
