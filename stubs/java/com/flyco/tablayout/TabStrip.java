// Stand-in for the FlycoTabLayout library: shared base of CommonTabLayout and SlidingTabLayout,
// a horizontal row of equal-weight tabs whose titles are coloured by selection state.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabStrip extends LinearLayout {
    static final int SELECTED_COLOR = 0xFFE53935;
    static final int UNSELECTED_COLOR = 0xFF757575;

    private OnTabSelectListener listener;
    private int current;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            mark(getChildAt(i), i, i == index);
        }
    }

    /** Colours the tab's title; a tab is either a TextView or a group whose second child is its title. */
    void mark(View tab, int index, boolean selected) {
        TextView title = (TextView) (tab instanceof TextView ? tab : ((ViewGroup) tab).getChildAt(1));
        title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }

    /** Called when a tab that is not current is tapped, before it is marked. */
    void onTabClick(int index) {
    }

    TextView newTitle(CharSequence text) {
        TextView title = new TextView(getContext());
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        return title;
    }

    void addTab(View tab, final int index) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index == current) {
                    if (listener != null) listener.onTabReselect(index);
                } else {
                    onTabClick(index);
                    setCurrentTab(index);
                    if (listener != null) listener.onTabSelect(index);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }
}
