/*
 * Caches a rule row's critical marker and title for RuleAdapter.
 */
package com.brinorix.appmarq.adapters;

import android.widget.TextView;

class RuleViewHolder {
    final RuleAdapter adapter;
    TextView critical;
    TextView title;

    RuleViewHolder(RuleAdapter adapter) {
        this.adapter = adapter;
    }
}
