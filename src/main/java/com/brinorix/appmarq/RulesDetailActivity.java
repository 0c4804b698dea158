/*
 * Fills the detail screen from the Rule in the SelectedRule extra, which must be present, writing
 * each field to its own TextView as a labelled line. The factor line uses the SelectedFactor extra
 * when the rules list sent one. It falls back to the rule's own factor name when no factor was
 * sent, as from search results.
 */
package com.brinorix.appmarq;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toolbar;

import com.brinorix.appmarq.model.Factor;
import com.brinorix.appmarq.model.Rule;

import java.util.Map;

/**
 * Shows one rule sent as SelectedRule. Its factor is the SelectedFactor extra when sent, else the
 * factor name the rule was tagged with.
 */
public class RulesDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Shows the up arrow; its target is the parent activity declared in the manifest.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Rule rule = (Rule) getIntent().getSerializableExtra("SelectedRule");
        Factor factor = (Factor) getIntent().getSerializableExtra("SelectedFactor");
        setTitle(rule.getTitle());
        show(R.id.title, rule.getTitle());
        show(R.id.factor, "Factor: " + (factor != null ? factor.getTitle() : rule.getFactorName()));
        show(R.id.desc, rule.getDescription());
        show(R.id.critical, "Critical: " + (rule.isCritical() ? "Yes" : "No"));
        // Technologies are joined with commas, e.g. [Java, C#] gives "Technologies: Java, C#".
        show(R.id.technologies, "Technologies: " + TextUtils.join(", ", rule.getTechnologies()));
        Map compliance = rule.getGlobalCompliance();
        // A missing key prints as null. E.g. Global 0.93, TotalViolations 80, TotalOpportunities
        // 1200 and Average 0.92 give four lines starting "Global compliance: 0.93".
        show(R.id.compliance, "Global compliance: " + compliance.get("Global")
                + "\nTotal violations: " + compliance.get("TotalViolations")
                + "\nTotal opportunities: " + compliance.get("TotalOpportunities")
                + "\nAverage: " + compliance.get("Average"));
        StringBuilder insights = new StringBuilder("Industry insights:");
        // Each insight map adds a "Name: Value" line; an empty list leaves only the heading.
        for (Object item : rule.getIndustryInsights()) {
            Map insight = (Map) item;
            insights.append('\n').append(insight.get("Name")).append(": ").append(insight.get("Value"));
        }
        show(R.id.insights, insights.toString());
    }

    /**
     * The view with this id must be a TextView in the current content view.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
