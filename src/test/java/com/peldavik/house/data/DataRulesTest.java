/*
 * Checks the data layer's rules against the server that ServerMain brings up and the app's Room
 * database. Each test starts signed in as the seed user. The tests cover favourite sync, per-city,
 * type and user search history, response unwrapping into MyResult, the messages ErrorConsumer
 * produces, and the stored send time of a bind code. Room writes go through onIo, which runs them
 * on the io scheduler and blocks until they finish. Asynchronous effects such as syncs are awaited
 * with pump, which polls a condition for up to a given number of milliseconds.
 */
package com.peldavik.house.data;

import static com.peldavik.house.JobTestSupport.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.peldavik.house.R;
import com.peldavik.house.account.BindPhoneActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.ErrorConsumer;
import com.peldavik.house.data.api.HouseApi;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.db.dao.SearchHistoryDao;
import com.peldavik.house.data.db.entity.CommunityFav;
import com.peldavik.house.data.db.entity.HouseFav;
import com.peldavik.house.data.db.entity.SearchHistory;
import com.peldavik.house.data.repository.CommunityFavRepository;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.multibase.network.data.api.BaseRepository;
import com.peldavik.multibase.network.data.api.MyResult;
import com.peldavik.multibase.network.data.response.BaseListResponse;
import com.peldavik.multibase.network.data.response.BaseResponse;
import com.peldavik.multibase.network.data.response.HttpError;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** The data layer's rules: response shapes, what the error consumer tells, stored keys, Room queries. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** Logged in as the seed user, as the login screens leave the session. */
    @Before
    public void login() {
        com.peldavik.house.JobTestSupport.signIn();
    }

    /** Room asserts its blocking calls run off the main thread, as the app's repositories do. */
    private static void onIo(Action action) {
        // blockingAwait() holds the caller until the action has run on the io thread and rethrows
        // any error it raised, so the next assertion sees the write.
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static String favId(Flowable<String> query) {
        // If the query emits nothing within one second or fails, the timeout or error is replaced
        // by the empty string. Callers test for a missing favourite with isEmpty().
        return query.timeout(1, TimeUnit.SECONDS).onErrorReturnItem("").blockingFirst();
    }

    /** Syncing the favourites replaces this user's rows of the city by the server's list: a favourite dropped elsewhere goes. */
    @Test
    public void favouriteSyncDropsRowsTheServerNoLongerHas() {
        Context app = RuntimeEnvironment.getApplication();
        String city = CityManager.getInstance().getCurrentCityId();
        String user = SessionManager.getInstance().getUserId();
        HouseFav house = new HouseFav();
        house.setCityId(city);
        house.setUserId(user);
        // The house and community rows share id 424242, the same id the later calls look up.
        house.setHouseId(424242);
        house.setFavId("424242");
        CommunityFav community = new CommunityFav();
        community.setCityId(city);
        community.setUserId(user);
        community.setCommunityId(424242);
        community.setFavId("424242");
        Zhen22DataBase db = Zhen22DataBase.getInstance(app);
        onIo(() -> db.houseFavDao().insertFavs(house));
        onIo(() -> db.communityFavDao().insert(community));
        // Confirms the seeded row is visible through the repository before syncing, so the later
        // empty result comes from the sync itself.
        assertEquals("424242", favId(HouseFavRepository.getInstance(app).observeFav(424242)));

        // Neither sync is awaited here. Each of the next two checks polls for up to 5000 ms until
        // the seeded row is gone from the local table.
        HouseFavRepository.getInstance(app).syncFavs();
        CommunityFavRepository.getInstance(app).syncFavorites();
        assertTrue(pump(() -> favId(HouseFavRepository.getInstance(app).observeFav(424242)).isEmpty(), 5000));
        assertTrue(pump(() -> favId(CommunityFavRepository.getInstance(app).queryFavoriteId(424242)).isEmpty(), 5000));
    }

    /** Search history is kept per city, search type and user; clearing it removes only that list. */
    @Test
    public void searchHistoryByCityTypeAndUser() {
        SearchHistoryDao dao = Zhen22DataBase.getInstance(RuntimeEnvironment.getApplication()).searchHistoryDao();
        // Each of the last three rows differs from the first in exactly one of city, type or user,
        // so each query below should see only its own row.
        onIo(() -> dao.insert(history(4101, "house", "u7", "金水"), history(4101, "newhouse", "u7", "郑东"),
                history(4101, "house", "u8", "二七"), history(4201, "house", "u7", "江汉")));
        // findHistories and deleteHistory take (city, user, type), a different order from the
        // history helper's (city, type, user).
        assertEquals("[金水]", names(dao.findHistories(4101, "u7", "house").blockingFirst()));
        onIo(() -> dao.deleteHistory(4101, "u7", "house"));
        assertEquals("[]", names(dao.findHistories(4101, "u7", "house").blockingFirst()));
        assertEquals("[郑东]", names(dao.findHistories(4101, "u7", "newhouse").blockingFirst()));
        assertEquals("[二七]", names(dao.findHistories(4101, "u8", "house").blockingFirst()));
        assertEquals("[江汉]", names(dao.findHistories(4201, "u7", "house").blockingFirst()));
    }

    /**
     * Builds an unsaved entity with only the four fields the queries filter on or show.
     */
    private static SearchHistory history(int city, String type, String user, String name) {
        SearchHistory history = new SearchHistory();
        history.setCityId(city);
        history.setType(type);
        history.setUserId(user);
        history.setName(name);
        return history;
    }

    /**
     * Keeps the order the query returned, and List.toString() gives the "[a, b]" form the
     * assertions compare against.
     */
    private static String names(List<SearchHistory> histories) {
        List<String> names = new ArrayList<>();
        for (SearchHistory history : histories) {
            names.add(history.getName());
        }
        return names.toString();
    }

    /** The server's wrapped shape parses; code -1 becomes an error with the server's msg; a failed status becomes an error with the body's message. */
    @Test
    public void responseShapesAndErrorCodes() throws Exception {
        assertEquals(4101, ApiClient2.getInstance().getLocationCity("34.77", "113.67").blockingFirst().getData().getCity_id());
        BaseListResponse<BaseHouse> demanded = ApiClient2.getInstance().getSubscribedHouseList(new HashMap<>()).blockingFirst();
        // Total equal to the list size means the whole list arrives in a single response.
        assertEquals(demanded.getTotal(), demanded.getList().size());
        assertTrue(demanded.getList().get(0).getPrice() > 0);
        BaseRepository repository = new BaseRepository();
        // Calls the suspend function executeResponse from Java through runBlocking, passing the
        // lambda's continuation as its last argument. Code -1 yields MyResult.Error carrying the
        // response's msg, while code 0 below yields Success carrying the data.
        MyResult<?> failed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repository.executeResponse(new BaseResponse<>(-1, "房源已下架", null), null, null, cont));
        assertEquals("房源已下架", ((MyResult.Error) failed).getException().getMessage());
        MyResult<?> ok = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> repository.executeResponse(new BaseResponse<>(0, "success", "4101"), null, null, cont));
        assertEquals("4101", ((MyResult.Success<?>) ok).getData());

        assertEquals("success", ApiClient2.getInstance().deleteFavHouses("424242").blockingFirst());
        // ignoreElements().blockingGet() returns the terminal error as a Throwable instead of
        // throwing it, so its message can be read directly.
        assertEquals("not found", ApiClient2.getInstance().cancelAppointment(424242).ignoreElements().blockingGet().getMessage());
    }

    /**
     * Feeds the call's terminal error into ErrorConsumer and captures what it reports. The
     * one-element array lets the lambda store the value, and it stays null if the consumer never
     * calls back.
     */
    private static HttpError told(Observable<?> call) throws Exception {
        HttpError[] told = new HttpError[1];
        new ErrorConsumer(error -> told[0] = error).accept(call.ignoreElements().blockingGet());
        return told[0];
    }

    /** What the user is told: the server's message and code, "请检查网络" without a connection, a failure's own message otherwise. */
    @Test
    public void errorConsumerTellsEachFailure() throws Exception {
        // A 404 from the server yields its message, the HTTP status, and the body's own code "-1"
        // as a string.
        HttpError notFound = told(ApiClient2.getInstance().getCityInfo("9999"));
        assertEquals("not found", notFound.getMessage());
        assertEquals(404, notFound.getResponseCode());
        assertEquals("-1", notFound.getCode());

        // the bind screen offers to merge accounts on this code (BindPhonePresenter)
        HttpError merge = told(Observable.error(new HttpException(Response.error(409, ResponseBody.create(
                MediaType.parse("application/json"), "{\"code\": \"telephone.verify.can_merge\", \"message\": \"该手机号已注册\"}")))));
        // The code and message are read from the JSON body of the 409 response, not from the HTTP
        // status.
        assertEquals("telephone.verify.can_merge", merge.getCode());
        assertEquals("该手机号已注册", merge.getMessage());

        String server = System.getProperty("house.server");
        // Points house.server at port 1 on loopback so the request is expected to fail to connect.
        // The finally block restores the previous value for the tests that follow.
        System.setProperty("house.server", "http://127.0.0.1:1/");
        try {
            assertEquals("请检查网络", told(ApiClient.createService("https://api.house.example/v1/", HouseApi.class).getCity("4101")).getMessage());
        } finally {
            System.setProperty("house.server", server);
        }
        // Any other throwable is reported with its own message.
        assertEquals("超时", told(Observable.error(new IllegalStateException("超时"))).getMessage());
    }

    /** The time a bind code was sent is read back under the name the bind screen reads it, so a reopened screen keeps the countdown. */
    @Test
    public void codeSendTimeResumesTheCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("nickname", "微信用户");
        BindPhoneActivity first = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) first.findViewById(R.id.et_phone)).setText("13700003333");
        first.findViewById(R.id.btn_validation_code).performClick();
        // Waits until the click has stored a send time later than zero.
        assertTrue(pump(() -> PreferenceStore.getLastValidationCodeTime() > 0, 5000));
        first.finish();
        BindPhoneActivity again = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        // A second instance opened after the first finishes reads the stored time, and its send
        // button stays disabled while the countdown runs.
        assertFalse(again.findViewById(R.id.btn_validation_code).isEnabled());
    }
}
