/*
 * Binds Factor objects to home-list rows, reusing recycled rows through a FactorViewHolder kept in
 * each row's tag, so the three child views are looked up only once per inflated row.
 */
package com.brinorix.appmarq.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.brinorix.appmarq.R;
import com.brinorix.appmarq.model.Factor;

import java.util.List;

public class FactorAdapter extends ArrayAdapter {

    Context context;

    public FactorAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FactorViewHolder holder;
        Factor factor = (Factor) getItem(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means no row is available for reuse; the new row is inflated without
        // a parent and gets its holder before first use.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_home, null);
            holder = new FactorViewHolder(this);
            holder.description = convertView.findViewById(R.id.desc);
            holder.title = convertView.findViewById(R.id.title);
            holder.icon = convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        } else {
            holder = (FactorViewHolder) convertView.getTag();
        }
        // All three views are rebound on every call, since a recycled row still shows the previous
        // factor.
        holder.description.setText(factor.getDescription());
        holder.title.setText(factor.getTitle());
        holder.icon.setImageResource(factor.getIcon());
        return convertView;
    }

}
