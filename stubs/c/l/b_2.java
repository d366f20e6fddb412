package c.l;

import java.util.ArrayList;
import java.util.List;

import lib.binding.BinderMapper;

/**
 * Stand-in for the data binding runtime's mapper base class, under the name its callers use.
 */
public abstract class b_2 implements BinderMapper {

    /** The mappers this one depends on; none unless overridden. */
    public List<b_2> a() {
        return new ArrayList<>();
    }

}
