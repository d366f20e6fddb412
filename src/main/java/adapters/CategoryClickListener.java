/*
 * Opens the full-form list for a tapped category. onClick reads the context held by the adapter
 * and, only when it is a CategoryListActivity, starts FullFormListActivity with the category name
 * under the "category" extra; in any other context the tap does nothing.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.forms.model.Category;

import com.rennevia.fullforms.CategoryListActivity;
import com.rennevia.fullforms.FullFormListActivity;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final Category category;

    public CategoryClickListener(CategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Context context = adapter.context;
        if (context instanceof CategoryListActivity) {
            Activity activity = (CategoryListActivity) context;
            Intent intent = new Intent(activity, FullFormListActivity.class);
            intent.putExtra("category", category.name);
            activity.startActivity(intent);
        }
    }

}
