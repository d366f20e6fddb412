/*
 * Declares the binding for a dashboard row: the Category item it shows, plus the icon and title
 * views that a subclass passes in through the constructor.
 */
package app.forms.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.forms.model.Category;

public abstract class DashboardItemBinding extends ViewDataBinding {

    /**
     * Written by the implementing class's setVariable and read when bindings execute.
     */
    public Category item;

    public final ImageView icon;
    public final TextView title;

    public DashboardItemBinding(Object component, View view, int localFieldCount, ImageView icon, TextView title) {
        super(component, view, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

}
