/*
 * Reads and writes media player preferences in the app's default SharedPreferences, resolving each
 * key from a string resource on every call. Boolean getters default to false, string getters
 * default to an empty string or to "/" for the last directory, and getPlayer parses a stored
 * string into a player code. Setters persist differently: setLastDirectory uses apply, which
 * writes asynchronously, while the texture and surface view setters use commit, which writes
 * synchronously on the calling thread.
 */
package com.lanbelio.androidapp.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanbelio.androidapp.R;

public class Settings {
    /**
     * Application context rather than the caller's, so holding it does not retain an Activity.
     */
    private Context mAppContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Numeric player codes, compared against the integer that getPlayer parses from the stored
     * string.
     */
    public static final int PV_PLAYER__Auto = 0;
    public static final int PV_PLAYER__AndroidMediaPlayer = 1;
    public static final int PV_PLAYER__IjkMediaPlayer = 2;
    public static final int PV_PLAYER__IjkExoMediaPlayer = 3;

    public Settings(Context context) {
        // Default preferences of the application context, so every Settings instance reads and
        // writes the same values.
        this.mAppContext = context.getApplicationContext();
        this.mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.mAppContext);
    }

    public boolean getEnableBackgroundPlay() {
        String key = this.mAppContext.getString(R.string.pref_key_enable_background_play);
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public int getPlayer() {
        String key = this.mAppContext.getString(R.string.pref_key_player);
        // The value is stored as a string: "2" parses to PV_PLAYER__IjkMediaPlayer, and a number
        // outside 0..3, such as "7", is returned unchanged.
        String value = this.mSharedPreferences.getString(key, "");

        try {
            // An empty or non-numeric stored value falls back to PV_PLAYER__Auto.
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return PV_PLAYER__Auto;
        }
    }

    public boolean getUsingMediaCodec() {
        String key = this.mAppContext.getString(R.string.pref_key_using_media_codec);
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public boolean getUsingMediaCodecAutoRotate() {
        String key = this.mAppContext.getString(R.string.pref_key_using_media_codec_auto_rotate);
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public boolean getUsingOpenSLES() {
        String key = this.mAppContext.getString(R.string.pref_key_using_opensl_es);
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public String getPixelFormat() {
        String key = this.mAppContext.getString(R.string.pref_key_pixel_format);
        return this.mSharedPreferences.getString(key, "");
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean getEnableNoView() {
        String key = this.mAppContext.getString(R.string.pref_key_enable_no_view);
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public boolean getEnableSurfaceView() {
        String key = this.mAppContext.getString(R.string.pref_key_enable_surface_view);
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public boolean getEnableTextureView() {
        String key = this.mAppContext.getString(R.string.pref_key_enable_texture_view);
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public boolean getEnableDetachedSurfaceTextureView() {
        String key = this.mAppContext.getString(R.string.pref_key_enable_detached_surface_texture);
        return this.mSharedPreferences.getBoolean(key, false);
    }

    public String getLastDirectory() {
        String key = this.mAppContext.getString(R.string.pref_key_last_directory);
        return this.mSharedPreferences.getString(key, "/");
    }

    public void setLastDirectory(String path) {
        String key = this.mAppContext.getString(R.string.pref_key_last_directory);
        // apply() returns before the write reaches disk, but the in-memory value is visible at
        // once to the next getLastDirectory call.
        this.mSharedPreferences.edit().putString(key, path).apply();
    }

    public void setEnableTextureView(boolean value) {
        String key = this.mAppContext.getString(R.string.pref_key_enable_texture_view);
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit() blocks until the write finishes and returns a success flag, which is ignored
        // here.
        editor.commit();
    }

    public void setEnableSurfaceView(boolean value) {
        String key = this.mAppContext.getString(R.string.pref_key_enable_surface_view);
        SharedPreferences.Editor editor = this.mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
