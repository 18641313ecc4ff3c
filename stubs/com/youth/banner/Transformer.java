// Stand-in for the youth Banner 1.4 Transformer, written from this app's calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** The plain slide of the pager. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
        }
    }
}
