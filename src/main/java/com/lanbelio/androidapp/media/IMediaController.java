/*
 * Contract for a playback controls overlay bound to an anchor view and a MediaPlayerControl, shown
 * or hidden on demand.
 */
package com.lanbelio.androidapp.media;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show();

    void show(int timeout);

    void showOnce(View view);
}
