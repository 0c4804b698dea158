/*
 * Plain data holder for one factor, filled by HomeActivity.parseFactors and sent whole, rules
 * included, between screens as a Serializable intent extra.
 */
package com.brinorix.appmarq.model;

import java.io.Serializable;
import java.util.List;

/**
 * A quality factor from the raw data, with its icon and rules. Serializable so it can travel as
 * an intent extra.
 */
public class Factor implements Serializable {

    /**
     * 1-based position in the raw data array.
     */
    private int id;
    /**
     * Drawable resource id taken from SearchableActivity.categoryIcons by position.
     */
    private int icon;
    private String title;
    private String description;
    /**
     * Rule objects read from the factor's Rules array; they are serialized along with the factor.
     */
    private List rules;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List getRules() {
        return rules;
    }

    public void setRules(List rules) {
        this.rules = rules;
    }
}
