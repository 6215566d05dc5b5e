/*
 * Shows one fixed layout per fragment instance, such as a page of a guide. newInstance stores the
 * layout id in the arguments bundle, onCreate copies it into layoutRes, and onCreateView inflates
 * it, so instances must be created through newInstance.
 */
package com.elnelia.merchant_platform.core.guide.fg;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class GuideFragment extends Fragment {

    public int layoutRes;

    public static GuideFragment newInstance(int layoutRes) {
        Bundle args = new Bundle();
        // Arguments, unlike plain fields, are restored when the system recreates the fragment, so
        // the layout id survives recreation.
        args.putInt("layoutRes", layoutRes);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            layoutRes = arguments.getInt("layoutRes");
        } else {
            throw new Resources.NotFoundException("没有找到布局资源文件");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the fragment manager, while
        // container still supplies layout parameters.
        return inflater.inflate(layoutRes, container, false);
    }
}
