/*
 * Base fragment where subclasses build their view in initView and register it with setContentView
 * instead of returning it. onCreateView stores the inflater and container, calls initView, and
 * returns the registered view, or the default when none was set. onDestroyView clears these
 * references, so setContentView(int) needs to run between onCreateView and onDestroyView, and
 * findViewById returns null outside that window.
 */
package com.pelvario.baselibrary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class SuperFragment extends Fragment {
    public Activity activity;
    protected LayoutInflater inflater;
    private View contentView;
    private ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, so activity is null for code that runs before it.
        this.activity = getActivity();
    }

    @Override
    @SuppressWarnings("all")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        initView(savedInstanceState);
        if (null == contentView) {
            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return contentView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        container = null;
        inflater = null;
    }

    protected void initView(Bundle savedInstanceState) {

    }

    public void setContentView(int layoutResId) {
        // Inflates against the container for its layout params without attaching; the cast fails
        // for a layout whose root is not a ViewGroup.
        setContentView((ViewGroup) inflater.inflate(layoutResId, container, false));
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Any reflection failure, such as a Fragment class without this field, is rethrown as
            // a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // 通过反射清空子FragmentManager
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
