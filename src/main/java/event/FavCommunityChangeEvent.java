package event;

/**
 * 小区收藏列表有变化，收到后刷新收藏页
 */
public class FavCommunityChangeEvent {
}
