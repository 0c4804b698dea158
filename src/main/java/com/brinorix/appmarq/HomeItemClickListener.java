/*
 * Opens the rules screen for a tapped home-list row, passing the Factor at that position as the
 * SelectedFactor extra and starting it from the loading task's activity.
 */
package com.brinorix.appmarq;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinorix.appmarq.model.Factor;

import java.util.List;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

    final HomeLoadTask task;
    final List items;

    HomeItemClickListener(HomeLoadTask task, List items) {
        this.task = task;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Items must be the same list the adapter shows, or a position points at the wrong factor.
        Factor selectedFactor = (Factor) items.get(position);
        Intent rulesIntent = new Intent(task.activity.getApplicationContext(), RulesListViewActivity.class);
        rulesIntent.putExtra("SelectedFactor", selectedFactor);
        task.activity.startActivity(rulesIntent);
    }
}
