/*
 * Lists FullForm entries, acronym and expansion, in a RecyclerView and supports filtering them.
 * The complete list is kept in fullForms and the shown one in filteredFullForms; both start as the
 * same list. FormFilter replaces filteredFullForms with the matches and calls
 * notifyDataSetChanged. Binding and the item count read only filteredFullForms, so positions index
 * the shown list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.forms.model.FullForm;

import com.rennevia.fullforms.R;

import java.util.List;

public class FullFormAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public List<FullForm> fullForms;
    /**
     * Replaced by FormFilter.publishResults; never modified in place here.
     */
    public List<FullForm> filteredFullForms;

    public FullFormAdapter(Context context, List<FullForm> fullForms) {
        this.context = context;
        this.fullForms = fullForms;
        this.filteredFullForms = fullForms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_full_form_list_adapter, parent, false);
        return new FormViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FormViewHolder formViewHolder = (FormViewHolder) holder;
        formViewHolder.acronymText.setText(filteredFullForms.get(position).acronym);
        formViewHolder.fullFormText.setText(filteredFullForms.get(position).fullForm);
    }

    @Override
    public int getItemCount() {
        return filteredFullForms.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter per call; since filtering always reads fullForms, each query starts from
        // the complete list, not from the previous result.
        return new FormFilter(this);
    }

    public class FormViewHolder extends RecyclerView.ViewHolder {

        public TextView acronymText;
        public TextView fullFormText;

        /**
         * Both text views are looked up once per holder and reused on each bind.
         */
        public FormViewHolder(View itemView) {
            super(itemView);
            acronymText = itemView.findViewById(R.id.textAcronym);
            fullFormText = itemView.findViewById(R.id.textFullForm);
        }

    }

}
