/*
 * Filters the adapter's full forms by a case-insensitive substring match on the acronym and hands
 * the result back to it. performFiltering reads adapter.fullForms and builds a new list;
 * publishResults stores it in filteredFullForms and refreshes the adapter. An empty query returns
 * the complete list itself, not a copy.
 */
package adapters;

import android.widget.Filter;

import app.forms.model.FullForm;

import java.util.ArrayList;
import java.util.List;

public class FormFilter extends Filter {

    public final FullFormAdapter adapter;

    public FormFilter(FullFormAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // The constraint must not be null, or toString throws.
        String filterString = constraint.toString();
        // Runs on a worker thread, so the result is only returned here; publishResults hands it
        // to the adapter on the UI thread.
        List<FullForm> filteredFullForms;
        if (filterString.isEmpty()) {
            filteredFullForms = adapter.fullForms;
        } else {
            ArrayList<FullForm> filteredList = new ArrayList<>();
            for (FullForm fullForm : adapter.fullForms) {
                String acronym = fullForm.acronym;
                // Example: query "cp" keeps acronyms "CPU" and "ACPI" but drops "RAM".
                if (acronym.toLowerCase().contains(filterString.toLowerCase())) {
                    filteredList.add(fullForm);
                }
            }
            filteredFullForms = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredFullForms;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast holds because performFiltering always stores a List<FullForm> in values.
        adapter.filteredFullForms = (List<FullForm>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

}
