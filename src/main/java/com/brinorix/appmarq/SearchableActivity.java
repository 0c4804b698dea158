/*
 * Lists rules matching a search query. Each search intent, at creation or via onNewIntent, starts
 * a RulesSearchTask that sets query and calls parseFactors in the background. parseFactors streams
 * the bundled factor array and hands each factor's Rules array to parseRules. parseRules builds
 * each Rule with the technology, compliance and insight helpers and appends matches to the shared
 * results list that is finally shown.
 */
package com.brinorix.appmarq;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.JsonReader;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toolbar;

import com.brinorix.appmarq.model.Factor;
import com.brinorix.appmarq.model.Rule;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchableActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Indexed by factor position in the data, so the first factor gets the first icon.
     */
    public static final Integer[] categoryIcons = {
            R.drawable.ic_appmarq_robustness_icon_black,
            R.drawable.ic_appmarq_security_icon_black,
            R.drawable.ic_appmarq_efficiency_icon_black,
            R.drawable.ic_appmarq_changeability_icon_black,
            R.drawable.ic_appmarq_transferability_icon_black
    };
    ListView listView;
    List items;
    /**
     * Shared match list: parseFactors starts a new one on each call, so earlier searches do not
     * carry over, and every parseRules call appends to it.
     */
    List results;
    String query = "";
    List suggestions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stored first so getIntent returns this search, not the one that created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // Handed to the task, which sets the field when its turn comes, so a search still
            // parsing keeps its own query.
            String query = intent.getStringExtra(SearchManager.QUERY);
            setTitle("Search Query: " + query);
            new RulesSearchTask(this).execute(new String[]{query});
        }
    }

    /**
     * Keeps only each object's Technology string, in array order; other keys are skipped and an
     * empty array gives an empty list.
     */
    public List parseTechnologies(JsonReader reader) throws IOException {
        List tech = new ArrayList();

        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("Technology")) {
                    tech.add(reader.nextString());
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        reader.endArray();
        return tech;
    }

    /**
     * Matches go into the results field, which is also returned, so the list grows across factors
     * until parseFactors starts a new one.
     */
    public List parseRules(JsonReader reader, String title) {
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                Rule rule = new Rule();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("Title")) {
                        rule.setTitle(reader.nextString());
                    } else if (name.equals("Description")) {
                        rule.setDescription(reader.nextString());
                    } else if (name.equals("Critical")) {
                        rule.setCritical(reader.nextBoolean());
                    } else if (name.equals("Technologies")) {
                        rule.setTechnologies(parseTechnologies(reader));
                    } else if (name.equals("GlobalCompliance")) {
                        rule.setGlobalCompliance(parseCompliance(reader));
                    } else if (name.equals("IndustryInsights")) {
                        rule.setIndustryInsights(parseInsights(reader));
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                rule.setFactorName(title);
                // A rule matches when any query word, split at runs of spaces, appears in its title
                // or description, ignoring case. The break keeps a rule from being added once per
                // word. A blank query yields one empty word, which every rule contains.
                String[] words = query.trim().split(" +");
                // For the query "  Null  check", the trimmed split gives Null and check; a rule
                // titled Avoid null dereference matches on the first word and the loop stops.
                for (String word : words) {
                    if (rule.getTitle().toLowerCase().contains(word.toLowerCase()) || rule.getDescription().toLowerCase().contains(word.toLowerCase())) {
                        results.add(rule);
                        break;
                    }
                }
            }
            reader.endArray();
            return results;
        } catch (Throwable t) {
            // Any failure, IOException from the helpers included, is rethrown unchanged, so
            // parseFactors still catches it as an IOException.
            throw SearchableActivity.<RuntimeException>sneakyThrow(t);
        }
    }

    /**
     * Returns the matching rules of every factor in file order; the streams are closed only after
     * a complete read.
     */
    public List parseFactors(InputStream in) {
        results = new ArrayList();
        int i = 0;
        try {
            JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            reader.beginArray();
            while (reader.hasNext()) {
                Factor factor = new Factor();
                // Ids start at 1: the third factor gets id 3 and categoryIcons[2], so the data can
                // hold at most five factors.
                factor.setId(i + 1);
                factor.setIcon(categoryIcons[i]);
                String title = "";
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("Name")) {
                        title = reader.nextString();
                    } else if (name.equals("Rules")) {
                        // title is only what Name gave so far, so Name must come before Rules in a
                        // factor object, or its rules get an empty factor name.
                        results = parseRules(reader, title);
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                i++;
            }
            reader.endArray();
            reader.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Stores every value as text: Global 0.85 becomes "0.85", TotalViolations 12 becomes "12", and
     * Average is read as a string, which JsonReader also gives for a number.
     */
    public HashMap parseCompliance(JsonReader reader) throws IOException {
        HashMap compliance = new HashMap();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("Global")) {
                compliance.put("Global", String.valueOf(reader.nextDouble()));
            } else if (name.equals("TotalViolations")) {
                compliance.put("TotalViolations", String.valueOf(reader.nextLong()));
            } else if (name.equals("TotalOpportunities")) {
                compliance.put("TotalOpportunities", String.valueOf(reader.nextLong()));
            } else if (name.equals("Average")) {
                compliance.put("Average", reader.nextString());
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return compliance;
    }

    /**
     * Renames the keys name and value to Name and Value; a value of 3 is read as a double and
     * stored as "3.0".
     */
    public List parseInsights(JsonReader reader) throws IOException {
        List industryInsights = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            HashMap insight = new HashMap();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("name")) {
                    insight.put("Name", reader.nextString());
                } else if (name.equals("value")) {
                    insight.put("Value", String.valueOf(reader.nextDouble()));
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            industryInsights.add(insight);
        }
        reader.endArray();
        return industryInsights;
    }

    /**
     * Result taps are handled by the SearchItemClickListener that RulesSearchTask sets on
     * listView.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers choose RuntimeException as T, so the compiler sees no checked exception while
        // the original throwable propagates as is; the method never returns normally.
        throw (T) thrown;
    }

}
