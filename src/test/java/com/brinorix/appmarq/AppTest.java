/*
 * Robolectric tests that drive the app through its real screens, starting from the package's
 * launch intent or a search intent and tapping list rows. Robolectric records started activities
 * rather than launching them, so each test passes the intent a tap started to the next screen by
 * hand. Expected titles, counts and texts come from the bundled raw data. The helpers at the
 * bottom build, start and idle each activity so tasks finish before any assertion.
 */
package com.brinorix.appmarq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.brinorix.appmarq.model.Factor;
import com.brinorix.appmarq.model.Rule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The load and search tasks run on the calling thread; start() then idles the main looper for their results. */
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the manifest's launcher activity, as the app is started. */
    @Test
    public void launcherOpensHomeWithOneRowPerFactor() {
        HomeActivity home = launch();
        ListView list = home.findViewById(R.id.homeList);
        // The raw data holds five factors; row 1 is the second, Security, and its icon must be the
        // drawable its position picks.
        assertEquals(5, list.getAdapter().getCount());
        View row = row(list, 1);
        assertEquals("Security", text(row, R.id.title));
        assertEquals("How well the software resists misuse and attacks.", text(row, R.id.desc));
        ImageView icon = row.findViewById(R.id.icon);
        assertEquals(R.drawable.ic_appmarq_security_icon_black, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void parseFactorsNumbersFactorsInOrderAndKeepsAllTheirRules() {
        HomeActivity home = launch();
        // Parses the raw resource directly, apart from the load task, to check the position-based
        // numbering.
        List factors = home.parseFactors(home.getResources().openRawResource(R.raw.data));
        for (int i = 0; i < factors.size(); i++) {
            Factor factor = (Factor) factors.get(i);
            // Index i must give id i + 1 and icon i.
            assertEquals(i + 1, factor.getId());
            assertEquals((int) SearchableActivity.categoryIcons[i], factor.getIcon());
        }
        Factor efficiency = (Factor) factors.get(2);
        // The third factor keeps exactly its own two rules, each tagged with its title.
        assertEquals(2, efficiency.getRules().size());
        assertEquals("Efficiency", ((Rule) efficiency.getRules().get(1)).getFactorName());
    }

    @Test
    public void tappingAFactorThenARuleShowsTheRuleDetails() {
        HomeActivity home = launch();
        // Tapping Security only records the intent; the list screen is then built from it.
        Intent toRules = tap(home, home.findViewById(R.id.homeList), 1);
        assertEquals(RulesListViewActivity.class.getName(), toRules.getComponent().getClassName());
        RulesListViewActivity rules = start(RulesListViewActivity.class, toRules);
        assertEquals("Security", rules.getTitle().toString());
        ListView list = rules.findViewById(R.id.rulesList);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Avoid hard-coded keys", text(row(list, 2), R.id.title));

        // Position 2 is the third of Security's three rules, and the intent the tap starts carries
        // the factor along.
        Intent toDetail = tap(rules, list, 2);
        assertEquals("Security", ((Factor) toDetail.getSerializableExtra("SelectedFactor")).getTitle());
        RulesDetailActivity detail = start(RulesDetailActivity.class, toDetail);
        assertEquals("Avoid hard-coded keys", text(detail, R.id.title));
        assertEquals("Factor: Security", text(detail, R.id.factor));
        assertEquals("Keys kept in source code travel with every copy of the code.", text(detail, R.id.desc));
        assertEquals("Critical: No", text(detail, R.id.critical));
        assertEquals("Technologies: C#", text(detail, R.id.technologies));
        // Each map entry appears on its own line, in the fixed key order the detail screen uses.
        assertEquals("Global compliance: 0.93\nTotal violations: 80\nTotal opportunities: 1200\nAverage: 0.92",
                text(detail, R.id.compliance));
        assertEquals("Industry insights:\nRetail: 0.91", text(detail, R.id.insights));
    }

    @Test
    public void recycledRuleRowShowsItsOwnRulesMarker() {
        HomeActivity home = launch();
        RulesListViewActivity rules = start(RulesListViewActivity.class, tap(home, home.findViewById(R.id.homeList), 0));
        ListView list = rules.findViewById(R.id.rulesList);
        View row = row(list, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.isCritical).getVisibility());
        // Row 0 is passed back as convertView, so the adapter reuses the view that last showed a
        // critical rule. The marker must turn GONE for the non-critical second rule.
        row = list.getAdapter().getView(1, row, list);
        assertEquals("Close resources after use", text(row, R.id.title));
        assertEquals(View.GONE, row.findViewById(R.id.isCritical).getVisibility());
    }

    @Test
    public void screensBelowHomeShowAnUpArrowToHome() {
        HomeActivity home = launch();
        RulesListViewActivity rules = start(RulesListViewActivity.class, tap(home, home.findViewById(R.id.homeList), 0));
        // The list screen, a detail screen opened from it and a search screen opened directly are
        // checked alike.
        Activity[] screens = {rules, start(RulesDetailActivity.class, tap(rules, rules.findViewById(R.id.rulesList), 0)),
                start(SearchableActivity.class, searchIntent("keys"))};
        for (Activity screen : screens) {
            assertTrue(((Toolbar) screen.findViewById(R.id.toolbar)).getNavigationIcon() != null);
            // True means the screen handled the home item; the manifest parent must be
            // HomeActivity.
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            assertEquals(HomeActivity.class.getName(), screen.getParentActivityIntent().getComponent().getClassName());
        }
    }

    @Test
    public void searchFieldListsMatchingRulesOfEveryFactor() {
        HomeActivity home = launch();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Submitting through the SearchView itself exercises the listener set in
        // onCreateOptionsMenu; the query text is passed on unchanged, case included.
        searchView.setQuery("sql LOOP", true);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals("sql LOOP", search.getStringExtra(SearchManager.QUERY));

        SearchableActivity results = start(SearchableActivity.class, search);
        assertEquals("Search Query: sql LOOP", results.getTitle().toString());
        ListView list = results.findViewById(R.id.rulesList);
        // Three rules match; with results present the empty view stays hidden.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Use parameters in SQL queries", text(row(list, 0), R.id.title));
        assertEquals("Avoid queries inside loops", text(row(list, 1), R.id.title));
        assertEquals(View.GONE, results.findViewById(R.id.empty).getVisibility());

        Intent toDetail = tap(results, list, 1);
        // Search results send no factor, so the detail screen falls back to the rule's factor
        // name.
        assertNull(toDetail.getSerializableExtra("SelectedFactor"));
        RulesDetailActivity detail = start(RulesDetailActivity.class, toDetail);
        assertEquals("Factor: Efficiency", text(detail, R.id.factor));
    }

    @Test
    public void newSearchOnTopReplacesTheResults() {
        ActivityController<SearchableActivity> controller =
                Robolectric.buildActivity(SearchableActivity.class, searchIntent("passwords")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        SearchableActivity results = controller.get();
        ListView list = results.findViewById(R.id.rulesList);
        assertEquals("Do not log passwords", text(row(list, 0), R.id.title));

        // newIntent delivers the second query to the same activity instance, so the list view
        // found earlier must now be empty and the title updated.
        controller.newIntent(searchIntent("nothing-matches"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("Search Query: nothing-matches", results.getTitle().toString());
    }

    @Test
    public void searchWithNoMatchShowsNoResults() {
        // Covers a single word and two words split by a double space; neither may match any rule.
        for (String query : new String[] {"zebra", "zebra  okapi"}) {
            SearchableActivity results = start(SearchableActivity.class, searchIntent(query));
            assertEquals(0, ((ListView) results.findViewById(R.id.rulesList)).getAdapter().getCount());
            TextView empty = results.findViewById(R.id.empty);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals("No results", empty.getText().toString());
        }
    }

    private static Intent searchIntent(String query) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
    }

    private static HomeActivity launch() {
        // Uses the package manager's launch intent so the manifest's launcher entry is checked
        // too.
        Intent intent = RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.brinorix.appmarq");
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return start(HomeActivity.class, intent);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible in one call.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent tap(Activity activity, ListView list, int position) {
        // The row view, the position and an id equal to the position go to the list's click
        // listener. The returned intent is the one it started, or null if none.
        list.performItemClick(row(list, position), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(Object parent, int id) {
        // Looks the id up in an activity or under a view, whichever is given.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
