/*
 * Carries four yes/no flags, one each for adding a demand, adding a favourite, logging in and
 * sharing a house; every flag is false until its setter is called, as Java defaults boolean fields
 * to false.
 */
package com.peldavik.house.data.model;

public class RegisterCouponStepResult {
    private boolean addDemand;
    private boolean addFav;
    private boolean login;
    private boolean shareHouse;

    public boolean isAddDemand() {
        return addDemand;
    }

    public boolean isAddFav() {
        return addFav;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isShareHouse() {
        return shareHouse;
    }

    public void setAddDemand(boolean addDemand) {
        this.addDemand = addDemand;
    }

    public void setAddFav(boolean addFav) {
        this.addFav = addFav;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setShareHouse(boolean shareHouse) {
        this.shareHouse = shareHouse;
    }
}
