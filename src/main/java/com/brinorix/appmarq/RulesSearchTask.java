/*
 * Runs one search over the bundled data in the background and shows the matching rules. A
 * cancelable progress dialog appears first. The background step stores the query on the activity
 * and parses the data. On completion the dialog closes, a RuleAdapter fills the rules list and a
 * SearchItemClickListener is set over the same result list.
 */
package com.brinorix.appmarq;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.brinorix.appmarq.adapters.RuleAdapter;

import java.io.InputStream;
import java.util.List;

class RulesSearchTask extends AsyncTask {

    final SearchableActivity activity;
    private ProgressDialog progressDialog;

    RulesSearchTask(SearchableActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadRules((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showRules((List) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Searching Data ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected List loadRules(String... params) {
        InputStream in = activity.getResources().openRawResource(R.raw.data);
        // parseFactors filters by the activity's query. Tasks run one at a time, so each sets it here.
        activity.query = params[0];
        // parseFactors returns the activity's results list, so items and results end up as one
        // list.
        activity.items = activity.parseFactors(in);
        return activity.items;
    }

    protected void showRules(List result) {
        progressDialog.dismiss();
        activity.listView = activity.findViewById(R.id.rulesList);
        RuleAdapter adapter = new RuleAdapter(activity, R.layout.list_item_rules, result);
        activity.listView.setAdapter(adapter);
        // Hides the empty-text view only when at least one rule matched; with no matches it is
        // left as it is.
        if (result.size() > 0) {
            TextView emptyView = activity.findViewById(R.id.empty);
            emptyView.setVisibility(View.GONE);
        }
        activity.listView.setOnItemClickListener(new SearchItemClickListener(this, result));
    }
}
