/*
 * Shows a fixed layout with no logic of its own: newInstance returns a fresh fragment, and
 * onCreateView inflates fragment_sen_lun without attaching it to the container.
 */
package com.lanbelio.androidapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbelio.androidapp.R;

public class ExpalinFragment extends Fragment {

    public static ExpalinFragment newInstance(){
        return new ExpalinFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sen_lun,container,false);
    }


}
