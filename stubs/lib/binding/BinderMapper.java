package lib.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.l.c_2;

/**
 * Stand-in for data binding's mapper type: the binding for a layout's view, or null when the
 * mapper does not know the layout.
 */
public interface BinderMapper {

    ViewDataBinding b(c_2 component, View view, int layoutId);

}
