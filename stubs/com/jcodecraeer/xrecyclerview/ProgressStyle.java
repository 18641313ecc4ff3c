// Stand-in for the XRecyclerView ProgressStyle, written from this app's calls.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {

    public static final int BallSpinFadeLoader = 22;
}
