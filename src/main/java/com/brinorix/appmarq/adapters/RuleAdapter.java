package com.brinorix.appmarq.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.brinorix.appmarq.R;
import com.brinorix.appmarq.model.Rule;

import java.util.List;

/**
 * Binds rules to rows showing the title and a critical marker.
 */
public class RuleAdapter extends ArrayAdapter {

    Context context;

    public RuleAdapter(Context context, int resource, List items) {
        super(context, resource, items);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RuleViewHolder holder;
        Rule rule = (Rule) getItem(position);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a row only when none is recycled. Otherwise the holder stored in the row's tag
        // supplies the already-found views, and the title and critical marker are rebound for the
        // current rule.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_rules, null);
            holder = new RuleViewHolder(this);
            holder.critical = convertView.findViewById(R.id.isCritical);
            holder.title = convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (RuleViewHolder) convertView.getTag();
        }
        if(rule.isCritical()){
            holder.critical.setVisibility(View.VISIBLE);
        } else {
            holder.critical.setVisibility(View.GONE);
        }
        holder.title.setText(rule.getTitle());
        return convertView;
    }
}
