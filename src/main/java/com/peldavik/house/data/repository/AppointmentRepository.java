/*
 * Keeps a local table of house appointments for the current user and city, written by single add
 * and remove calls and by a full sync from the server. Every row is scoped by the city id from
 * CityManager and the user id from SessionManager. syncAppointments empties the user's rows for
 * the city before inserting the server's house ids, so local rows then mirror the server list. The
 * repository is a lazily built singleton, so only the Context of the first getInstance call opens
 * the database.
 */
package com.peldavik.house.data.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.Zhen22DataBase;
import com.peldavik.house.data.db.dao.HouseAppointmentDao;
import com.peldavik.house.data.db.entity.HouseAppointment;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AppointmentRepository {

    private static final String TAG = "appointment";
    private static volatile AppointmentRepository instance;
    private final HouseAppointmentDao dao;

    private AppointmentRepository(Context context) {
        dao = Zhen22DataBase.getInstance(context).houseAppointmentDao();
    }

    /**
     * Double-checked locking on the volatile field builds one instance, and later calls ignore
     * their Context argument.
     */
    public static AppointmentRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (AppointmentRepository.class) {
                if (instance == null) {
                    instance = new AppointmentRepository(context);
                }
            }
        }
        return instance;
    }

    @SuppressLint("CheckResult")
    public void addAppointment(int houseId) {
        // The chain subscribes at once on the calling thread, so buildAppointment reads the city
        // and user there, and only the insert after observeOn runs on an io thread; a failed
        // insert is only logged.
        Observable.just(houseId)
                .map(this::buildAppointment)
                .observeOn(Schedulers.io())
                .subscribe(
                        dao::insert,
                        throwable -> Log.e(TAG, "addAppointmentHouse: Error" + throwable)
                );
    }

    @SuppressLint("CheckResult")
    public void removeAppointment(int houseId) {
        // Scope is captured before the thread switch, so the delete targets the city and user
        // current at call time even if they change before the io thread runs.
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        Observable.just(houseId).observeOn(Schedulers.io())
                .subscribe(
                        id -> deleteAppointment(userId, cityId, id),
                        throwable -> Log.e(TAG, "deleteAppointmentHouse: Error" + throwable)
                );

    }

    private void deleteAppointment(
            String userId,
            String cityId,
            Integer id
    ) throws Exception {
        dao.deleteByHouse(userId, cityId, id);
    }

    // emits true when no appointment is stored for the house
    public Flowable<Boolean> queryAppointed(int houseId) {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        // The city and user are fixed when the Flowable is built, so a later city change does not
        // re-scope an existing subscription.
        return dao.countByHouse(userId, cityId, houseId)
                .map(integer -> integer <= 0);
    }

    @SuppressLint("CheckResult")
    public void syncAppointments() {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();

        //1、清空数据,2、插入新数据
        ApiClient2.getInstance()
                .getHouseIds()
                .doOnNext(appointments->clearAppointments(userId,cityId,appointments))
                .flatMap(Observable::fromIterable)
                .map(id -> {
                    // buildAppointment reads the current city and user again, so they are
                    // overwritten with the values captured before the request, keeping every
                    // inserted row inside the scope that clearAppointments emptied.
                    final HouseAppointment appointment = buildAppointment(id);
                    appointment.setUserId(userId);
                    appointment.setCityId(cityId);
                    return appointment;
                })
                .doOnNext(dao::insert)
                .toList()
                .subscribe(this::onInitSuccess, AppointmentRepository::logInitError);
    }

    private void clearAppointments(
            String userId,
            String cityId,
            List<Integer> appointments
    ) throws Exception {
        dao.deleteByUserAndCity(userId, cityId);
    }

    private static void logInitError(Throwable throwable) throws Exception {
        Log.e(TAG, "init Error: " + throwable);
    }

    private void onInitSuccess(List<HouseAppointment> houseAppointments) {
        Log.e(TAG, "init success: ");
    }

    /**
     * Reads the city and user at the moment it runs, so a caller needing a fixed scope must set
     * them afterwards, as syncAppointments does.
     */
    private HouseAppointment buildAppointment(Integer houseId) {
        final String cityId = CityManager.getInstance().getCurrentCityId();
        final String userId = SessionManager.getInstance().getUserId();
        final HouseAppointment appointment = new HouseAppointment();
        appointment.setUserId(userId);
        appointment.setCityId(cityId);
        appointment.setHouseId(houseId);
        return appointment;
    }
}
