/*
 * Declares shopping-cart operations on items identified by cartItemId: check toggling, count
 * update, adding by parameter object or by a full field list, and delete. Counts are passed as
 * Strings, while prices and totals are doubles.
 */
package app.presenter;

import com.aw.citycommunity.entity.param.AddCartParam;

public interface CartApi {

    void setCartItemChecked(String cartItemId, boolean checked);

    void updateCartItem(String cartItemId, String cartItemCount);

    void addToCart(AddCartParam param);

    void addCartItemDetail(String userId, String goodsId, String goodsName, String goodsImage, String cartItemCount, double cartItemPrice, int cartItemStatus, String selectedAttrs, String allAttrs, double itemTotal, String createTime, String flag1);

    void delete(String cartItemId);

}
