package com.dorrerex.guanzhi.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrerex.guanzhi.R;

/**
 * Fragment whose layout holds a Toolbar with id toolbar; it becomes the host's support action bar
 * and carries this fragment's options menu. mToolbar is set before loadView runs.
 */
public abstract class BaseFragmentWithTitle extends BaseFragment {
    protected Toolbar mToolbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        mToolbar = view.findViewById(R.id.toolbar);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        loadView(view);
        return view;
    }
}
