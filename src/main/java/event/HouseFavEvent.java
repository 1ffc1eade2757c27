/*
 * Immutable event carrying a house's new favorite state; all three fields are fixed at
 * construction, so receivers can only read them through the getters.
 */
package event;

/**
 * 房源收藏状态变化：houseId 房源，favId 收藏记录 id，favorite 是否已收藏
 */
public class HouseFavEvent {

    private final int houseId;
    private final String favId;
    private final boolean favorite;

    public HouseFavEvent(int houseId, String favId, boolean favorite) {
        this.houseId = houseId;
        this.favId = favId;
        this.favorite = favorite;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getFavId() {
        return favId;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
