/*
 * Fragment base that builds its view from a subclass-supplied binding. The lifecycle calls
 * inflateViewBinding in onCreateView and init in onViewCreated, so init always runs after the
 * binding is set.
 */
package com.bytedance.android.libui.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Inflates the view through inflateViewBinding, then runs init(). The binding is null before the
 * view exists and after it is destroyed.
 */
public abstract class AppBaseFragment<VB extends ViewBinding> extends Fragment {
    @Nullable
    private VB binding;

    protected abstract void init();

    @NonNull
    protected abstract VB inflateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent);

    @Nullable
    public VB getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // container is passed only so subclasses can use it for layout params; they may ignore it.
        binding = inflateViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment holding a view tree it no longer shows.
        // getBinding returns null until the next onCreateView.
        binding = null;
    }
}
