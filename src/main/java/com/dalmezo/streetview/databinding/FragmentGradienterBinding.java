package com.dalmezo.streetview.databinding;

import android.widget.TextView;
import com.dalmezo.streetview.view.LevelView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_gradienter.xml, as the data-binding compiler makes it.
 */
public abstract class FragmentGradienterBinding extends ViewDataBinding {
    @NonNull
    public final LevelView levelView;

    @NonNull
    public final TextView horizontalText;

    @NonNull
    public final TextView verticalText;

    protected FragmentGradienterBinding(Object bindingComponent, android.view.View root, int localFieldCount, LevelView levelView, TextView horizontalText, TextView verticalText) {
        super(bindingComponent, root, localFieldCount);
        this.levelView = levelView;
        this.horizontalText = horizontalText;
        this.verticalText = verticalText;
    }
}
