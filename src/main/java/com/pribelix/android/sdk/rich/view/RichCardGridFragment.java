/*
 * Returns a fresh grid from RichCardGridBuilder as the fragment's view, configured with
 * RichCardGridConfig.DEFAULT rather than the detail activity class the grid activity passes.
 */
package com.pribelix.android.sdk.rich.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.RichCardGridBuilder;
import unnamed.RichCardGridConfig;

public class RichCardGridFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RichCardGridBuilder richGridViewBuilder = new RichCardGridBuilder();
        return richGridViewBuilder.build(getActivity(), RichCardGridConfig.DEFAULT);
    }
}
