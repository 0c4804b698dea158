/*
 * Plain data holder for one rule, read with the rest of its factor and passed to the detail screen
 * as a Serializable intent extra. Every object its fields reach must serialize too.
 */
package com.brinorix.appmarq.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A quality rule from the raw data, tagged with the name of its factor. Serializable so it can
 * travel as an intent extra.
 */
public class Rule implements Serializable {

    private String title;
    private String description;
    /**
     * Drives the "Critical: Yes/No" line and the row's isCritical marker.
     */
    private boolean critical;
    /**
     * Joined with ", " on the detail screen.
     */
    private List technologies;
    /**
     * Looked up on the detail screen by the keys Global, TotalViolations, TotalOpportunities and
     * Average.
     */
    private HashMap globalCompliance;
    /**
     * Each item is a Map read for its Name and Value entries.
     */
    private List industryInsights;
    /**
     * Factor title the rule was read under; the detail screen shows it when no SelectedFactor
     * extra is sent.
     */
    private String factorName;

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

    public boolean isCritical() {
        return critical;
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }

    public List getTechnologies() {
        return technologies;
    }

    public void setTechnologies(List technologies) {
        this.technologies = technologies;
    }

    public HashMap getGlobalCompliance() {
        return globalCompliance;
    }

    public void setGlobalCompliance(HashMap globalCompliance) {
        this.globalCompliance = globalCompliance;
    }

    public List getIndustryInsights() {
        return industryInsights;
    }

    public void setIndustryInsights(List industryInsights) {
        this.industryInsights = industryInsights;
    }

    public String getFactorName() {
        return factorName;
    }

    public void setFactorName(String factorName) {
        this.factorName = factorName;
    }
}
