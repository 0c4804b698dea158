/*
 * Opens the rule detail screen for a tapped entry in the rules list, sending both the rule and the
 * factor it was listed under as the SelectedRule and SelectedFactor extras.
 */
package com.brinorix.appmarq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinorix.appmarq.model.Factor;
import com.brinorix.appmarq.model.Rule;

class RulesItemClickListener implements AdapterView.OnItemClickListener {

    final RulesListViewActivity activity;
    final Factor factor;

    RulesItemClickListener(RulesListViewActivity activity, Factor factor) {
        this.activity = activity;
        this.factor = factor;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads the activity's current rules list, so the position must index that same list.
        Rule rule = (Rule) activity.rules.get(position);
        Intent intent = new Intent(activity.getApplicationContext(), RulesDetailActivity.class);
        intent.putExtra("SelectedRule", rule);
        intent.putExtra("SelectedFactor", factor);
        activity.startActivity(intent);
    }
}
