package com.brinorix.appmarq;

import android.os.Bundle;
import android.support.v7.a.u;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.brinorix.appmarq.model.Factor;
import com.brinorix.appmarq.model.Rule;

import java.util.Map;

/**
 * Shows one rule sent as SelectedRule. Its factor is the SelectedFactor extra when sent, else the
 * factor name the rule was tagged with.
 */
public class RulesDetailActivity extends u {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        android.support.v7.a.a getSupportActionBar = f();
        if (getSupportActionBar != null) {
            getSupportActionBar.c(true);
        }
        Rule rule = (Rule) getIntent().getSerializableExtra("SelectedRule");
        Factor factor = (Factor) getIntent().getSerializableExtra("SelectedFactor");
        setTitle(rule.getTitle());
        show(R.id.title, rule.getTitle());
        show(R.id.factor, "Factor: " + (factor != null ? factor.getTitle() : rule.getFactorName()));
        show(R.id.desc, rule.getDescription());
        show(R.id.critical, "Critical: " + (rule.isCritical() ? "Yes" : "No"));
        show(R.id.technologies, "Technologies: " + TextUtils.join(", ", rule.getTechnologies()));
        Map compliance = rule.getGlobalCompliance();
        show(R.id.compliance, "Global compliance: " + compliance.get("Global")
                + "\nTotal violations: " + compliance.get("TotalViolations")
                + "\nTotal opportunities: " + compliance.get("TotalOpportunities")
                + "\nAverage: " + compliance.get("Average"));
        StringBuilder insights = new StringBuilder("Industry insights:");
        for (Object item : rule.getIndustryInsights()) {
            Map insight = (Map) item;
            insights.append('\n').append(insight.get("Name")).append(": ").append(insight.get("Value"));
        }
        show(R.id.insights, insights.toString());
    }

    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
