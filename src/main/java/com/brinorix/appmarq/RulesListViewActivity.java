/*
 * Shows the rules of the Factor in the SelectedFactor extra, which must be present, under the
 * factor's title, one list_item_rules row per rule.
 */
package com.brinorix.appmarq;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toolbar;

import com.brinorix.appmarq.adapters.RuleAdapter;
import com.brinorix.appmarq.model.Factor;

import java.util.List;

/**
 * Lists the rules of the factor sent as SelectedFactor.
 */
public class RulesListViewActivity extends Activity {

    /**
     * Holds the factor's own rule list, as received with the extra.
     */
    List rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Factor factor = (Factor) getIntent().getSerializableExtra("SelectedFactor");
        setTitle(factor.getTitle());
        rules = factor.getRules();
        ListView listView = findViewById(R.id.rulesList);
        listView.setAdapter(new RuleAdapter(this, R.layout.list_item_rules, rules));
        // The listener gets the factor too, so the detail screen it opens receives SelectedFactor
        // and shows this factor's title.
        listView.setOnItemClickListener(new RulesItemClickListener(this, factor));
    }
}
