/*
 * Robolectric tests for MocaUserActivity's requests (link a card, card details, link the account,
 * the profile) and for MocaService's card list. setUp starts MocaServerStandIn through
 * MocaTestSupport.standIn and creates the service. It also registers a local receiver for
 * ACTION_CARDS that appends each broadcast list to published in arrival order, and tearDown
 * destroys the service. Pages the activity starts are answered with submitPage or by handing the
 * activity a result, and the tests compare the cards the activity returns with what the service
 * broadcasts and what is stored on the device.
 */
package vn.alratia.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.alratia.android.sdk.MocaTestSupport.submitPage;
import static vn.alratia.android.sdk.MocaTestSupport.waitUntil;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import stubs.moca.MocaServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MocaUserActivityTest {
    private ServiceController<MocaService> service;
    /**
     * One entry per ACTION_CARDS broadcast, oldest first, so get(0) is the first list the service
     * sent in this test.
     */
    private final List<ArrayList<MocaCardMerchant>> published = new ArrayList<>();

    private MocaServerStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = MocaTestSupport.standIn();
        // Created only; tests make it broadcast by calling request or by starting a command.
        service = Robolectric.buildService(MocaService.class).create();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                published.add(intent.<MocaCardMerchant>getParcelableArrayListExtra("moca_card_list_for_merchant"));
            }
        }, new IntentFilter(MocaService.ACTION_CARDS));
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    private MocaUserActivity open(String request, MocaUserRequest userRequest) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MocaUserActivity.class)
                .putExtra("com.moca.android.sdk.configuration", MocaTestSupport.configuration("tch"))
                .putExtra(MocaUserActivity.EXTRA_MOCA_USER_REQUEST, request)
                .putExtra(MocaUserActivity.EXTRA_USER_REQUEST, userRequest);
        // setup runs the activity to resumed, and some requests have started their page by the
        // time it returns.
        return Robolectric.buildActivity(MocaUserActivity.class, intent).setup().get();
    }

    /** Links one more card on the card page and waits for the screen to finish with the list. */
    private MocaUserActivity linkCard(String cardNumber) throws Exception {
        MocaUserActivity link = open(MocaUserActivity.LINK_CARD_REQUEST, null);
        waitUntil(() -> shadowOf(link).peekNextStartedActivity() != null);
        submitPage(shadowOf(link).getNextStartedActivity(), new JSONObject().put("cardNumber", cardNumber));
        waitUntil(link::isFinishing);
        return link;
    }

    private static MocaCardMerchant lastLinked(MocaUserActivity link) {
        ArrayList<MocaCardMerchant> cards = shadowOf(link).getResultIntent().getParcelableArrayListExtra("moca_card_list_for_merchant");
        // Takes the last card of the returned list as the one just linked.
        return cards.get(cards.size() - 1);
    }

    /**
     * Space-separated last-four fields, e.g. two cards give "4111********1111 5555********4444";
     * trim drops the trailing space, and an empty list gives "".
     */
    private static String numbers(List<MocaCardMerchant> cards) {
        StringBuilder text = new StringBuilder();
        for (MocaCardMerchant card : cards) {
            text.append(card.mocaLastFourDigit).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void linksACardOnItsPageAndTheCardServiceListsIt() throws Exception {
        MocaUserActivity activity = open(MocaUserActivity.LINK_CARD_REQUEST, null);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        // The page address is the environment plus /cards/link.
        assertEquals(MocaConfiguration.ENVIRONMENT_PRODUCTION + "/cards/link", page.getStringExtra("WEBSITE"));

        submitPage(page, new JSONObject().put("cardNumber", "4000 1234 5678 9010").put("pin", "222222"));
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String linked = numbers(shadowOf(activity).getResultIntent().getParcelableArrayListExtra("moca_card_list_for_merchant"));
        // The number typed with spaces comes back masked, 4000 1234 5678 9010 as 4000********9010,
        // after the cards the user already had.
        assertEquals(true, linked.startsWith("4111********1111 5555********4444") && linked.contains("4000********9010"));

        service.get().request("CARDS");
        waitUntil(() -> !published.isEmpty());
        // request("CARDS") makes the service broadcast the list, and it matches the activity's
        // result.
        assertEquals(linked, numbers(published.get(0)));

        // without a user token the service gives the cards stored on the device
        activity.mMocaSharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "");
        service.get().request("CARDS");
        waitUntil(() -> published.size() > 1);
        assertEquals(linked, numbers(published.get(1)));
        for (MocaCardMerchant card : published.get(1)) {
            // Every card in the stored list is active; the assertion message names a failing card.
            assertTrue(card.mocaLastFourDigit, card.isActive);
        }
    }

    @Test
    public void aCardItsDetailsPageRemovedLeavesTheStoredList() throws Exception {
        // Links a card ending 7777 first, so the details page has a card of its own to remove.
        MocaCardMerchant added = lastLinked(linkCard("4000 0000 0000 7777"));

        MocaUserActivity details = open(MocaUserActivity.OPEN_CARD_DETAILS_REQUEST, new MocaUserRequest(added.mocaID));
        // No wait here: the details page is already started when setup returns.
        Intent page = shadowOf(details).getNextStartedActivity();
        submitPage(page, new JSONObject());
        waitUntil(details::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        String left = numbers(shadowOf(details).getResultIntent().getParcelableArrayListExtra("moca_card_list_for_merchant"));
        assertFalse(left.contains("4000********7777"));
        // The removal also broadcast the new list, and the list stored on the device matches both.
        assertEquals(left, numbers(published.get(0)));
        assertEquals(left, numbers(InternalStorage.getApplicableCardList(details.mMocaSharedPreferencesHelper)));
    }

    @Test
    public void withoutAStoredTokenACardRequestOpensTheCardsDetailsPage() throws Exception {
        MocaUserActivity link = linkCard("4000 0000 0000 8888");
        MocaCardMerchant added = lastLinked(link);
        // logged out as the profile page does it: the cards stay, the token goes
        link.mMocaSharedPreferencesHelper.putToSharedPreferences("TOKEN_TYPE", "");
        link.mMocaSharedPreferencesHelper.putToSharedPreferences("TOKEN", "");

        MocaUserActivity details = open(MocaUserActivity.OPEN_CARD_DETAILS_REQUEST, new MocaUserRequest(added.mocaID));
        // With the token gone the page starts later, so the test waits for it.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        String website = shadowOf(details).getNextStartedActivity().getStringExtra("WEBSITE");
        assertTrue(website, website.startsWith(MocaConfiguration.ENVIRONMENT_PRODUCTION + "/cards/show/") && !website.contains("null"));
    }

    @Test
    public void aLinkedUserIsAuthenticatedAtOnceAndTheProfilePageChecksTheLogin() throws Exception {
        MocaUserActivity link = open(MocaUserActivity.LINK_ACCOUNT_REQUEST, null);
        waitUntil(link::isFinishing);
        // standIn linked the device to PHONE, so the account request finishes at once with the
        // user authenticated and no page.
        assertTrue(shadowOf(link).getResultIntent().getBooleanExtra(MocaUserActivity.EXTRA_IS_USER_AUTHENTICATED, false));

        MocaUserActivity profile = open(MocaUserActivity.OPEN_USER_PROFILE_REQUEST, null);
        Intent page = shadowOf(profile).getNextStartedActivity();
        assertEquals(MocaConfiguration.ENVIRONMENT_PRODUCTION + "/users/profile", page.getStringExtra("WEBSITE"));
        assertEquals("Manage account", page.getStringExtra("TITTLE"));
        // The page closes with RESULT_CANCELED, yet the result still says the user is
        // authenticated.
        shadowOf(profile).receiveResult(page, Activity.RESULT_CANCELED, null);
        waitUntil(profile::isFinishing);
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra(MocaUserActivity.EXTRA_IS_USER_AUTHENTICATED, false));
    }

    @Test
    public void anUnlinkedDeviceLinksTheAccountOnTheOnboardingPage() throws Exception {
        // A null phone leaves the device unlinked, so the same request starts the onboarding page
        // instead.
        standIn.linkDevice(MocaTestSupport.deviceId(), null);
        MocaUserActivity activity = open(MocaUserActivity.LINK_ACCOUNT_REQUEST, null);
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(MocaConfiguration.ENVIRONMENT_PRODUCTION + "/users/onboard", page.getStringExtra("WEBSITE"));

        submitPage(page, new JSONObject().put("phoneNumber", MocaTestSupport.PHONE));
        // The onboarding page is submitted with PHONE and then closed; afterwards the stored
        // TOKEN_TYPE is USER_TOKEN.
        shadowOf(activity).receiveResult(page, Activity.RESULT_CANCELED, null);
        waitUntil(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(MocaUserActivity.EXTRA_IS_USER_AUTHENTICATED, false));
        assertEquals("USER_TOKEN", activity.mMocaSharedPreferencesHelper.getValueOfKey("TOKEN_TYPE"));
    }

    @Test
    public void clearAllLogsTheUserOutAndEmptiesTheCardList() throws Exception {
        MocaUserActivity link = open(MocaUserActivity.LINK_ACCOUNT_REQUEST, null);
        waitUntil(link::isFinishing);
        // Counted first, so exactly one logout call comes from clear_all.
        int logouts = standIn.calls("users/logout");

        // An intent with clear_all, started with flags 0 and start id 1.
        service.withIntent(new Intent().putExtra("clear_all", true)).startCommand(0, 1);
        waitUntil(() -> !published.isEmpty());
        // The service broadcasts an empty list, empties TOKEN and calls users/logout once.
        assertTrue(published.get(0).isEmpty());
        assertEquals("", link.mMocaSharedPreferencesHelper.getValueOfKey("TOKEN"));
        assertEquals(logouts + 1, standIn.calls("users/logout"));
    }
}
