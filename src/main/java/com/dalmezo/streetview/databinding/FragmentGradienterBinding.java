/*
 * Binds a LevelView and two TextViews, horizontalText and verticalText. All three are looked up by
 * id from the root view inside the constructor.
 */
package com.dalmezo.streetview.databinding;

import android.view.View;
import android.widget.TextView;
import com.dalmezo.streetview.view.LevelView;

import com.shijiejiejing.maidiwei.R;

public abstract class FragmentGradienterBinding extends StaticViewDataBinding {
    public final LevelView levelView;
    public final TextView horizontalText;
    public final TextView verticalText;

    protected FragmentGradienterBinding(View root) {
        super(root);
        levelView = root.findViewById(R.id.levelView);
        horizontalText = root.findViewById(R.id.horizontalText);
        verticalText = root.findViewById(R.id.verticalText);
    }
}
