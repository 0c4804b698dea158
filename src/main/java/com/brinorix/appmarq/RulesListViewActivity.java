package com.brinorix.appmarq;

import android.os.Bundle;
import android.support.v7.a.u;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.brinorix.appmarq.adapters.RuleAdapter;
import com.brinorix.appmarq.model.Factor;

import java.util.List;

/**
 * Lists the rules of the factor sent as SelectedFactor.
 */
public class RulesListViewActivity extends u {

    List rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);
        android.support.v7.a.a getSupportActionBar = f();
        if (getSupportActionBar != null) {
            getSupportActionBar.c(true);
        }
        Factor factor = (Factor) getIntent().getSerializableExtra("SelectedFactor");
        setTitle(factor.getTitle());
        rules = factor.getRules();
        ListView listView = (ListView) findViewById(R.id.rulesList);
        listView.setAdapter(new RuleAdapter(this, R.layout.list_item_rules, rules));
        listView.setOnItemClickListener(new RulesItemClickListener(this, factor));
    }
}
