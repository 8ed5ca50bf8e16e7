/*
 * Shows one tip page built from four resource ids: an icon, a title, a subtitle and HTML-formatted
 * content. newInstance stores the ids as fragment arguments, and onCreate reads them back into
 * fields. onCreateView then inflates the layout, binds the views and fills them.
 */
package com.caldelix.visualizer.volumebooster.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldelix.visualizer.volumebooster.R;

public class UserTipFragment extends Fragment {
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_subtitle)
    TextView mTextSubtitle;
    @BindView(R.id.text_content)
    TextView mTextContent;
    @BindView(R.id.icon)
    ImageView mIcon;

    private int titleRes;
    private int subtitleRes;
    private int contentRes;
    private int iconRes;


    public static UserTipFragment newInstance(int iconRes, int titleRes, int subtitleRes, int contentRes) {

        // The ids travel in arguments so they survive the fragment being recreated by the system.
        UserTipFragment fragment = new UserTipFragment();
        Bundle args = new Bundle();
        args.putInt("icon", iconRes);
        args.putInt("title", titleRes);
        args.putInt("subtitle", subtitleRes);
        args.putInt("describable", contentRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments set by newInstance; a missing key reads as 0.
        Bundle bundle = getArguments();
        titleRes = bundle.getInt("title");
        subtitleRes = bundle.getInt("subtitle");
        contentRes = bundle.getInt("describable");
        iconRes = bundle.getInt("icon");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_usertip,
                    container,
                    false);

            // Any exception from inflating or binding is rethrown with its cause.
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mTextTitle.setText(getString(titleRes));
        mTextSubtitle.setText(getString(subtitleRes));
        // The content is parsed as HTML, so its string resource may carry markup such as bold text
        // or line breaks.
        mTextContent.setText(Html.fromHtml(getString(contentRes)));
        mIcon.setImageResource(iconRes);

        return view;
    }
}
