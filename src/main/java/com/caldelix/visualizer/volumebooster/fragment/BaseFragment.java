/*
 * Base for fragments. onCreateView inflates the subclass layout and binds its views. onViewCreated
 * then records the screen size and passes the view to initViews, so subclasses can use both the
 * bound fields and screenSize there. It also routes startActivity through the host activity and
 * offers navigation and toast helpers.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Point screenSize;

    protected BaseFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        onSaveInstanceState(savedInstanceState);

        // If inflating or binding throws, the error is printed and null is returned, leaving the
        // fragment with no content view.
        View contentView = null;
        try {
            contentView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contentView;
    }

    /**
     * A boxed Integer: returning null makes the inflate call above fail on unboxing, and that
     * catch swallows the error.
     */
    protected abstract Integer getLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getActivity() must be non-null here. screenSize is set before initViews so subclasses
        // can read it there.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        screenSize = new Point();
        display.getSize(screenSize);

        initViews(view);
    }

    /**
     * Initializes the views of the inflated layout.
     *
     * @param view the inflated content view
     */
    protected abstract void initViews(View view);

    @Override
    public void startActivity(Intent intent) {
        // Delegating to the activity means any startActivity override in the host activity applies
        // to launches from the fragment.
        getActivity().startActivity(intent);
    }

    protected void navigateTo(Class<?> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        // Every launch through this helper gets FLAG_ACTIVITY_NEW_TASK added.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    }

    protected void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
