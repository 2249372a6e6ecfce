/*
 * Holds the about page's icon, app name and version views, each found by id once in the
 * constructor; a field is null if its id is missing from the layout.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shijiejiejing.maidiwei.R;

public abstract class ActivityAboutBinding extends StaticViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvAppName;
    public final TextView tvVersion;

    protected ActivityAboutBinding(View root) {
        super(root);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvAppName = root.findViewById(R.id.tvAppName);
        tvVersion = root.findViewById(R.id.tvVersion);
    }
}
