/*
 * Caches the views of one home-list row so FactorAdapter can rebind it without searching again.
 */
package com.brinorix.appmarq.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class FactorViewHolder {
    final FactorAdapter adapter;
    TextView description;
    TextView title;
    ImageView icon;

    FactorViewHolder(FactorAdapter adapter) {
        this.adapter = adapter;
    }
}
