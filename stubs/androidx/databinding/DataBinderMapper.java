package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the data binding runtime's mapper base class: the binding for a layout's view, or
 * null when the mapper does not know the layout.
 */
public abstract class DataBinderMapper {

    /** The mappers this one depends on; none unless overridden. */
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

}
