package androidx.databinding;

import android.view.View;

import com.rennevia.fullforms.DataBinderMapperImpl;

/**
 * Stand-in for the data binding runtime's DataBindingUtil.
 */
public class DataBindingUtil {

    /**
     * The merged mapper that a data-binding build makes: the app's mapper, then, through its
     * collectDependencies(), the mappers it depends on; the first that answers wins.
     */
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private static ViewDataBinding find(DataBinderMapper mapper, DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            if (binding != null) {
                break;
            }
            binding = find(dependency, component, view, layoutId);
        }
        return binding;
    }

    public static ViewDataBinding bind(DataBindingComponent component, View view, int layoutId) {
        return find(sMapper, component, view, layoutId);
    }

}
