package lib.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import c.l.b_2;
import c.l.c_2;

import com.rennevia.fullforms.DataBinderMapperImpl;

/**
 * Stand-in for the data binding runtime's DataBindingUtil.
 */
public class BindingUtil {

    /**
     * The merged mapper that a data-binding build makes: the app's mapper, then, through its a(),
     * the mappers it depends on; the first that answers wins.
     */
    public static BinderMapper mapper = new BinderMapper() {
        @Override
        public ViewDataBinding b(c_2 component, View view, int layoutId) {
            return find(new DataBinderMapperImpl(), component, view, layoutId);
        }
    };

    private static ViewDataBinding find(b_2 mapper, c_2 component, View view, int layoutId) {
        ViewDataBinding binding = mapper.b(component, view, layoutId);
        for (b_2 dependency : mapper.a()) {
            if (binding != null) {
                break;
            }
            binding = find(dependency, component, view, layoutId);
        }
        return binding;
    }

    public static ViewDataBinding bind(c_2 component, View view, int layoutId) {
        return mapper.b(component, view, layoutId);
    }

}
