/*
 * Checks the tile layout's binding and CategoryAdapter's icon choice. DataBinderMapperImpl must
 * reject a tile-layout view with no tag or with another layout's tag, and return null for a layout
 * it does not map. The adapter must pick each tile's icon from its name ignoring case, and use the
 * banking icon for any name it does not recognise.
 */
package com.rennevia.fullforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import adapters.CategoryAdapter;
import app.forms.model.Category;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TileBindingTest {

    @Test
    public void mapperBindsOnlyTheTaggedDashboardLayout() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int layout = R.layout.dashboard_adapter_layout;
        View untagged = new View(RuntimeEnvironment.getApplication());
        // An untagged view must throw a RuntimeException with exactly this message.
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, untagged, layout)).getMessage());
        View wronglyTagged = new View(RuntimeEnvironment.getApplication());
        wronglyTagged.setTag("layout/other_0");
        // A tag naming a different layout must throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wronglyTagged, layout));
        View tile = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
        // Null means the mapper does not handle activity_launching, even for a properly inflated
        // tile.
        assertNull(mapper.getDataBinder(null, tile, R.layout.activity_launching));
    }

    @Test
    public void iconIsPickedFromTheNameInAnyCase() {
        // The screen is started with no extras; it only provides the context and parent that the
        // adapter needs.
        CategoryListActivity home = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        List<Category> items = new ArrayList<>();
        String[] names = {"sOFTWARE", "SPORT", "extension", "Unknown"};
        // Each icon pairs with the name at the same index, and the unknown name gets the banking
        // fallback.
        int[] icons = {R.drawable.ic_information_technology, R.drawable.game_icon, R.drawable.ic_exam,
                R.drawable.ic_banking_24dp};
        for (String name : names) {
            Category category = new Category();
            category.name = name;
            items.add(category);
        }
        CategoryAdapter adapter = new CategoryAdapter(items, home);
        for (int i = 0; i < names.length; i++) {
            CategoryAdapter.CategoryViewHolder holder =
                    (CategoryAdapter.CategoryViewHolder) adapter.onCreateViewHolder(new FrameLayout(home), 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(names[i], holder.binding.title.getText().toString());
            assertEquals(icons[i], shadowOf(holder.binding.icon.getDrawable()).getCreatedFromResId());
        }
    }
}
