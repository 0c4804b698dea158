/*
 * Opens the rule detail screen for a tapped search result, sending only the Rule, as SelectedRule,
 * with no factor extra.
 */
package com.brinorix.appmarq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinorix.appmarq.model.Rule;

import java.util.List;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final RulesSearchTask task;
    final List items;

    SearchItemClickListener(RulesSearchTask task, List items) {
        this.task = task;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Items is the result list the task also gave the adapter, so the tapped position picks
        // the rule shown there.
        Rule selectedRule = (Rule) items.get(position);
        Intent detailsIntent = new Intent(task.activity.getApplicationContext(), RulesDetailActivity.class);
        detailsIntent.putExtra("SelectedRule", selectedRule);
        task.activity.startActivity(detailsIntent);
    }
}
