// Stand-in for the FlycoTabLayout library's CommonTabLayout: a row of tabs, each an icon
// (selected or unselected resource) above a title coloured by selection state.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    private ArrayList<CustomTabEntity> entities = new ArrayList<CustomTabEntity>();

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list just leaves no tabs here, unlike FlycoTabLayout, which throws
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        entities = tabEntities;
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            tab.addView(newTitle(entities.get(i).getTabTitle()));
            addTab(tab, i);
        }
        setCurrentTab(0);
    }

    @Override
    void mark(View tab, int index, boolean selected) {
        super.mark(tab, index, selected);
        CustomTabEntity entity = entities.get(index);
        ((ImageView) ((LinearLayout) tab).getChildAt(0)).setImageResource(
                selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
    }
}
