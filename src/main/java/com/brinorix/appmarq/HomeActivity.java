/*
 * Sets up the launcher screen's toolbar, hands loading to a HomeLoadTask, and sends each query
 * submitted in the toolbar's SearchView to SearchableActivity as an ACTION_SEARCH intent.
 * parseFactors turns the raw data's top-level JSON array into Factor objects. It hands each Rules
 * array to the one SearchableActivity instance kept in rulesParser, which is reused for every
 * factor.
 */
package com.brinorix.appmarq;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.Menu;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toolbar;

import com.brinorix.appmarq.model.Factor;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: lists the factors of the raw data, and searches all rules from the
 * toolbar's search field.
 */
public class HomeActivity extends Activity {

    ListView listView;
    List factors;
    /**
     * Reads each factor's rules. Its query is left blank, so every rule is kept.
     */
    private final SearchableActivity rulesParser = new SearchableActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        new HomeLoadTask(this).execute(new String[0]);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent searchIntent = new Intent(HomeActivity.this, SearchableActivity.class);
                searchIntent.setAction(Intent.ACTION_SEARCH);
                searchIntent.putExtra(SearchManager.QUERY, query);
                startActivity(searchIntent);
                // Returning true marks the submission as handled, so the SearchView does not run
                // its own default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; nothing is
                // searched until the query is submitted.
                return false;
            }
        });
        return true;
    }

    /**
     * Parses the top-level factor array. Ids start at 1 and icons follow the factor's position.
     */
    public List parseFactors(InputStream in) {
        List result = new ArrayList();
        try {
            JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            reader.beginArray();
            while (reader.hasNext()) {
                Factor factor = new Factor();
                // Ids and icons come from the count of factors already added: the third factor
                // sees size 2, so it gets id 3 and categoryIcons[2]. The array therefore needs at
                // least one entry per factor.
                factor.setId(result.size() + 1);
                factor.setIcon(SearchableActivity.categoryIcons[result.size()]);
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("Name")) {
                        factor.setTitle(reader.nextString());
                    } else if (name.equals("Description")) {
                        factor.setDescription(reader.nextString());
                    } else if (name.equals("Rules")) {
                        // The single shared parser gets a fresh results list before each factor's
                        // Rules array.
                        rulesParser.results = new ArrayList();
                        // The title read so far is passed along, so it is null unless Name comes
                        // before Rules in the object.
                        factor.setRules(rulesParser.parseRules(reader, factor.getTitle()));
                    } else {
                        // Keys other than Name, Description and Rules are skipped whole, nested
                        // values included.
                        reader.skipValue();
                    }
                }
                reader.endObject();
                result.add(factor);
            }
            reader.endArray();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
