/*
 * Loads the factor list from the bundled raw data off the main thread, then fills the home
 * ListView with it. onPreExecute shows a cancelable progress dialog, doInBackground parses through
 * the activity, and onPostExecute closes the dialog, binds a FactorAdapter and installs a click
 * listener over the same list.
 */
package com.brinorix.appmarq;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.brinorix.appmarq.adapters.FactorAdapter;

import java.io.InputStream;
import java.util.List;

class HomeLoadTask extends AsyncTask {

    final HomeActivity activity;
    private ProgressDialog progressDialog;

    HomeLoadTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // loadHomeData ignores the parameters; only the raw data resource is read.
        return loadHomeData((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showHomeList((List) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Getting Data ...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    protected List loadHomeData(String... params) {
        InputStream in = activity.getResources().openRawResource(R.raw.data);
        // The list is kept on the activity as well as returned for display.
        activity.factors = activity.parseFactors(in);
        return activity.factors;
    }

    protected void showHomeList(List result) {
        progressDialog.dismiss();
        activity.listView = activity.findViewById(R.id.homeList);
        FactorAdapter adapter = new FactorAdapter(activity, R.layout.list_item_home, result);
        activity.listView.setAdapter(adapter);
        activity.listView.setOnItemClickListener(new HomeItemClickListener(this, result));
    }
}
