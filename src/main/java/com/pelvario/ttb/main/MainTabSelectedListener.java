/*
 * Reacts to tab selection in MainActivity by showing the matching fragment and then restyling
 * every tab. The selected tab gets its selected icon and yellow text, and every other tab gets its
 * normal icon and grey text.
 */
package com.pelvario.ttb.main;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvario.ttb.R;

class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final MainActivity activity;

    MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.showFragment(tab.getPosition());

        // Icons come from HomeTabs arrays indexed by tab position, so both arrays need an entry
        // for each tab. Each tab also needs a custom view containing the image and text ids.
        for (int i = 0; i < activity.tabLayout.getTabCount(); i ++) {
            View view = activity.tabLayout.getTabAt(i).getCustomView();

            ImageView iconImage = (ImageView) view.findViewById(R.id.tab_content_image);
            TextView titleText = (TextView) view.findViewById(R.id.tab_content_text);

            if (i == tab.getPosition()) {
                iconImage.setImageResource(HomeTabs.selectedIcons[i]);
                titleText.setTextColor(activity.getResources().getColor(R.color.yellow));
            }
            else {
                iconImage.setImageResource(HomeTabs.normalIcons[i]);
                titleText.setTextColor(Color.parseColor("#616475"));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
