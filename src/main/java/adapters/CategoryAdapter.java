/*
 * Shows a list of Category objects as dashboard rows in a RecyclerView, using the data-binding
 * class DashboardItemBinding for each row. onCreateViewHolder inflates the row layout and wraps
 * its binding in a CategoryViewHolder. onBindViewHolder picks an icon resource from the category
 * name, writes it into the Category, pushes the category into the binding and attaches a
 * CategoryClickListener that holds this adapter and that category. The list is kept as passed in,
 * so getItemCount always reads its current size.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.forms.databinding.DashboardItemBinding;
import app.forms.model.Category;

import com.rennevia.fullforms.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter {

    public List<Category> items;
    public Context context;
    /**
     * Created on the first onCreateViewHolder call from the parent's context, then reused for
     * every later row.
     */
    public LayoutInflater inflater;

    public CategoryAdapter(List<Category> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The cast requires the layout's generated binding to be a DashboardItemBinding; no
        // binding component is passed.
        DashboardItemBinding binding = (DashboardItemBinding) DataBindingUtil.bind(null,
                inflater.inflate(R.layout.dashboard_adapter_layout, parent, false),
                R.layout.dashboard_adapter_layout);
        return new CategoryViewHolder(binding);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        final Category category = items.get(position);

        // Case-insensitive match on the name, which must not be null. "Exam" and "Extension" share
        // one icon, and any unlisted name, e.g. "Health", falls back to the banking icon. The
        // chosen id is stored on the Category itself, so it is rewritten on every bind.
        if (category.name.equalsIgnoreCase("Automobile")) {
            category.icon = R.drawable.ic_automobile_black_24dp;
        } else if (category.name.equalsIgnoreCase("Banking")) {
            category.icon = R.drawable.ic_banking_24dp;
        } else if (category.name.equalsIgnoreCase("Computer")) {
            category.icon = R.drawable.ic_computer_black_24dp;
        } else if (category.name.equalsIgnoreCase("Education")) {
            category.icon = R.drawable.ic_education;
        } else if (category.name.equalsIgnoreCase("Exam") || category.name.equalsIgnoreCase("Extension")) {
            category.icon = R.drawable.ic_exam;
        } else if (category.name.equalsIgnoreCase("Financial")) {
            category.icon = R.drawable.ic_money_black_24dp;
        } else if (category.name.equalsIgnoreCase("General")) {
            category.icon = R.drawable.ic_general_24dp;
        } else if (category.name.equalsIgnoreCase("Organization")) {
            category.icon = R.drawable.ic_organization;
        } else if (category.name.equalsIgnoreCase("Political")) {
            category.icon = R.drawable.ic_political;
        } else if (category.name.equalsIgnoreCase("Social")) {
            category.icon = R.drawable.social_abbreviation;
        } else if (category.name.equalsIgnoreCase("Software")) {
            category.icon = R.drawable.ic_information_technology;
        } else if (category.name.equalsIgnoreCase("Sport")) {
            category.icon = R.drawable.game_icon;
        } else if (category.name.equalsIgnoreCase("Telecom")) {
            category.icon = R.drawable.ic_telecom;
        } else {
            category.icon = R.drawable.ic_banking_24dp;
        }

        // Variable id 1 is the only id the binding accepts, as the Category item;
        // executePendingBindings applies it now instead of on a later frame.
        categoryViewHolder.binding.setVariable(1, category);
        categoryViewHolder.binding.executePendingBindings();
        // executeBindings puts a ColorDrawable built from the icon value into this view, so the
        // real drawable must be set after it or it would be overwritten.
        categoryViewHolder.binding.icon.setImageResource(category.icon);
        // A TextView only scrolls a marquee while selected, if its layout enables one.
        categoryViewHolder.binding.title.setSelected(true);

        // A new listener per bind captures the category now at this position.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final DashboardItemBinding binding;

        public CategoryViewHolder(DashboardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
