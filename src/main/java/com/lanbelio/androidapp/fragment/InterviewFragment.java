/*
 * Shows a fixed layout with no behaviour of its own: onCreateView inflates and returns it, and
 * newInstance builds the fragment with no arguments.
 */
package com.lanbelio.androidapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbelio.androidapp.R;

public class InterviewFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_mian_shi, container, false);

        return view;
    }

    public static InterviewFragment newInstance() {
        InterviewFragment fragment = new InterviewFragment();
        return fragment;
    }
}
