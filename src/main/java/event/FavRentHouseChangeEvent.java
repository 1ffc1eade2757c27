package event;

/**
 * 租房收藏列表有变化，收到后刷新收藏页
 */
public class FavRentHouseChangeEvent {
}
