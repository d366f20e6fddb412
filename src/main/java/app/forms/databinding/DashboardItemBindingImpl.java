/*
 * Binds a Category to a dashboard row: setVariable stores the item and marks it dirty, and
 * executeBindings later copies the item's name into the title and its icon value into the icon
 * view. dirtyFlags is a bit set guarded by synchronizing on this: 0x1 means the item changed and
 * 0x2 forces a first binding after construction. Callers set the item with variable id 1 and
 * either run pending bindings themselves or leave them to the rebind that requestRebind schedules.
 */
package app.forms.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.forms.model.Category;

import com.rennevia.fullforms.R;

public class DashboardItemBindingImpl extends DashboardItemBinding {

    /**
     * Starts with all bits set, so a binding counts as pending until the constructor sets it to
     * 0x2.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public DashboardItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view));
    }

    private DashboardItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The mapped array is expected to hold the root layout at 0, the icon at 1 and the title
        // at 2.
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks an initial binding pending even with no item set; running it then gives a
            // color-0 icon and leaves an empty title as it is.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Collects the root layout, icon and title views of the layout
    private static Object[] mapBindings(DataBindingComponent component, View view) {
        Object[] bindings = new Object[3];
        ViewDataBinding.mapBindings(component, view, bindings, null, true);
        return bindings;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            this.item = (Category) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            synchronized (this) {
            }
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setVariable that runs meanwhile sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconDrawable = 0;
        String itemName = null;
        Category item = this.item;

        // The mask covers both bits: 0x2 after construction or 0x1 after setVariable each give a
        // nonzero value and trigger the update.
        long dirtyFlagsBit0 = dirtyFlags & 0x3L;

        if (dirtyFlagsBit0 != 0) {
            // With no item the name stays null and the icon value 0.
            if (item != null) {
                itemName = item.name;
                iconDrawable = item.icon;
            }
        }

        if ((dirtyFlagsBit0) != 0) {
            // The icon value is used as a color, so this always shows a ColorDrawable.
            this.icon.setImageDrawable(new ColorDrawable(iconDrawable));
            TextView title = this.title;
            CharSequence oldText = title.getText();
            // Only replace the text when its contents differ
            if (itemName != oldText && (itemName != null || oldText.length() != 0)) {
                if ((Object) itemName instanceof Spanned) {
                    if (itemName.equals(oldText)) {
                        return;
                    }
                } else {
                    boolean changed;
                    // Content comparison: "Sport" against "Sports" differs in length and is set;
                    // "Exam" against "Exam" matches every character and returns without touching
                    // the view.
                    if ((itemName == null) != (oldText == null)) {
                        changed = true;
                    } else if (itemName == null) {
                        changed = false;
                    } else if (itemName.length() != oldText.length()) {
                        changed = true;
                    } else {
                        changed = false;
                        for (int index = 0; index < itemName.length(); index++) {
                            if (itemName.charAt(index) != oldText.charAt(index)) {
                                changed = true;
                                break;
                            }
                        }
                    }
                    if (!changed) {
                        return;
                    }
                }
                title.setText(itemName);
            }
        }
    }

}
